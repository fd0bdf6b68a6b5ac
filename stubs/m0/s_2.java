// Stand-in for AndroidX OnApplyWindowInsetsListener.
package m0;

import android.view.View;

public interface s_2 {
    d2_2 k(View view, d2_2 insets);
}
