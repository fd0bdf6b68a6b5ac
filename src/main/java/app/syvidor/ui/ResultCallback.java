package app.syvidor.ui;

/** Marker type of PositionCallback; it declares no methods. */
public interface ResultCallback {
}
