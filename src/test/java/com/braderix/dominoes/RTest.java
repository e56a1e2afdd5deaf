/*
 * Reflectively checks that every static int id in each nested class of R shares one upper 16-bit
 * half per class, distinct between classes, with unique, dense lower halves.
 */
package com.braderix.dominoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackedAsTheResourceCompilerPacksThem() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the class's upper half, so a nested class with no fields fails
            // here.
            int typeByte = fields[0].getInt(null) >>> 16;
            assertTrue(type.getSimpleName(), typeBytes.add(typeByte));
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), typeByte, id >>> 16);
                assertTrue(field.getName(), entries.add(id & 0xffff));
                // Unique entries below fields.length must be dense: for example, 0x7f020003 gives
                // entry 3.
                assertTrue(field.getName(), (id & 0xffff) < fields.length);
            }
            // Only the top byte is fixed. The lower byte only has to differ between classes.
            assertEquals(0x7f, typeByte >>> 8);
        }
    }
}
