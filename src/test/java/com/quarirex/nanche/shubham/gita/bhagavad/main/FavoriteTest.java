/*
 * Clicks a row's favourite toggle and checks that the stored flag, the adapter model and the
 * adapter's state map agree, then recreates the activity to check that the favourite, the read
 * switch and the drawer switch are restored from storage.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.ToggleButton;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import org.junit.Test;

import app.menu.NavMenuState;

/** The row's favourite toggle stores the favourite per chapter; stars and read marks still show after a recreate. */
public class FavoriteTest extends MainScreenTest {
    @Test
    public void favoriteToggleStoresPerChapterAndShowsAfterRecreate() {
        ToggleButton favorite = row(4).findViewById(R.id.tbFavorite);
        favorite.performClick();
        assertTrue(prefs("CHECKED_FAVORITES_ADHYAYA1").getBoolean("Favorite4", false));
        assertTrue(favorite.isChecked());
        assertTrue(activity.getRecyclerAdapter().getRecyclerModelList().get(4).favorite);
        assertEquals(Boolean.TRUE, activity.getRecyclerAdapter().getFavoriteStates().get(4));

        favorite.performClick();
        // A default of true lets this pass only if false was actually stored.
        assertFalse(prefs("CHECKED_FAVORITES_ADHYAYA1").getBoolean("Favorite4", true));
        assertFalse(favorite.isChecked());

        ((Switch) row(2).findViewById(R.id.switchMarkAsRead)).performClick();
        favorite.performClick();
        // press sets the pressed state that the drawer switch's listener checks for.
        press(NavMenuState.navSwitches.get(2));
        controller.recreate();
        // recreate builds a new instance, so the field and the layout must be refreshed before
        // rows are read.
        activity = controller.get();
        layout();
        assertTrue(((Switch) row(2).findViewById(R.id.switchMarkAsRead)).isChecked());
        assertTrue(((ToggleButton) row(4).findViewById(R.id.tbFavorite)).isChecked());
        assertTrue(NavMenuState.navSwitches.get(2).isChecked());
    }
}
