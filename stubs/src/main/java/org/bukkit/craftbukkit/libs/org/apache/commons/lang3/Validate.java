/* Stand-in of the server's relocated copy of commons-lang3 for running this plug-in here; it hands on to the real one. */
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3;

public class Validate {
    public static <T> T notNull(T object) {
        return org.apache.commons.lang3.Validate.notNull(object);
    }

    public static <T> T notNull(T object, String message, Object... values) {
        return org.apache.commons.lang3.Validate.notNull(object, message, values);
    }
}
