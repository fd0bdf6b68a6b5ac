package app.syvidor.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.menu.NavMenuState;
import app.utils.StringUtils;
import android.content.Context;

/**
 * Mode 0 toggles the checked flag under CHECKED_SWITCHES_ADHYAYA plus the number; every other mode
 * toggles the favorite flag under CHECKED_FAVORITES_ADHYAYA plus the number.
 */
public final class AdhyayaCheckListener implements View.OnClickListener {
    public final int mode;
    public final SyvidorAdapter adapter;
    public final ItemHolder holder;
    public final SyvidorItem model;

    public AdhyayaCheckListener(SyvidorAdapter adapter, ItemHolder holder, SyvidorItem model, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:{
                SyvidorAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ItemHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                SyvidorItem model = this.model;
                Intrinsics.checkNotNullParameter(model, "$recyclerModel");

                // Check if stringAdhyayaNumberList is initialized
                ArrayList<String> adhyayaNumberList = adapter.stringAdhyayaNumberList;
                if (adhyayaNumberList == null) {
                    // An unset list ends the click with an exception, since throw null raises
                    // NullPointerException; nothing is saved.
                    Intrinsics.throwUninitializedPropertyAccessException("stringAdhyayaNumberList");
                    throw null;
                }

                // Get the adhyaya number using the holder position
                int position = holder.getPosition();
                // Both number lists are indexed by the holder's position, so they must line up
                // with the adapter rows; a position out of range throws.
                String adhyayaNumber = adhyayaNumberList.get(position);

                // Construct preference names dynamically
                String prefName = "CHECKED_SWITCHES_ADHYAYA" + adhyayaNumber;
                // One preferences file per adhyaya, e.g. adhyaya "2" gives CHECKED_SWITCHES_ADHYAYA2.
                String temp = "" + prefName;

                // Get shared preferences and editor
                SharedPreferences sharedPreferences = adapter.context.getSharedPreferences(temp, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Check if stringSyvidorNumberList is initialized
                ArrayList<String> syvidorNumberList = adapter.stringSyvidorNumberList;
                if (syvidorNumberList == null) {
                    // Same guard; the editor is open but nothing has been written to it yet.
                    Intrinsics.throwUninitializedPropertyAccessException("stringSyvidorNumberList");
                    throw null;
                }

                // Get the syvidor number and construct preference names
                int syvidorIndex = Integer.parseInt(syvidorNumberList.get(holder.getPosition())) - 1;
                // The parsed syvidor number drops by one before the key is built, so "5" yields 4;
                // non-numeric text throws NumberFormatException.
                String prefKey = StringUtils.concat("Switch", syvidorIndex);
                temp = "" + prefKey;

                // The toggle reads model.checked, not the checkbox, so the model and switchStates
                // must stay in step with what was loaded.
                boolean checkedState = model.checked;
                List<Boolean> switchStates = adapter.switchStates;

                // Save the state of the checkbox
                if (!checkedState) {
                    model.checked = true;
                    editor.putBoolean(temp, true);
                    switchStates.set(holder.getPosition(), true); // Update the list
                    // The animation plays only when turning the flag on.
                    holder.checkAnimation.playAnimation();
                } else {
                    model.checked = false;
                    editor.putBoolean(temp, false);
                    switchStates.set(holder.getPosition(), false); // Update the list
                }

                // Log for debugging
                System.err.println("MainActivity loadCheckedSwitchItems >> " + NavMenuState.navSwitchStates);
                // commit writes to storage before returning, unlike apply.
                editor.commit(); // Commit the changes

                // Logging the checked change (for debugging purposes)
                System.err.println("Checked changed for Adhyaya " + 0
                        + " position " + holder.getPosition() + " to " + holder.checkedSwitch.isChecked());
                return;
            }
            // Any mode other than 0 lands here.
            default: {
                SyvidorAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ItemHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                SyvidorItem model = this.model;
                Intrinsics.checkNotNullParameter(model, "$recyclerModel");

                // Check if stringAdhyayaNumberList is initialized
                ArrayList<String> adhyayaNumberList = adapter.stringAdhyayaNumberList;
                if (adhyayaNumberList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stringAdhyayaNumberList");
                    throw null;
                }

                // Get the adhyaya number using the holder position
                int position = holder.getPosition();
                String adhyayaNumber = adhyayaNumberList.get(position);

                // Construct preference names dynamically
                String prefName = "CHECKED_FAVORITES_ADHYAYA" + adhyayaNumber;
                String temp = "" + prefName;

                // Get shared preferences and editor
                SharedPreferences sharedPreferences = adapter.context.getSharedPreferences(temp, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Check if stringSyvidorNumberList is initialized
                ArrayList<String> syvidorNumberList = adapter.stringSyvidorNumberList;
                if (syvidorNumberList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stringSyvidorNumberList");
                    throw null;
                }

                // Get the syvidor number and construct preference names
                int syvidorIndex = Integer.parseInt(syvidorNumberList.get(holder.getPosition())) - 1;
                String prefKey = StringUtils.concat("Favorite", syvidorIndex);
                temp = "" + prefKey;

                // Mirrors mode 0 on the favorite flag, and also sets the ToggleButton to match.
                boolean favoriteState = model.favorite;
                List<Boolean> favoriteStates = adapter.favoriteStates;
                LottieAnimationView favoriteAnimation = holder.favoriteAnimation;
                ToggleButton favoriteToggle = holder.favoriteToggle;

                // Save the state of the checkbox
                if (!favoriteState) {
                    model.favorite = true;
                    editor.putBoolean(temp, true);
                    favoriteStates.set(holder.getPosition(), true); // Update the list
                    favoriteToggle.setChecked(true); // Update the ToggleButton
                    favoriteAnimation.playAnimation();
                } else {
                    model.favorite = false;
                    editor.putBoolean(temp, false);
                    favoriteStates.set(holder.getPosition(), false); // Update the list
                    favoriteToggle.setChecked(false); // Update the ToggleButton
                    // Turning off rewinds the animation to its first frame and keeps it visible
                    // rather than playing it.
                    favoriteAnimation.setFrame(0);
                    favoriteAnimation.setVisibility(View.VISIBLE);
                }
                editor.commit(); // Commit the changes
                // Logged after setChecked, so it shows the new state.
                System.err.println("Checked favorites changed for Adhyaya " + 0
                        + " position " + holder.getPosition() + " to " + favoriteToggle.isChecked());
                return;
            }
        }
    }
}
