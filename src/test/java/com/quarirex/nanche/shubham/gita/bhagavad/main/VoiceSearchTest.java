/*
 * Checks voice input for the search: the mic button starts a speech-recognition intent, and the
 * returned result becomes the query. The test clicks the button and reads the started intent from
 * the shadow activity. It then sends back a result with two candidates and checks that the query
 * takes the first one.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The mic button starts the recogniser (request 100); its first result fills the query. */
public class VoiceSearchTest extends MainScreenTest {
    @Test
    public void micStartsRecogniserAndFirstResultFillsQuery() {
        activity.getSearchView().setIconified(false);
        // The mic is the framework's own SearchView voice button, so its id is looked up by
        // resource name and not through R.
        int micId = activity.getResources().getIdentifier("android:id/search_voice_btn", null, null);
        activity.getSearchView().findViewById(micId).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        assertEquals(100, started.requestCode);
        // Recognition is requested in English.
        assertEquals("en", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Two candidates are returned, but only the first becomes the query.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("karma yoga", "karma")));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals("karma yoga", activity.getSearchView().getQuery().toString());
    }
}
