/*
 * Checks two app pieces under Robolectric with the app theme applied: TintedCheckBox's button tint
 * and ErrorDialogFragment's show path. Turning theme colors on gives a tint whose enabled, checked
 * color is color_primary and whose disabled color ignores the checked state. Turning them off
 * clears the tint, but the field keeps the list. Showing the fragment without a dialog builds an
 * unshown fallback. A preset dialog is the one onCreateDialog returns; it is shown, and its cancel
 * reaches cancelListener.
 */
package libparts;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import app.gms.common.ErrorDialogFragment;
import app.ui.widget.TintedCheckBox;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** app.ui.widget.TintedCheckBox's theme tint and ErrorDialogFragment's dialog. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * The checkbox reads its colors from this theme, and the expected color_primary is resolved
     * through the same context.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void tintedCheckBoxUsesThemeColours() {
        TintedCheckBox box = new TintedCheckBox(context, null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = box.getButtonTintList();
        int checked = tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(context.getColor(R.color.color_primary), checked);
        // Disabled states share one color whether checked or not, and that color must differ from
        // the enabled, checked one.
        int disabled = tint.getColorForState(new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(disabled, tint.getColorForState(new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}, 0));
        assertNotEquals(checked, disabled);
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
        assertSame(tint, box.tintList); // kept for reuse
    }

    @Test
    public void errorDialogFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ErrorDialogFragment empty = new ErrorDialogFragment();
        empty.show(new FragmentManager(activity), "e1");
        assertNotNull(empty.alertDialog); // an empty fallback dialog, not shown
        assertFalse(empty.mShowsDialog);
        assertTrue(empty.mShownByMe && !empty.mDismissed);

        ErrorDialogFragment fragment = new ErrorDialogFragment();
        List<DialogInterface> cancelled = new ArrayList<>();
        fragment.cancelListener = cancelled::add;
        fragment.dialog = new AlertDialog.Builder(activity).setMessage("error").create();
        fragment.show(new FragmentManager(activity), "e2");
        assertSame(fragment.dialog, fragment.onCreateDialog());
        assertTrue(fragment.dialog.isShowing());
        fragment.dialog.cancel();
        // Dialog cancel reaches its listener through a posted message, so the looper must be idled
        // before cancelled holds the dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(fragment.dialog), cancelled);
    }
}
