// Stand-in for AndroidX ViewCompat: its static map of view state (read, unused, by DelegateHolder).
package m0;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
