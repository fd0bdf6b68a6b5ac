// Stand-in for the ads SDK's flag reader singleton: d.c.a(flag) is the flag's set value or its default.
package u3;

import com.google.android.gms.internal.ads.ff;

import java.util.HashMap;
import java.util.Map;

public final class q_2 {

    public static final class Flags {
        public final Map<ff, Object> values = new HashMap<>();

        public Object a(ff flag) {
            return this.values.containsKey(flag) ? this.values.get(flag) : flag.defaultValue;
        }
    }

    public static final q_2 d = new q_2();

    public final Flags c = new Flags();
}
