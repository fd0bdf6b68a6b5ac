/*
 * Looks up named flags for a Context; even the boolean lookup returns an int.
 */
package app.ads.remote;

import android.content.Context;

public interface FlagProvider {
    int getIntFlag(Context context, String key);
    int getBooleanFlag(Context context, String key, boolean defaultValue);
}
