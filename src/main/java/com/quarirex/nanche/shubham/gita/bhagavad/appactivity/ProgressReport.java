/*
 * Shows the reading-progress screen: one overall bar and percentage, plus one bar and label per
 * chapter (adhyaya). Progress is read from one SharedPreferences file per chapter, whose boolean
 * "Switch" keys mark which switches are checked. onCreate counts them for the overall figure, and
 * loadAdhyayaProgress counts them per chapter into the static percent and count lists. The bars
 * fill in 10 ms steps through Handler posts, and each chapter bar gets its own ProgressTicker. A
 * toggle switches the chapter bars between percentages and checked/total counts, and back or up
 * navigation can relaunch MainActivity when restartOnBack is set.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;
import app.ui.ResetProgressClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.databinding.ProgressReportBinding;

import java.util.ArrayList;
import java.util.Arrays;

import app.menu.AppConstants;
import app.menu.NavMenuState;
import app.menu.ThemeManager;
import app.menu.ThemeUtils;

import app.ui.ProgressTicker;

public class ProgressReport extends AppCompatActivity {

    /**
     * Per-chapter percentages, where index i holds chapter i+1, in 18 slots that start as null.
     * ArrayList.set cannot grow a list, so every loop that calls set here relies on
     * AppConstants.chapterVerseCounts having no more than 18 entries.
     */
    public static final ArrayList completedReadingPercents = new ArrayList<>(Arrays.asList(new Integer[18]));
    /**
     * Checked-switch count per chapter, filled by loadAdhyayaProgress. Slots it has not reached
     * stay null, which the figurative view treats as zero.
     */
    public static final ArrayList completedReadingCounts = new ArrayList<>(Arrays.asList(new Integer[18]));
    /**
     * Static flag that is read and cleared in the back and up handlers below. While it is true,
     * leaving this screen relaunches MainActivity as a fresh task.
     */
    public static boolean restartOnBack = false;
    public ProgressBar progressBar;
    public MaterialTextView progressPercentText;
    public ImageView progressDescriptionImage;
    public int checkedSwitchCount = 0;
    /**
     * Denominator of the overall percentage, fixed once in the constructor.
     */
    public final int totalSwitchCount;
    /**
     * progressPercent is the overall target value, and shownProgress is the animation cursor that
     * the Runnable in onCreate advances from 0.
     */
    public int progressPercent, shownProgress;
    public MaterialButton resetButton;
    public ToggleButton displayFormatToggle;
    /**
     * Static lists in chapter order, index 0 being chapter 1, filled in onCreate and reachable
     * without an instance of this class.
     */
    public static ArrayList adhyayaProgressBars;
    public ProgressBar progressBarAdhyaya1, progressBarAdhyaya2, progressBarAdhyaya3, progressBarAdhyaya4, progressBarAdhyaya5, progressBarAdhyaya6, progressBarAdhyaya7, progressBarAdhyaya8, progressBarAdhyaya9, progressBarAdhyaya10, progressBarAdhyaya11, progressBarAdhyaya12, progressBarAdhyaya13, progressBarAdhyaya14, progressBarAdhyaya15, progressBarAdhyaya16, progressBarAdhyaya17, progressBarAdhyaya18;
    public MaterialTextView progressPercentAdhyaya1, progressPercentAdhyaya2, progressPercentAdhyaya3, progressPercentAdhyaya4, progressPercentAdhyaya5, progressPercentAdhyaya6, progressPercentAdhyaya7, progressPercentAdhyaya8, progressPercentAdhyaya9, progressPercentAdhyaya10, progressPercentAdhyaya11, progressPercentAdhyaya12, progressPercentAdhyaya13, progressPercentAdhyaya14, progressPercentAdhyaya15, progressPercentAdhyaya16, progressPercentAdhyaya17, progressPercentAdhyaya18;
    public MaterialToolbar toolbar;
    public static ArrayList adhyayaPercentViews;
    public ProgressReportBinding binding;

    /**
     * Sums AppConstants.chapterVerseSlots, so slots of 47 and 72 would give 119. onCreate compares
     * this sum with the checked switches it counts through chapterVerseCounts.
     */
    public ProgressReport() {
        int switchCount = 0;
        for (int i = 0; i < AppConstants.chapterVerseSlots.size(); i++) {
            switchCount = switchCount + (Integer) AppConstants.chapterVerseSlots.get(i);
        }
        totalSwitchCount = switchCount;

        progressPercent = 0;
        shownProgress = 0;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so inflation happens only
        // after the language call.
        LanguageUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);

        binding = ProgressReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // In night mode the content area gets the dark_black color instead of the layout's own
        // background.
        if (ThemeManager.getNightMode(this) == Configuration.UI_MODE_NIGHT_YES) {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_black));
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Color resolved from the current theme's colorPrimaryInverse attribute, then used to tint
        // the toolbar icons.
        int tintColor = ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimaryInverse);

        ResourceUtils.tintToolbarIcons(toolbar, tintColor, this);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.progress_report));
        }

        // Percentages are zeroed first, so the log shows 0 rather than null until
        // loadAdhyayaProgress writes real values.
        for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {
            completedReadingPercents.set(i, 0);
        }
        Log.d("ProgressReport", "completedReadingPercent >> " + completedReadingPercents);
        progressBar = findViewById(R.id.progress_bar);
        progressPercentText = findViewById(R.id.tvProgressPercentage);
        progressDescriptionImage = findViewById(R.id.ivProgressDescription);
        resetButton = findViewById(R.id.btn_reset_progress);
        displayFormatToggle = findViewById(R.id.btnProgressDisplayFormat);

        progressBarAdhyaya1 = findViewById(R.id.progress_bar_adhyaya1);
        progressBarAdhyaya2 = findViewById(R.id.progress_bar_adhyaya2);
        progressBarAdhyaya3 = findViewById(R.id.progress_bar_adhyaya3);
        progressBarAdhyaya4 = findViewById(R.id.progress_bar_adhyaya4);
        progressBarAdhyaya5 = findViewById(R.id.progress_bar_adhyaya5);
        progressBarAdhyaya6 = findViewById(R.id.progress_bar_adhyaya6);
        progressBarAdhyaya7 = findViewById(R.id.progress_bar_adhyaya7);
        progressBarAdhyaya8 = findViewById(R.id.progress_bar_adhyaya8);
        progressBarAdhyaya9 = findViewById(R.id.progress_bar_adhyaya9);
        progressBarAdhyaya10 = findViewById(R.id.progress_bar_adhyaya10);
        progressBarAdhyaya11 = findViewById(R.id.progress_bar_adhyaya11);
        progressBarAdhyaya12 = findViewById(R.id.progress_bar_adhyaya12);
        progressBarAdhyaya13 = findViewById(R.id.progress_bar_adhyaya13);
        progressBarAdhyaya14 = findViewById(R.id.progress_bar_adhyaya14);
        progressBarAdhyaya15 = findViewById(R.id.progress_bar_adhyaya15);
        progressBarAdhyaya16 = findViewById(R.id.progress_bar_adhyaya16);
        progressBarAdhyaya17 = findViewById(R.id.progress_bar_adhyaya17);
        progressBarAdhyaya18 = findViewById(R.id.progress_bar_adhyaya18);

        progressPercentAdhyaya1 = findViewById(R.id.progress_percent_adhyaya1);
        progressPercentAdhyaya2 = findViewById(R.id.progress_percent_adhyaya2);
        progressPercentAdhyaya3 = findViewById(R.id.progress_percent_adhyaya3);
        progressPercentAdhyaya4 = findViewById(R.id.progress_percent_adhyaya4);
        progressPercentAdhyaya5 = findViewById(R.id.progress_percent_adhyaya5);
        progressPercentAdhyaya6 = findViewById(R.id.progress_percent_adhyaya6);
        progressPercentAdhyaya7 = findViewById(R.id.progress_percent_adhyaya7);
        progressPercentAdhyaya8 = findViewById(R.id.progress_percent_adhyaya8);
        progressPercentAdhyaya9 = findViewById(R.id.progress_percent_adhyaya9);
        progressPercentAdhyaya10 = findViewById(R.id.progress_percent_adhyaya10);
        progressPercentAdhyaya11 = findViewById(R.id.progress_percent_adhyaya11);
        progressPercentAdhyaya12 = findViewById(R.id.progress_percent_adhyaya12);
        progressPercentAdhyaya13 = findViewById(R.id.progress_percent_adhyaya13);
        progressPercentAdhyaya14 = findViewById(R.id.progress_percent_adhyaya14);
        progressPercentAdhyaya15 = findViewById(R.id.progress_percent_adhyaya15);
        progressPercentAdhyaya16 = findViewById(R.id.progress_percent_adhyaya16);
        progressPercentAdhyaya17 = findViewById(R.id.progress_percent_adhyaya17);
        progressPercentAdhyaya18 = findViewById(R.id.progress_percent_adhyaya18);

        // The order must match the chapter index, because loops address these bars by position i.
        adhyayaProgressBars = new ArrayList<>(Arrays.asList(
                progressBarAdhyaya1,
                progressBarAdhyaya2,
                progressBarAdhyaya3,
                progressBarAdhyaya4,
                progressBarAdhyaya5,
                progressBarAdhyaya6,
                progressBarAdhyaya7,
                progressBarAdhyaya8,
                progressBarAdhyaya9,
                progressBarAdhyaya10,
                progressBarAdhyaya11,
                progressBarAdhyaya12,
                progressBarAdhyaya13,
                progressBarAdhyaya14,
                progressBarAdhyaya15,
                progressBarAdhyaya16,
                progressBarAdhyaya17,
                progressBarAdhyaya18
        ));

        adhyayaPercentViews = new ArrayList<>(Arrays.asList(
                progressPercentAdhyaya1,
                progressPercentAdhyaya2,
                progressPercentAdhyaya3,
                progressPercentAdhyaya4,
                progressPercentAdhyaya5,
                progressPercentAdhyaya6,
                progressPercentAdhyaya7,
                progressPercentAdhyaya8,
                progressPercentAdhyaya9,
                progressPercentAdhyaya10,
                progressPercentAdhyaya11,
                progressPercentAdhyaya12,
                progressPercentAdhyaya13,
                progressPercentAdhyaya14,
                progressPercentAdhyaya15,
                progressPercentAdhyaya16,
                progressPercentAdhyaya17,
                progressPercentAdhyaya18
        ));
        // Every chapter bar starts on a 0..100 scale, which matches the toggle's percentage mode.
        for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {
            ((ProgressBar) adhyayaProgressBars.get(i)).setProgress(0);
            ((ProgressBar) adhyayaProgressBars.get(i)).setMax(100);
        }
        Log.d("ProgressReport", "Completed Reading Individual Adhyayas Percent is set to >> " + completedReadingPercents);
        // Fills the percent and count lists and starts the per-chapter animations. It also enables
        // the toggle and sets its background.
        loadAdhyayaProgress();
        // Attempt to calculate the progress bar
        for (int adhyaya = 0; adhyaya < NavMenuState.navSwitchStates.size(); adhyaya++) {
            // One preferences file per chapter, named with the 1-based chapter number. The chapter
            // loop runs to NavMenuState.navSwitchStates.size(), so chapterVerseCounts needs at
            // least that many entries.
            SharedPreferences adhyayaCheckedSwitches = getSharedPreferences("CHECKED_SWITCHES_ADHYAYA" + (adhyaya + 1), Context.MODE_PRIVATE);
            // The bound is inclusive, so a chapter with count N has N+1 keys, Switch0 to SwitchN.
            // A key that is absent reads as false.
            for (int switchNo = 0; switchNo <= (Integer) AppConstants.chapterVerseCounts.get(adhyaya); switchNo++) {
                boolean switchIsChecked = adhyayaCheckedSwitches.getBoolean("Switch" + switchNo, false);
                if (switchIsChecked) {
                    checkedSwitchCount++;
                }
            }
        }
        // Casting to double avoids integer division. With 0 total switches the value is NaN, which
        // fails the test below, and (int) Math.floor(NaN) gives 0.
        double ratio = (double) checkedSwitchCount / totalSwitchCount * 100;
        // Round up to 100 only when every switch is checked.
        if (ratio <= 99.0) {
            // For example, 98.6 rounds to 99.
            progressPercent = (int) Math.round(ratio);
        } else {
            // For example, 99.7 floors to 99 where rounding would show 100. Exactly 100.0 stays
            // 100.
            progressPercent = (int) Math.floor(ratio);
        }
        Log.d("ProgressReport", "Progress Percent >> " + progressPercent);
        // Copied into a local so the Runnable works toward the value computed here.
        int finalProgressPercent = progressPercent;
        // A Handler made with no arguments uses the Looper of the thread that creates it, here the
        // UI thread, so setProgress runs there.
        Handler handler = new Handler();
        // The Runnable steps the bar by 1 every 10 ms, from 0 up to and including the target. So
        // 100% takes 101 ticks, about one second. Once shownProgress passes the target, it stops
        // reposting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If progress animation is still ongoing.
                if (shownProgress <= finalProgressPercent) {
                    progressBar.setProgress(shownProgress);
                    shownProgress++;
                    handler.postDelayed(this, 10);
                }
            }
        }, 10);

        // Reset Button.
        resetButton.setOnClickListener(new ResetProgressClickListener(6, this));

        // The label starts out matching the toggle's current checked state.
        displayFormatToggle.setText(displayFormatToggle.isChecked() ? getString(R.string.percentage) : getString(R.string.figurative));
        displayFormatToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            displayFormatToggle.setText(isChecked ? getString(R.string.percentage) : getString(R.string.figurative));
            if (isChecked) {
                // loadAdhyayaProgress, called below, sets the toggle back to enabled and redraws
                // its background.
                displayFormatToggle.setEnabled(false);
                for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {
                    ((ProgressBar) adhyayaProgressBars.get(i)).setProgress(0);
                    ((ProgressBar) adhyayaProgressBars.get(i)).setMax(100);
                }
                // Recounts the preferences and animates each bar toward its percentage from 0.
                loadAdhyayaProgress();
            } else {
                for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {
                    ((ProgressBar) adhyayaProgressBars.get(i)).setProgress(0);
                    ((ProgressBar) adhyayaProgressBars.get(i)).setMax(((Integer) AppConstants.chapterVerseCounts.get(i) + 1));
                    // A slot that is still null shows as 0.
                    int completedVerseCount = completedReadingCounts.get(i) != null ? (Integer) completedReadingCounts.get(i) : 0;

                    ((ProgressBar) adhyayaProgressBars.get(i)).setProgress(completedVerseCount);
                    ((MaterialTextView) adhyayaPercentViews.get(i)).setText(completedVerseCount + "/" + ((Integer) AppConstants.chapterVerseCounts.get(i) + 1));
                    ((MaterialTextView) adhyayaPercentViews.get(i)).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Picks the enabled or disabled background to match the toggle's enabled state, so it must be
     * called again after each setEnabled change.
     */
    public final void updateDisplayFormatBackground() {
        final boolean isToggleEnabled = displayFormatToggle.isEnabled();

        final Drawable drawable = ResourcesCompat.getDrawable(
                getResources(),
                isToggleEnabled ? R.drawable.button_enabled_background : R.drawable.button_disabled_background,
                getTheme()
        );

        displayFormatToggle.setBackgroundDrawable(drawable);
    }

    public final void loadAdhyayaProgress() {
        // Enables the toggle again, including after the listener disabled it.
        displayFormatToggle.setEnabled(true);
        updateDisplayFormatBackground();
        for (int adhyaya = 0; adhyaya < AppConstants.chapterVerseCounts.size(); adhyaya++) {
            SharedPreferences adhyayaCheckedSwitches = getSharedPreferences("CHECKED_SWITCHES_ADHYAYA" + (adhyaya + 1), Context.MODE_PRIVATE);
            int currentProgress = 0;
            // Same inclusive range and key naming as the overall count in onCreate.
            for (int switchNo = 0; switchNo <= (Integer) AppConstants.chapterVerseCounts.get(adhyaya); switchNo++) {
                boolean switchIsChecked = adhyayaCheckedSwitches.getBoolean("Switch" + switchNo, false);

                if (switchIsChecked) {
                    currentProgress++;
                }
            }

            // The percentage is checked switches over N+1, rounded. With N = 46 and 10 checked,
            // 10/47*100 = 21.28, which rounds to 21. The double cast keeps the division from
            // truncating to 0.
            completedReadingPercents.set(adhyaya, (int) Math.round((double) currentProgress / ((Integer) AppConstants.chapterVerseCounts.get(adhyaya) + 1) * 100));

            // Stores the raw count that the figurative display uses.
            completedReadingCounts.set(adhyaya, currentProgress);

        }
        Log.d("ProgressReport", "Completed Reading Individual Adhyayas Percent >> " + completedReadingPercents);

        // Both branches start one ticker per chapter. The only difference is the last argument
        // passed to ProgressTicker, 0 on API 24 and above, 1 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {

                // Each chapter gets its own one-element counter starting at 0 and its own
                // one-element holder with the handler that posts its ticker, so the tickers share
                // no state.
                final int[] tempAdhyayaProgress = {0};
                final Handler progressHandler = new Handler();
                final Handler[] handlerContainer = new Handler[1];
                handlerContainer[0] = progressHandler;
                // The first tick runs 10 ms after posting.
                progressHandler.postDelayed(new ProgressTicker(this, tempAdhyayaProgress, i, handlerContainer, 0), 10);
            }
            Log.d("ProgressReport", "(SDK_INT >= N) Completed Reading Percent is set to >> " + completedReadingPercents);
        } else {
            for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {

                final int[] tempAdhyayaProgress = {0};
                final Handler progressHandler = new Handler();
                final Handler[] handlerContainer = new Handler[1];
                handlerContainer[0] = progressHandler;
                progressHandler.postDelayed(new ProgressTicker(this, tempAdhyayaProgress, i, handlerContainer, 1), 10);
            }
            Log.d("ProgressReport", "Completed Reading Percent is set to >> " + completedReadingPercents);
        }
    }

    @Override
    public final void onBackPressed() {
        // When the flag is set, MainActivity is started before this screen closes.
        if (restartOnBack) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // makeRestartActivityTask builds a new intent from the component alone, which starts
            // MainActivity as the root of a cleared task.
            startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
            // Cleared so that a later exit from this screen does not restart again.
            restartOnBack = false;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, enabled in onCreate by
        // setDisplayHomeAsUpEnabled. It gets the same restart handling as the back button.
        if (item.getItemId() == android.R.id.home) {
            if (restartOnBack) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
                restartOnBack = false;
            }
            finish();
            // Returning true marks the up click as handled.
            return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
