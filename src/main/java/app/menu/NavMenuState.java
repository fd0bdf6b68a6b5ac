/*
 * Copies chapter and verse checkmarks and favorites from SharedPreferences into the navigation
 * drawer's switches and into static lists shared by all callers. The constructor creates 18 empty
 * chapter slots, binds the 18 drawer switches, then works out each chapter switch from its stored
 * verse flags and saves the result. loadChapterState fills one chapter's verse and favorite lists
 * when asked, so it needs the constructor to have run first. Because the state is static, building
 * a new instance replaces the lists every other reader sees.
 */
package app.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.navigation.NavigationView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NavMenuState {
    public final Context appContext;

    public static int checkedNavItemId;
    public MaterialSwitch
        menuSwitch1, menuSwitch2, menuSwitch3, menuSwitch4, menuSwitch5,
        menuSwitch6, menuSwitch7, menuSwitch8, menuSwitch9, menuSwitch10,
        menuSwitch11, menuSwitch12, menuSwitch13, menuSwitch14, menuSwitch15,
        menuSwitch16, menuSwitch17, menuSwitch18;

    /**
     * Read once when the class is first loaded, so App.instance must already exist by then; it is
     * 0 when the key has never been saved.
     */
    public static int checkedNavItem = App.instance.getBaseContext()
        .getSharedPreferences("CHECKED_NAVIGATION_MENU_SETTINGS", Context.MODE_PRIVATE)
        .getInt("checkedNavigationMenuItem", 0);

    /**
     * Entry i is the switch of submenu item i, which stands for chapter i + 1.
     */
    public static ArrayList<MaterialSwitch> navSwitches;
    /**
     * Each outer list has 18 slots, indexed by chapter number minus one; a slot stays null until
     * loadChapterState fills that chapter.
     */
    public static ArrayList<List<Boolean>> chapterSwitchStates, chapterFavoriteStates;
    /**
     * Entry i mirrors key "Switch" + i in the CHECKED_SWITCHES_NAV_MENU preferences.
     */
    public static ArrayList<Boolean> navSwitchStates;

    public NavMenuState(NavigationView navigationView) {
        appContext = App.instance.getApplicationContext();
        // The 18 null placeholders let loadChapterState call set on a chapter's index; set on an
        // empty ArrayList would throw.
        chapterSwitchStates = new ArrayList<>(Arrays.<List<Boolean>>asList(new List[]{
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null
        }));

        chapterFavoriteStates = new ArrayList<>(Arrays.<List<Boolean>>asList(new List[]{
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null
        }));

        // Switches must be bound before loadNavMenuState calls setChecked on them.
        initNavMenuSwitches(navigationView);
        loadNavMenuState();
    }

    /**
     * Expects the drawer's first item to have a submenu of at least 18 items, each with an action
     * view that holds R.id.nav_menu_switch; with fewer items or a missing view this method fails.
     */
    public final void initNavMenuSwitches(NavigationView navigationView) {
        MenuItem nvItem = navigationView.getMenu().getItem(0);
        Menu subMenu = nvItem.getSubMenu();
        MenuItem nvSubItem1 = subMenu.getItem(0);
        MenuItem nvSubItem2 = subMenu.getItem(1);
        MenuItem nvSubItem3 = subMenu.getItem(2);
        MenuItem nvSubItem4 = subMenu.getItem(3);
        MenuItem nvSubItem5 = subMenu.getItem(4);
        MenuItem nvSubItem6 = subMenu.getItem(5);
        MenuItem nvSubItem7 = subMenu.getItem(6);
        MenuItem nvSubItem8 = subMenu.getItem(7);
        MenuItem nvSubItem9 = subMenu.getItem(8);
        MenuItem nvSubItem10 = subMenu.getItem(9);
        MenuItem nvSubItem11 = subMenu.getItem(10);
        MenuItem nvSubItem12 = subMenu.getItem(11);
        MenuItem nvSubItem13 = subMenu.getItem(12);
        MenuItem nvSubItem14 = subMenu.getItem(13);
        MenuItem nvSubItem15 = subMenu.getItem(14);
        MenuItem nvSubItem16 = subMenu.getItem(15);
        MenuItem nvSubItem17 = subMenu.getItem(16);
        MenuItem nvSubItem18 = subMenu.getItem(17);

        menuSwitch1 = (MaterialSwitch) nvSubItem1.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch2 = (MaterialSwitch) nvSubItem2.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch3 = (MaterialSwitch) nvSubItem3.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch4 = (MaterialSwitch) nvSubItem4.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch5 = (MaterialSwitch) nvSubItem5.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch6 = (MaterialSwitch) nvSubItem6.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch7 = (MaterialSwitch) nvSubItem7.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch8 = (MaterialSwitch) nvSubItem8.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch9 = (MaterialSwitch) nvSubItem9.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch10 = (MaterialSwitch) nvSubItem10.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch11 = (MaterialSwitch) nvSubItem11.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch12 = (MaterialSwitch) nvSubItem12.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch13 = (MaterialSwitch) nvSubItem13.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch14 = (MaterialSwitch) nvSubItem14.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch15 = (MaterialSwitch) nvSubItem15.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch16 = (MaterialSwitch) nvSubItem16.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch17 = (MaterialSwitch) nvSubItem17.getActionView().findViewById(R.id.nav_menu_switch);
        menuSwitch18 = (MaterialSwitch) nvSubItem18.getActionView().findViewById(R.id.nav_menu_switch);

        // Keeps submenu order, so index i lines up with chapter index i in the state lists.
        navSwitches = new ArrayList<>(Arrays.asList(
            menuSwitch1, menuSwitch2, menuSwitch3, menuSwitch4, menuSwitch5,
            menuSwitch6, menuSwitch7, menuSwitch8, menuSwitch9, menuSwitch10,
            menuSwitch11, menuSwitch12, menuSwitch13, menuSwitch14, menuSwitch15,
            menuSwitch16, menuSwitch17, menuSwitch18
        ));
    }

    public final void loadNavMenuState() {
        SharedPreferences navPrefs = appContext.getSharedPreferences("CHECKED_SWITCHES_NAV_MENU", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // The array starts with null entries, which the loop below replaces; chapterCount must not
        // exceed the 18 switches, since the second loop indexes navSwitches with the same i.
        navSwitchStates = new ArrayList<Boolean>(Arrays.asList(new Boolean[AppConstants.chapterCount]));
        for (int i = 0; i < navSwitchStates.size(); i++) {
            String key = "Switch" + i;
            // A missing key reads as false. The second pass overwrites these values, so this pass
            // only feeds the log line below.
            navSwitchStates.set(i, navPrefs.getBoolean("" + key, false));
        }
        System.err.println("checkedSwitchItems on load >> " + navSwitchStates);

        editor = appContext.getSharedPreferences("CHECKED_SWITCHES_NAV_MENU", Context.MODE_PRIVATE).edit();
        // A chapter's switch is on only when every verse switch of that chapter is on
        for (int i = 0; i < navSwitchStates.size(); i++) {
            int adhyayaNumber = i + 1;
            String adhyayaPrefName = "CHECKED_SWITCHES_ADHYAYA" + adhyayaNumber;
            boolean isAllVersesChecked = true;
            SharedPreferences adhyayaPrefs = appContext.getSharedPreferences("" + adhyayaPrefName, Context.MODE_PRIVATE);
            // The bound is inclusive, so a count of 3 checks Switch0 through Switch3, four keys in
            // all.
            for (int j = 0; j <= (Integer) AppConstants.chapterVerseCounts.get(i); j++) {
                String verseKey = "Switch" + j;
                // A verse that is false or was never saved ends the scan at once and marks the
                // chapter unchecked.
                if (adhyayaPrefs.getBoolean("" + verseKey, false)) continue;
                else {
                    String key = "Switch" + i;
                    isAllVersesChecked = false;
                    navSwitches.get(i).setChecked(false);
                    editor.putBoolean("" + key, false);
                    break;
                }
            }
            // The result is applied to the switch, the in-memory list and the stored key together,
            // so all three agree after loading.
            String key = "Switch" + i;
            navSwitchStates.set(i, isAllVersesChecked);
            if (isAllVersesChecked) {
                navSwitches.get(i).setChecked(true);
                editor.putBoolean(key, true);
            } else {
                navSwitches.get(i).setChecked(false);
                editor.putBoolean(key, false);
            }
            // commit writes to storage synchronously, once for each chapter, before the next
            // chapter is examined.
            editor.commit();
        }
        System.err.println("checkedSwitchItems on set >> " + navSwitchStates);
    }

    /**
     * adhyaya is the 1-based chapter number; the preference file names use it as given, and the
     * list index uses it minus one.
     */
    public final void loadChapterState(int adhyaya) {
        String keyAdhyaya = "CHECKED_SWITCHES_ADHYAYA" + adhyaya;
        String favoritesKeyAdhyaya = "CHECKED_FAVORITES_ADHYAYA" + adhyaya;

        SharedPreferences switchPrefs = appContext.getSharedPreferences(keyAdhyaya, Context.MODE_PRIVATE);
        SharedPreferences favoritePrefs = appContext.getSharedPreferences(favoritesKeyAdhyaya, Context.MODE_PRIVATE);

        // From here on adhyaya is the 0-based index; chapter 1 maps to slot 0.
        adhyaya--;

        // chapterVerseSlots must be at least chapterVerseCounts plus one for this chapter, because
        // the loop below writes indices 0 through the count inclusive; a count of 47 needs 48
        // slots. Any slot the loop does not reach stays null.
        chapterSwitchStates.set(adhyaya, new ArrayList<Boolean>(Arrays.asList(new Boolean[(Integer) AppConstants.chapterVerseSlots.get(adhyaya)])));
        chapterFavoriteStates.set(adhyaya, new ArrayList<Boolean>(Arrays.asList(new Boolean[(Integer) AppConstants.chapterVerseSlots.get(adhyaya)])));

        for (int i = 0; i <= (Integer) AppConstants.chapterVerseCounts.get(adhyaya); i++) {
            String key = "Switch" + i;
            String favoritesKey = "Favorite" + i;
            // Keys that were never saved read as false, so each index from 0 up to the count holds
            // a non-null value.
            chapterSwitchStates.get(adhyaya).set(i, switchPrefs.getBoolean("" + key, false));
            chapterFavoriteStates.get(adhyaya).set(i, favoritePrefs.getBoolean("" + favoritesKey, false));
        }

        // Adds one back so the log shows the same 1-based number used in the preference names.
        Log.d("CheckedItems", "checkedSwitchesAdhyaya" + (adhyaya + 1) + " on load >> " + chapterSwitchStates.get(adhyaya));
        Log.d("CheckedItems", "checkedFavoritesAdhyaya" + (adhyaya + 1) + " on load >> " + chapterFavoriteStates.get(adhyaya));
    }
}
