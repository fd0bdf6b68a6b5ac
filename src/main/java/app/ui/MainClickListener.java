/*
 * One click handler shared by several views of the main activity, with a mode chosen at
 * construction deciding the action. Mode 0 launches speech recognition in the current app
 * language, and the result comes back through MainActivity.requestCode. Mode 1 opens the search
 * filter bar, hides the locale menu item, shows the filtered count, clears the last query and
 * refills the list with either the featured verses or the checked chapter. Mode 2 opens settings,
 * mode 3 builds and shows the navigation-header popup, and any other mode asks the search snackbar
 * to update. These branches share MainActivity's static search state with the toggle and close
 * listeners.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;
import app.menu.LanguageUtils;
import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.syvidor.ui.SyvidorAdapter;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.MenuPresenterCallback;
import app.menu.AppConstants;
import app.menu.LanguageSettings;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.MenuItemClickCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import app.recycler.ItemClickSupport;

import java.util.ArrayList;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own branches in onClick; every other value falls through to the
     * snackbar branch.
     */
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {

        switch (mode) {
            case 0:
                MainActivity mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                boolean languageChanged = LanguageSettings.languageChanged;
                // The recognizer's language comes from LanguageUtils.currentLanguage(), the same
                // source the other branches use for number formatting.
                intent.putExtra("android.speech.extra.LANGUAGE", LanguageUtils.currentLanguage());
                intent.putExtra("android.speech.extra.PROMPT", mainActivity.getString(R.string.speak_now));
                // The spoken text comes back through this request code.
                mainActivity.startActivityForResult(intent, MainActivity.requestCode);
                break;
            case 1:
                mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The filter bar is a late-set field; if it is still null, the branch skips the
                // toolbar work and reaches the uninitialized-property exception below.
                View view = mainActivity.searchFilterLayout;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    // The locale menu item stays hidden while the filter bar is open;
                    // SearchCloseListener makes it visible again.
                    mainActivity.getToolbar().getMenu().findItem(R.id.changeLocaleMenuItem).setVisible(false);
                    TextView textView = mainActivity.getTvSearchResultCount();
                    languageChanged = LanguageSettings.languageChanged;
                    // The count is the size of the static filteredSpannables list, formatted
                    // through LanguageUtils.formatNumber.
                    textView.setText(LanguageUtils.formatNumber(MainActivity.filteredSpannables.size()));
                    // Clearing the static last query means a later performSearch from the toggle
                    // switches starts from an empty string.
                    MainActivity.lastQuery = "";
                    // With the featured-only flag set, the list shows
                    // AppConstants.featuredVerseIds instead of a chapter; ToggleCheckListener
                    // performs the same rebuild.
                    if (MainActivity.importantOnly) {
                        ArrayList<String> importantShlokasList = AppConstants.featuredVerseIds;
                        Intrinsics.checkNotNullExpressionValue(importantShlokasList, "stringImportantShlokasList");
                        mainActivity.recyclerAdapter = new SyvidorAdapter(mainActivity, importantShlokasList);
                        mainActivity.getRecyclerView().setAdapter(mainActivity.getRecyclerAdapter());
                        RecyclerView recyclerView = mainActivity.getRecyclerView();
                        // Reuse the click support already attached to the list, if any
                        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
                        (itemClickSupport == null ? new ItemClickSupport(recyclerView) : itemClickSupport).onItemClickListener = new PreferencesHolder(mainActivity);
                    } else {
                        // The checked navigation index is shifted by one before loadChapter, so
                        // index 2 is passed as 3.
                        mainActivity.loadChapter(MainActivity.findCheckedIndex(mainActivity.getNavigationView()) + 1);
                    }
                    break;
                }
                // This is reached only when the filter bar is null; the call throws, so the throw
                // after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("llToolbarSearchFilter");
                throw null;
            case 2:
                mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, AppSettings.class));
                break;
            case 3:
                mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                // The popup is assembled field by field: context, anchor, a menu with a presenter
                // callback, and a MenuPopupHelper aligned to the end edge.
                PopupMenu popupMenu = new PopupMenu();
                popupMenu.context = mainActivity;
                popupMenu.anchor = clickedView;
                MenuBuilder menuBuilder = new MenuBuilder(mainActivity);
                popupMenu.menu = menuBuilder;
                menuBuilder.mCallback = new MenuPresenterCallback(popupMenu);
                // The helper uses the popupMenuStyle attribute and the clicked view as its anchor,
                // so the menu opens beside whichever view was clicked.
                MenuPopupHelper popupHelper = new MenuPopupHelper(R.attr.popupMenuStyle, 0, mainActivity, clickedView, menuBuilder, false);
                popupMenu.popup = popupHelper;
                popupHelper.mDropDownGravity = Gravity.END;
                popupHelper.mOnDismissListener = new MenuItemClickCallback(1, popupMenu);
                // The popup is stored on the activity first; the lines below read it back through
                // the getter, so they all act on this same popup.
                mainActivity.navHeaderPopupMenu = popupMenu;
                PopupMenu currentPopupMenu = mainActivity.getNavHeaderPopupMenu();
                // The items are inflated from nav_header_menu into the MenuBuilder that the helper
                // was given.
                new SupportMenuInflater(currentPopupMenu.context).inflate(R.menu.nav_header_menu, mainActivity.getNavHeaderPopupMenu().menu);
                MenuPopupHelper menuPopupHelper = mainActivity.getNavHeaderPopupMenu().popup;
                // The popup is shown only if it is not already showing; a helper with no anchor
                // view throws IllegalStateException instead.
                if (!menuPopupHelper.isShowing()) {
                    if (menuPopupHelper.mAnchorView != null) {
                        menuPopupHelper.show(0, 0, false, false);
                    } else {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                mainActivity.getNavHeaderPopupMenu().menu.getItem(0);
                mainActivity.getNavHeaderPopupMenu().menu.getItem(1);
                mainActivity.getNavHeaderPopupMenu().menu.getItem(2);
                // Item selections are handled by a NavHeaderMenuListener created with mode 12 and
                // attached after the popup is shown.
                mainActivity.getNavHeaderPopupMenu().menuItemClickListener = new NavHeaderMenuListener(12, mainActivity);
                break;
            default:
                mainActivity = activity;
                Snackbar snackbar = mainActivity.searchSnackbar;
                // checkNotNull throws if the search snackbar was never created, so this branch
                // relies on an earlier search having set it.
                Intrinsics.checkNotNull(snackbar);
                snackbar.requestUpdate(3);
        }
    }
}
