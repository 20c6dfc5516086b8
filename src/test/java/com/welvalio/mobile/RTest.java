/*
 * Reads each static int field of R's nested classes by reflection and asserts that its top byte is
 * 0x7f, that its bits 16 to 23 match a type byte unique to its class, and that no two fields share
 * an id.
 */
package com.welvalio.mobile;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreValidTypedAndDistinct() throws Exception {
        Map<Integer, String> types = new HashMap<>();
        Map<Integer, String> ids = new HashMap<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertTrue(name + " not in the app's package", id >>> 24 == 0x7f);
                if (type == null) {
                    // The class's first field sets the type for the whole class; for example,
                    // 0x7f020001 gives 0x02.
                    type = id >>> 16 & 0xff;
                    String other = types.put(type, name);
                    assertTrue(name + " shares its type with " + other, other == null);
                }
                assertTrue(name + " has another type than its class", (id >>> 16 & 0xff) == type);
                // A non-null earlier name means two fields, possibly in different classes, share
                // this id.
                String other = ids.put(id, name);
                assertTrue(name + " has the id of " + other, other == null);
            }
        }
    }
}
