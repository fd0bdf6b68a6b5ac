package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.About;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About shows the version and the copyright with the current year; a tap toasts it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsVersionAndCopyrightAndToastsTheCopyright() throws Exception {
        About about = Robolectric.buildActivity(About.class).setup().get();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.version) + " : " + version, about.tvVersion.getText().toString());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String copyright = String.format(Locale.getDefault(), about.getString(R.string.copyright_by_shubham), year);
        assertEquals(copyright, about.tvCopyrights.getText().toString());
        // Confirms that the year really appears in the text and is not lost by a format string
        // without a placeholder.
        assertTrue(copyright.contains(String.valueOf(year)));
        assertEquals(about.getString(R.string.about), about.getActionBar().getTitle().toString());

        about.tvCopyrights.performClick();
        assertEquals(copyright, ShadowToast.getTextOfLatestToast());

        // The up/home item finishes the activity instead of starting another one.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
