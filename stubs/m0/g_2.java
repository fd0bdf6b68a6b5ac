// Stand-in for AndroidX ContentInfoCompat.Compat: a view of a framework ContentInfo.
package m0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface g_2 {
    ClipData c();

    ContentInfo h();

    int d();

    int i();
}
