/*
 * Records pack names in a map, giving each registered name the value 0.0 and replacing any earlier
 * value, under the object's lock.
 */
package app.oblanex;

import java.util.HashMap;

public final class PackRegistry {
    public final HashMap entries = new HashMap();

    public final synchronized void register(String packName) {
        entries.put(packName, 0d);
    }
}
