// Stand-in for the Play asset delivery logger: formats and writes to android.util.Log.
package app.logging;

import android.util.Log;

public final class PackLogger {

    public final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(this.tag, String.format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(this.tag, String.format(format, args));
    }

    public void debug(String message) {
        Log.d(this.tag, message);
    }
}
