/*
 * Picks Hindi in the language dialog and checks three effects: the current language changes, the
 * verse list becomes a new object, and the controller holds a new activity.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.menu.AppConstants;
import app.menu.LanguageSettings;

/** The toolbar's language item opens the dialog; a new choice is stored, verses reloaded, screen recreated. */
public class LanguageTest extends MainScreenTest {
    @Test
    public void choosingALanguageStoresItReloadsVersesAndRecreates() {
        MainActivity before = activity;
        // Kept to compare identity, since a reload could hold equal contents.
        Object versesBefore = AppConstants.sanskritVerses;
        shadowOf(activity).clickMenuItem(R.id.changeLocaleMenuItem);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        int hindi = LanguageSettings.supportedLanguages.indexOf("hi");
        // The click index assumes the dialog lists languages in supportedLanguages order.
        shadowOf(dialog).clickOnItem(hindi);
        // idle lets the work posted by the choice run before the checks.
        idle();

        assertEquals("hi", LanguageUtils.currentLanguage());
        assertNotSame(versesBefore, AppConstants.sanskritVerses);
        assertNotSame(before, controller.get());
    }
}
