/*
 * Check box that can tint its button from theme colors. setUseMaterialThemeColors(true) builds a
 * ColorStateList from the activated, on-surface and surface colors, caches it and applies it,
 * while false removes the tint. On attach, a box with the flag set but no current tint has the
 * tint applied again.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.widget.AppCompatCheckBox;

public final class TintedCheckBox extends AppCompatCheckBox {
    /**
     * Each row pairs with the color at the same index in getMaterialThemeColorsTintList: enabled
     * and checked, enabled and unchecked, disabled and checked, disabled and unchecked. A negative
     * attribute requires that state to be absent.
     */
    public static final int[][] enabledCheckedStates = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;
    public ColorStateList tintList;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cached in tintList after the first call, so the theme colors are read only once per view.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if(TintedCheckBox.this.tintList == null) {
            TintedCheckBox view = TintedCheckBox.this;
            int activatedColor = ResourceUtils.themeColor(view, R.attr.colorControlActivated);
            int onSurfaceColor = ResourceUtils.themeColor(view, R.attr.colorOnSurface);
            int surfaceColor = ResourceUtils.themeColor(view, R.attr.colorSurface);
            TintedCheckBox target = TintedCheckBox.this;
            // Each color comes from layerColor with a factor, the surface color and one other
            // theme color: 1 with activated for enabled-checked, 0.54 with on-surface for
            // enabled-unchecked, and 0.38 with on-surface for both disabled rows.
            target.tintList = new ColorStateList(TintedCheckBox.enabledCheckedStates, new int[]{ResourceUtils.layerColor(1f, surfaceColor, activatedColor), ResourceUtils.layerColor(0.54f, surfaceColor, onSurfaceColor), ResourceUtils.layerColor(0.38f, surfaceColor, onSurfaceColor), ResourceUtils.layerColor(0.38f, surfaceColor, onSurfaceColor)});
        }

        return TintedCheckBox.this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied only when no tint is set, so a tint already set by other code is left in place.
        if(TintedCheckBox.this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(TintedCheckBox.this) == null) {
            TintedCheckBox.this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        TintedCheckBox.this.useMaterialThemeColors = enabled;
        TintedCheckBox view = TintedCheckBox.this;
        // false passes null and removes any button tint, even one set by other code; the cached
        // list is kept and reused on a later true.
        CompoundButtonCompat.setButtonTintList(view, enabled ? view.getMaterialThemeColorsTintList() : null);
    }
}
