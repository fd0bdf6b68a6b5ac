package callbacks;

/** Marker type of app.syvidor.ui.PositionCallback; it declares no methods. */
public interface ResultCallback {
}
