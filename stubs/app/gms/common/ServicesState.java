// Stand-in for Play services' shared availability state flag.
package app.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServicesState {

    public static final AtomicBoolean flag = new AtomicBoolean();
}
