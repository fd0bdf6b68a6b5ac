/*
 * Exercises the AppSettings rows other than the reminder; each case opens a fresh activity and
 * clicks a row or a menu item. Results are checked where they land: the latest AlertDialog, the
 * latest toast, the next started intent, and the preference files APPLICATION_SETTINGS,
 * THEMES_SETTINGS and LOCALE. The static theme number in ThemeManager is checked as well. The
 * helpers dialog and chosen fail at once when no dialog is showing or no chooser was started, so
 * later steps never work on a missing object.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static com.quarirex.nanche.shubham.gita.bhagavad.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.quarirex.nanche.shubham.gita.bhagavad.BuildConfig;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.menu.LanguageSettings;
import app.menu.ThemeManager;

/** The Settings rows other than the reminder (see ReminderTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AppSettings open() {
        return Robolectric.buildActivity(AppSettings.class).setup().get();
    }

    /**
     * Fails unless a dialog has been created and is still showing, then returns it for further
     * clicks.
     */
    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Takes the next started intent, which must be a chooser, and returns the intent wrapped in
     * its EXTRA_INTENT.
     */
    private static Intent chosen(AppSettings settings) {
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void speechRateIsChosenAndStored() {
        AppSettings settings = open();
        assertEquals(settings.getString(R.string.normal), settings.speechRateValueView.getText().toString());
        settings.findViewById(R.id.settings_llSpeechRate).performClick();
        AlertDialog dialog = dialog();
        // Tapping item 0 updates the row text at once, before OK; SPEECH_RATE is stored only when
        // OK is pressed, and the 2 passed to getInt applies only if nothing has been stored.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(settings.getString(R.string.super_slow), settings.speechRateValueView.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, prefs("APPLICATION_SETTINGS").getInt("SPEECH_RATE", 2));

        // A second screen opens with the stored rate; pressing OK without tapping an item must not
        // overwrite it.
        open().findViewById(R.id.settings_llSpeechRate).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("OK without a tap keeps the stored rate", 0, prefs("APPLICATION_SETTINGS").getInt("SPEECH_RATE", 2));
    }

    @Test
    public void themeRowOpensTheThemeDialogAndStoresTheChoice() {
        AppSettings settings = open();
        settings.findViewById(R.id.change_theme).performClick();
        AlertDialog dialog = dialog();
        assertEquals(settings.getString(R.string.change_theme), shadowOf(dialog).getTitle().toString());
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // Picking item 1 of the three themes sets ThemeManager.themeNumber, stores THEME_NUMBER
        // and closes the dialog without any OK press.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(1, (int) ThemeManager.themeNumber);
        assertEquals(1, prefs("THEMES_SETTINGS").getInt("THEME_NUMBER", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void languageRowOpensTheLanguageDialog() {
        AppSettings settings = open();
        settings.findViewById(R.id.select_language).performClick();
        // The language list has one row for each entry in LanguageSettings.supportedLanguages.
        assertEquals(LanguageSettings.supportedLanguages.size(), dialog().getListView().getAdapter().getCount());
    }

    @Test
    public void checkForUpdateSaysUpToDate() {
        AppSettings settings = open();
        // checking_for_update is shown at once, while the up-to-date toast appears only after
        // idle, so it comes from posted work.
        settings.checkUpdateView.performClick();
        assertEquals(settings.getString(R.string.checking_for_update), ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(settings.getString(R.string.already_up_to_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionContactShareTermsAndPrivacy() throws Exception {
        AppSettings settings = open();
        // The expected toast joins the version_is string and the package manager's versionName
        // with a single space.
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        settings.versionLayout.performClick();
        assertEquals(settings.getString(R.string.the_app_version_is) + " " + version, ShadowToast.getTextOfLatestToast());

        settings.contactUsView.performClick();
        // Contact goes through a chooser that wraps an ACTION_SENDTO mailto: intent, and its body
        // must carry the device information block.
        Intent mail = chosen(settings);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("DEVICE INFORMATION"));

        settings.findViewById(R.id.settings_share_app).performClick();
        // The shared text must end with id= followed by BuildConfig.APPLICATION_ID.
        assertTrue(chosen(settings).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + BuildConfig.APPLICATION_ID));

        settings.findViewById(R.id.settings_terms_and_conditions).performClick();
        // Terms and privacy start ACTION_VIEW intents directly, with no chooser, and the privacy
        // address must contain privacy-policy.
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.settings_privacy_policy).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("privacy-policy"));

        settings.findViewById(R.id.support_our_project).performClick();
        settings.findViewById(R.id.settings_intro_tour).performClick();
        assertNull("support and intro tour do nothing", shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aboutAndHelpDialogs() {
        AppSettings settings = open();
        settings.aboutView.performClick();
        AlertDialog about = dialog();
        assertEquals(settings.getString(R.string.about), shadowOf(about).getTitle().toString());
        // The about dialog's neutral button is pressed, then the looper is idled before the toast
        // text is read.
        about.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // Help is reached through the options menu rather than a row, and opens a dialog titled
        // help.
        shadowOf(settings).clickMenuItem(R.id.help);
        assertEquals(settings.getString(R.string.help), shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void rateUsRunsWithoutAStore() {
        AppSettings settings = open();
        // Rate us must neither crash nor finish the screen when nothing handles it in the
        // Robolectric environment.
        settings.findViewById(R.id.settings_llRateUs).performClick();
        idle();
        assertFalse(settings.isFinishing());
    }

    @Test
    public void topShadowFollowsTheScroll() {
        AppSettings settings = open();
        View root = settings.getWindow().getDecorView();
        // Measures and lays out the whole window at 480 by 400, so the views get real sizes and
        // the scroll content is taller than the ScrollView, as the next assertion requires.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 400);
        ScrollView scroll = settings.scrollView;
        assertTrue(scroll.getChildAt(0).getHeight() > scroll.getHeight());
        scroll.scrollTo(0, 0);
        // A new ScrollShadowListener is called by hand after each scroll: at the top the gradient
        // is visible, and once scrolled by the content height it is invisible.
        new app.ui.ScrollShadowListener(settings).onScrollChanged();
        assertEquals(View.VISIBLE, settings.viewTopShadowGradient.getVisibility());
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        new app.ui.ScrollShadowListener(settings).onScrollChanged();
        assertEquals(View.INVISIBLE, settings.viewTopShadowGradient.getVisibility());
    }

    @Test
    public void backAfterALanguageChangeReopensTheReader() {
        // With the LOCALE flag set, Up must start the reader with isLocaleChanged true and finish
        // Settings.
        prefs("LOCALE").edit().putBoolean("isLocaleChanged", true).commit();
        AppSettings settings = open();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(started(settings, MainActivity.class).getBooleanExtra("isLocaleChanged", false));
        assertTrue(settings.isFinishing());
    }
}
