/*
 * Uses reflection to check that every public field of each class nested in R holds an id with top
 * byte 0x7f and one type byte per nested class, that no two nested classes share that byte, and
 * that no id repeats anywhere.
 */
package com.talvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // For example, 0x7f020001 passes the check above and gives type byte 0x02 here.
                kindTypes.add((id >> 16) & 0xff);
                assertTrue("repeated id " + field.getName(), ids.add(id));
            }
            assertEquals(kind.getSimpleName(), 1, kindTypes.size());
            // addAll returns false when this type byte was already taken by an earlier nested
            // class.
            assertTrue("shared type byte " + kind.getSimpleName(), types.addAll(kindTypes));
        }
        // Each nested class adds exactly one new byte, so this requires exactly six nested
        // classes.
        assertEquals(6, types.size());
    }
}
