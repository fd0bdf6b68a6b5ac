/*
 * Wraps a context with the materialThemeOverlay resolved from the view attributes and style
 * defaults. It returns the context unchanged when no overlay is set or when the context is already
 * a wrapper for that same overlay. When it does wrap, any android:theme or app theme given in the
 * attributes is applied on top, so that explicit theme still overrides the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {

	public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
	public static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

	public static Context wrapWithOverlay(Context context, AttributeSet attributes, int defStyleAttr, int defStyleRes) {
		TypedArray typedArray = context.obtainStyledAttributes(attributes, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
		// A resource id of 0 means no overlay is defined, and the method returns the original
		// context.
		int themeOverlayResourceId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		// This prevents nested views from stacking the same overlay twice onto a context that
		// already carries it.
		boolean overlayAlreadyApplied =
				context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).mThemeResource == themeOverlayResourceId;
		if (themeOverlayResourceId != 0 && !overlayAlreadyApplied) {
			ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayResourceId);
			TypedArray themeArray = context.obtainStyledAttributes(attributes, THEME_ATTRS);
			int androidThemeId = themeArray.getResourceId(0, 0);
			int themeId = themeArray.getResourceId(1, 0);
			themeArray.recycle();
			// android:theme takes precedence: if both attributes are set, androidThemeId replaces
			// the app theme id, and the app theme is used only when android:theme is 0.
			if (androidThemeId == 0) {
			} else {
				themeId = androidThemeId;
			}
			if (themeId != 0) {
				// Passing force as true lets values from the view's theme replace the overlay's
				// values on the new theme.
				themedContext.getTheme().applyStyle(themeId, true);
			}
			return themedContext;
		}
		return context;
	}
}
