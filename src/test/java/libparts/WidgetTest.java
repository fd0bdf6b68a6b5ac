package libparts;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import app.gms.common.ErrorDialogFragment;
import app.ui.widget.TintedCheckBox;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** app.ui.widget.TintedCheckBox's theme tint and ErrorDialogFragment's dialog. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void tintedCheckBoxUsesThemeColours() {
        TintedCheckBox box = new TintedCheckBox(context, null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = box.getButtonTintList();
        int checked = tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(context.getColor(R.color.color_primary), checked);
        int disabled = tint.getColorForState(new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(disabled, tint.getColorForState(new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}, 0));
        assertNotEquals(checked, disabled);
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
        assertSame(tint, box.tintList); // kept for reuse
    }
}
