/*
 * Check-change handler for the search option switches, one mode per switch. Modes 0 to 3 set
 * MainActivity's static word-boundary flags (left, right, start, end) and show a toast when a flag
 * turns on. Any other mode sets the featured-only flag and swaps the list between the featured
 * verses and the checked chapter. Each branch acts only while the button is pressed, then reruns
 * performSearch with the static last query so the results reflect the new flag.
 */
package app.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.syvidor.ui.SyvidorAdapter;
import app.menu.AppConstants;
import app.recycler.ItemClickSupport;

import java.util.ArrayList;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 to 3 select a boundary flag; every other value is the featured-only switch.
     */
    public final int mode;
    public final MainActivity activity;

    public ToggleCheckListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // isPressed() tells a user tap apart from a setChecked call made in code, which
                // arrives with the button not pressed.
                if (isChecked && buttonView.isPressed()) {
                    MainActivity.wordBoundaryLeft = true;
                    // The toast appears only when a flag is enabled; turning it off is silent.
                    Toast.makeText(mainActivity, "" + mainActivity.getString(R.string.wblf_enabled), Toast.LENGTH_SHORT).show();
                }
                else if(!isChecked && buttonView.isPressed()) {
                    MainActivity.wordBoundaryLeft = false;
                }
                else {
                    // Returning here skips performSearch, so a change made without a press leaves
                    // flags and results untouched.
                    return;
                }
                // lastQuery is the static query that MainClickListener resets to an empty string
                // when it opens the filter bar.
                mainActivity.performSearch(MainActivity.lastQuery);
                break;
            case 1:
                mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (isChecked && buttonView.isPressed()) {
                    // Same pattern as mode 0, applied to the right boundary flag with its own
                    // toast text.
                    MainActivity.wordBoundaryRight = true;
                    Toast.makeText(mainActivity, "" + mainActivity.getString(R.string.wbrf_enabled), Toast.LENGTH_SHORT).show();
                }
                else if(!isChecked && buttonView.isPressed()) {
                    MainActivity.wordBoundaryRight = false;
                }
                else {
                    return;
                }
                mainActivity.performSearch(MainActivity.lastQuery);
                break;

            case 2:
                mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (isChecked && buttonView.isPressed()) {
                    // Same pattern again, for the start boundary flag.
                    MainActivity.wordBoundaryStart = true;
                    Toast.makeText(mainActivity, "" + mainActivity.getString(R.string.wbsf_enabled), Toast.LENGTH_SHORT).show();
                }
                else if(!isChecked && buttonView.isPressed()) {
                    MainActivity.wordBoundaryStart = false;
                }
                else {
                    return;
                }
                mainActivity.performSearch(MainActivity.lastQuery);
                break;
            case 3:
                mainActivity = activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (isChecked && buttonView.isPressed()) {
                    // Same pattern again, for the end boundary flag.
                    MainActivity.wordBoundaryEnd = true;
                    Toast.makeText(mainActivity, "" + mainActivity.getString(R.string.wbef_enabled), Toast.LENGTH_SHORT).show();
                }
                else if(!isChecked && buttonView.isPressed()) {
                    MainActivity.wordBoundaryEnd = false;
                }
                else {
                    return;
                }
                mainActivity.performSearch(MainActivity.lastQuery);
                break;
            default:
                mainActivity= activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only this branch checks buttonView for null before using it.
                Intrinsics.checkNotNullParameter(buttonView, "buttonView");

                if (isChecked && buttonView.isPressed()) {
                    MainActivity.importantOnly = true;
                    Toast.makeText(mainActivity, "" + mainActivity.getString(R.string.dharma_chakra_enabled), Toast.LENGTH_SHORT).show();
                    // On enable, the adapter is rebuilt over AppConstants.featuredVerseIds, and
                    // the item click support is reused or created, as in MainClickListener mode 1.
                    ArrayList<String> importantShlokasList = AppConstants.featuredVerseIds;
                    Intrinsics.checkNotNullExpressionValue(importantShlokasList, "stringImportantShlokasList");
                    mainActivity.recyclerAdapter = new SyvidorAdapter(mainActivity, importantShlokasList);
                    mainActivity.getRecyclerView().setAdapter(mainActivity.getRecyclerAdapter());
                    RecyclerView recyclerView = mainActivity.getRecyclerView();
                    // Reuse the click support already attached to the list, if any
                    ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
                    (itemClickSupport == null ? new ItemClickSupport(recyclerView) : itemClickSupport).onItemClickListener = new PreferencesHolder(mainActivity);
                }
                else if(!isChecked && buttonView.isPressed()) {
                    MainActivity.importantOnly = false;
                    // On disable, the list returns to the chapter checked in the navigation view,
                    // with the index shifted by one.
                    mainActivity.loadChapter(MainActivity.findCheckedIndex(mainActivity.getNavigationView()) + 1);
                }
                else {
                    return;
                }
                // The search runs after the list swap, whichever way the switch went.
                mainActivity.performSearch(MainActivity.lastQuery);
                break;
        }
    }
}
