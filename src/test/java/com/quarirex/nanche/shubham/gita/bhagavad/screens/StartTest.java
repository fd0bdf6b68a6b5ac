/*
 * Checks the start-up path. App.onCreate applies a stored language, SplashScreen applies the
 * stored theme and opens Load after its delay, and Load fills the static verse lists before it
 * opens MainActivity. The exit splash must close itself without opening anything. Delays are
 * waited out with Screens.await, which sleeps in 50 ms steps and idles the main looper, for up to
 * eight seconds or until the activity is finishing.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static com.quarirex.nanche.shubham.gita.bhagavad.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.Load;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash.SplashScreen;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash.SplashScreenExit;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.menu.AppConstants;
import app.menu.ThemeManager;
import app.menu.ThemeUtils;

/** The start (App, SplashScreen, Load) and the exit splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appAppliesTheStoredLanguage() {
        // Locale.getDefault is JVM-wide, so the old default is restored in finally even when an
        // assertion fails.
        Locale before = Locale.getDefault();
        try {
            prefs("APPLICATION_SETTINGS").edit().putString("selectedLocaleCode", "hi").commit();
            App app = (App) app();
            // Runs onCreate again on the live application so that it reads selectedLocaleCode; the
            // JVM default locale and the resource configuration must both switch to hi.
            app.onCreate();
            assertSame(app, App.instance);
            assertEquals("hi", Locale.getDefault().getLanguage());
            assertEquals("hi", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void splashAppliesTheStoredThemeTintsAndOpensLoadAfterItsDelay() throws Exception {
        // Theme 2 must give night mode, and the title colour and logo tint must follow the theme's
        // colorPrimary.
        prefs("THEMES_SETTINGS").edit().putInt("THEME_NUMBER", 2).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(2, (int) ThemeManager.themeNumber);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, ThemeManager.getNightMode(splash));
        int primary = ThemeUtils.resolveThemeAttr(splash, R.attr.colorPrimary);
        assertEquals(primary, splash.titleText.getCurrentTextColor());
        assertNotNull(splash.logoImage.getColorFilter());
        // peek leaves the intent queued, so started can still consume it after the wait.
        assertNull("Load waits for the delay", shadowOf(splash).peekNextStartedActivity());
        await(splash::isFinishing);
        assertTrue(splash.isFinishing());
        started(splash, Load.class);
    }

    @Test
    public void loadReadsTheVersesThenOpensTheReader() {
        Load load = Robolectric.buildActivity(Load.class).setup().get();
        // 18 chapter lists, the first holding 48 verses, are loaded before the reader is started.
        assertEquals(18, AppConstants.sanskritVerses.size());
        assertEquals(48, AppConstants.sanskritVerses.get(0).size());
        assertNotNull(AppConstants.sanskritVerses.get(0).get(0));
        started(load, MainActivity.class);
        assertTrue(load.isFinishing());
    }

    @Test
    public void exitSplashTintsAndClosesItselfAfterTheDelay() throws Exception {
        SplashScreenExit exit = Robolectric.buildActivity(SplashScreenExit.class).setup().get();
        assertEquals(ThemeUtils.resolveThemeAttr(exit, R.attr.colorPrimary), exit.titleText.getCurrentTextColor());
        // A theme attribute given as an inline colour resolves to that colour.
        assertEquals(0xff000000, ThemeUtils.resolveThemeAttr(exit, android.R.attr.panelColorBackground));
        assertNotNull(exit.logoImage.getColorFilter());
        assertFalse(exit.isFinishing());
        await(exit::isFinishing);
        assertTrue(exit.isFinishing());
        // The exit splash finishes without starting any activity.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
