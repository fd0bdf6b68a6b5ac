// Stand-in for AndroidX CompoundButtonCompat: a compound button's button tint.
package tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTint {
    public static ColorStateList getTint(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void setTint(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
