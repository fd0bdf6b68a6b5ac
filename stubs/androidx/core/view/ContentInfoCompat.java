// Stand-in for AndroidX ContentInfoCompat; only its Compat is used: a view of a framework ContentInfo.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoCompat {

    public interface Compat {
        ClipData getClip();

        ContentInfo getWrapped();

        int getFlags();

        int getSource();
    }
}
