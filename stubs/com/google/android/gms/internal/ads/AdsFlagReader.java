// Stand-in for the ads SDK's flag reader singleton: instance.flags.get(flag) is the flag's set value or its default.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class AdsFlagReader {

    public static final class Flags {
        public final Map<AdsFlag, Object> values = new HashMap<>();

        public Object get(AdsFlag flag) {
            return this.values.containsKey(flag) ? this.values.get(flag) : flag.defaultValue;
        }
    }

    public static final AdsFlagReader instance = new AdsFlagReader();

    public final Flags flags = new Flags();
}
