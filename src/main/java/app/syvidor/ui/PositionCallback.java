/*
 * Implements ResultCallback and stores an adapter and an item position, but declares no methods of
 * its own.
 */
package app.syvidor.ui;

public final class PositionCallback implements ResultCallback {
    public final int position;
    public final SyvidorAdapter adapter;

    public PositionCallback(SyvidorAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }
}
