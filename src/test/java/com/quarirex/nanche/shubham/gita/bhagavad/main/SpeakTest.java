package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ToggleButton;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import app.syvidor.ui.SyvidorAdapter;

/** The speak toggle speaks the Sanskrit and the translation at the stored rate; untoggling stops. */
public class SpeakTest extends MainScreenTest {
    @Override
    protected void beforeStart(Context context) {
        context.getSharedPreferences("APPLICATION_SETTINGS", 0).edit().putInt("SPEECH_RATE", 4).commit();
    }

    @Test
    public void speakToggleSpeaksBothTextsAndStops() {
        SyvidorAdapter adapter = activity.getRecyclerAdapter();
        TextToSpeech sanskrit = adapter.sanskritSpeechEngine, translated = adapter.translatedSpeechEngine;
        // The engines report that they are ready.
        shadowOf(sanskrit).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(translated).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("mr", shadowOf(sanskrit).getCurrentLanguage().getLanguage());
        assertEquals("en", shadowOf(translated).getCurrentLanguage().getLanguage());
        // Rate index 4 is 1.4, kept by the engine as 140.
        Bundle params = ReflectionHelpers.getField(translated, "mParams");
        assertEquals(140, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        // The row bound last owns the engines' progress listener.
        int last = adapter.getItemCount() - 1;
        ToggleButton speak = row(last).findViewById(R.id.tbSpeak);
        press(speak);
        assertEquals(SyvidorAdapter.Companion.getSanskritTitle(1, last + 1), shadowOf(sanskrit).getLastSpokenText());
        assertEquals("Meaning of verse 1.47a.", shadowOf(translated).getLastSpokenText());
        assertTrue(adapter.getRecyclerModelList().get(last).speaking);

        shadowOf(translated).getUtteranceProgressListener().onDone("done");
        idle();
        assertFalse(adapter.getRecyclerModelList().get(last).speaking);

        press(speak);
        assertTrue(shadowOf(sanskrit).isStopped());
        assertTrue(shadowOf(translated).isStopped());

        // Binding the rows again shuts down the engines of the earlier bind.
        adapter.notifyDataSetChanged();
        assertTrue(shadowOf(sanskrit).isShutdown());
        assertTrue(shadowOf(translated).isShutdown());
        assertFalse(shadowOf(adapter.sanskritSpeechEngine).isShutdown());
    }
}
