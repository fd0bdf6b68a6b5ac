/*
 * Checks the first-run agreement flow and the APPLICATION preferences it leaves behind. The
 * Agreement screen loads the website into a WebView and hides its loading indicator when the page
 * finishes. Its agree button follows the checkbox, and a click stores the acceptance, ends the
 * first-run state and opens MainActivity with IS_AGREEMENT_DONE. MainActivity's first run shows a
 * language dialog and, until the agreement is accepted, leads to Agreement; once accepted it
 * greets with a toast and asks nothing more.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static com.quarirex.nanche.shubham.gita.bhagavad.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.Agreement;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.menu.AppConstants;

/** First run: the Agreement screen and the states it leaves behind. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void pageLoadsAndTheIndicatorHidesWhenItHasLoaded() {
        Agreement agreement = Robolectric.buildActivity(Agreement.class).setup().get();
        // The binding's fields are named by position, so each is cast to the view type it holds.
        WebView web = (WebView) agreement.binding.sixth;
        View indicator = (View) agreement.binding.fourth;
        assertEquals(AppConstants.websiteUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // Calls the WebViewClient's page-finished callback by hand, as no real page loads under
        // the test runner.
        shadowOf(web).getWebViewClient().onPageFinished(web, AppConstants.websiteUrl);
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(agreement.getString(R.string.agreement_text), ((TextView) agreement.binding.fifth).getText().toString());
    }

    @Test
    public void agreeIsEnabledOnlyByTheCheckboxAndStoresTheAcceptance() {
        // First run is set to true beforehand, so clearing it on agree can be observed.
        prefs("APPLICATION").edit().putBoolean("isAppFirstRunEver", true).commit();
        Agreement agreement = Robolectric.buildActivity(Agreement.class).setup().get();
        Button agree = (Button) agreement.binding.first;
        CheckBox box = (CheckBox) agreement.binding.second;
        assertEquals(agreement.getString(R.string.agree), agree.getText().toString());
        assertFalse(agree.isEnabled());
        box.setChecked(true);
        assertTrue(agree.isEnabled());
        box.setChecked(false);
        assertFalse(agree.isEnabled());
        box.setChecked(true);
        // Ticking the box only enables the button; nothing is stored until the click.
        assertFalse(prefs("APPLICATION").getBoolean("IS_AGREEMENT_YES", false));

        agree.performClick();
        assertTrue(prefs("APPLICATION").getBoolean("IS_AGREEMENT_YES", false));
        assertFalse("the first-run state ends", prefs("APPLICATION").getBoolean("isAppFirstRunEver", true));
        Intent next = started(agreement, MainActivity.class);
        assertTrue(next.getBooleanExtra("IS_AGREEMENT_DONE", false));
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void readerAsksUntilTheAgreementIsAcceptedThenGreets() {
        // The verse data is loaded before MainActivity is built.
        AppConstants.loadAllVerses();
        MainActivity reader = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog language = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the language dialog opens the first run", language.isShowing());
        assertTrue(prefs("APPLICATION").getBoolean("isAppFirstRunEver", false));
        language.dismiss();
        idle();
        // Dismissing the language dialog while the agreement is not yet accepted leads to the
        // Agreement screen.
        started(reader, Agreement.class);

        Agreement agreement = Robolectric.buildActivity(Agreement.class).setup().get();
        ((CheckBox) agreement.binding.second).setChecked(true);
        ((Button) agreement.binding.first).performClick();
        Intent reopen = started(agreement, MainActivity.class);
        // Clears the recorded dialogs so the check below sees only dialogs from the reopened
        // activity.
        ShadowAlertDialog.reset();
        // Built with the intent Agreement started, so it carries IS_AGREEMENT_DONE.
        MainActivity greeted = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();
        idle();
        assertTrue(ShadowToast.showedToast(greeted.getString(R.string.premier_salutation)));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Passes either when no dialog was shown at all or when one exists but is not showing.
        assertTrue("no more asking once accepted", again == null || !again.isShowing());
    }
}
