/*
 * Base for the main-screen tests: before each test it stores the accepted agreement, resets the
 * static state of MainActivity and LanguageSettings, runs the beforeStart hook, loads verses,
 * starts MainActivity through setup and lays out the window so rows exist. Subclasses then drive
 * the screen, using the helpers to drain the main looper, fetch rows and read preferences.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.menu.AppConstants;
import app.menu.LanguageSettings;

/** Starts the reader as the app does: agreement accepted, verses loaded (as Load does), then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Lets a test store preferences before the reader starts. */
    protected void beforeStart(Context context) {
    }

    @Before
    public void startReader() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity reads it.
        context.getSharedPreferences("APPLICATION", 0).edit().putBoolean("IS_AGREEMENT_YES", true).commit();
        // Static fields can keep their values between tests in one process, so each is set back to
        // its starting value here.
        MainActivity.importantOnly = false;
        MainActivity.wordBoundaryLeft = MainActivity.wordBoundaryRight = false;
        MainActivity.wordBoundaryStart = MainActivity.wordBoundaryEnd = false;
        MainActivity.highlightMode = 0;
        MainActivity.lastQuery = "";
        LanguageSettings.languageChanged = false;
        LanguageSettings.languageCode = LanguageUtils.currentLanguage();
        // -1 is AppCompat's follow-system night mode.
        androidx.appcompat.app.AppCompatDelegate.sDefaultNightMode = -1;
        // The hook runs before verses load and the activity starts, so the preferences it stores
        // are seen at creation.
        beforeStart(context);
        AppConstants.loadAllVerses();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        layout();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Measures and lays out the window at 480 x 800, so rows have a size. */
    protected void layout() {
        idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    protected View row(int position) {
        // getChildAt counts attached child views, so the index matches the adapter position only
        // while the list shows its first item at the top.
        return activity.getRecyclerView().getChildAt(position);
    }

    protected SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    /** A user press: isPressed() is true while the click runs, as the listeners require. */
    protected static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }
}
