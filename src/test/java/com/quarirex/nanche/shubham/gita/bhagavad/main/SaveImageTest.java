/*
 * Checks that saving a verse row as an image writes a JPEG into the media store and reports it. A
 * shadowed content resolver answers the insert and collects the written bytes, so the test can
 * read back both the row's metadata and the image data. The test clicks the save button on one
 * row, checks the overlay shown during the save, then checks the insert values, the JPEG header
 * and the toast. It then lets 2000 ms pass and checks that the overlay is gone again.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The row's action saves a watermarked image of the verse under Pictures and toasts where. */
public class SaveImageTest extends MainScreenTest {
    @Test
    public void rowActionSavesWatermarkedImage() {
        // The media store answers the insert with .../media/1 and takes the written bytes.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream must be registered for the exact URI the insert returns, or the bytes the
        // activity writes would not land in saved.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);

        // Row index 2 is the third verse of chapter 1, which is why the display name below is
        // "1.3".
        View row = row(2);
        row.findViewById(R.id.ibSaveImage).performClick();
        // The overlay is shown synchronously by the click, before any delayed work runs.
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewOverlay).getVisibility());

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("1.3", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/Bhagavad Gita/Light/en", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] jpeg = saved.toByteArray();
        assertTrue(jpeg.length > 100);
        // JPEG data always starts with the marker bytes FF D8, so these two checks confirm the
        // format without decoding the image.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Saved >> "));

        // The overlay stays up for a timed delay; advancing the clock by 2000 ms lets the
        // scheduled hide run.
        idleFor(2000);
        assertEquals(View.GONE, row.findViewById(R.id.viewOverlay).getVisibility());
    }
}
