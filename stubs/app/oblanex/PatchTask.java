// Stand-in for a Play asset delivery extraction task of one session and pack.
package app.oblanex;

import com.google.android.gms.internal.ads.y51;

public final class PatchTask extends y51 {

    public PatchTask(int sessionId, String pack) {
        super(sessionId, pack);
    }
}
