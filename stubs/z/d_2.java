// Stand-in for AndroidX CoordinatorLayout.LayoutParams: a child's layout params with its (absent) behavior.
package z;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout.LayoutParams {
    /** The child's behavior; none in this build. */
    public Object a;

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public d_2(int width, int height) {
        super(width, height);
    }

    public d_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
