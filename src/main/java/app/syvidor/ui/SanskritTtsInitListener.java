/*
 * Init callback for the Sanskrit text-to-speech engine. On success it attaches a no-op progress
 * listener, sets a language tag, maps the stored index to a speech rate and fixes pitch at 1.0, in
 * that order. On any other status it only logs. The adapter's engine field must already be
 * assigned when the callback fires, or the first step throws.
 */
package app.syvidor.ui;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Configures sanskritSpeechEngine once it reports initialisation; each step re-reads the field
 * and throws if it is null.
 */
public final class SanskritTtsInitListener implements TextToSpeech.OnInitListener {
    public final SyvidorAdapter adapter;
    /**
     * Not checked here; onInit maps it to a rate and treats any value it does not list as the
     * default.
     */
    public final int speechRateIndex;

    public SanskritTtsInitListener(SyvidorAdapter adapter, int speechRateIndex) {
        this.adapter = adapter;
        this.speechRateIndex = speechRateIndex;
    }

    @Override
    public final void onInit(int status) {
        SyvidorAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Only SUCCESS configures the engine; any other status falls through to the log.
        if (status == TextToSpeech.SUCCESS) {

            // Set the UtteranceProgressListener using no-op listener methods
            TextToSpeech textToSpeechSanskrit = adapter.sanskritSpeechEngine;
            if (textToSpeechSanskrit != null) {
                textToSpeechSanskrit.setOnUtteranceProgressListener(new NoOpUtteranceListener());
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached and only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechSanskrit");
                throw null;
            }

            // Set the language and other configurations
            TextToSpeech textToSpeech = adapter.sanskritSpeechEngine;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.forLanguageTag("mr")); // Marathi
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechSanskrit");
                throw null;
            }

            // Indexes outside 0..4 keep 1.1
            float speed = 1.1f;
            // For example, index 3 gives 1.2 and index 0 gives 0.8; index 2 and every unlisted
            // index give the same 1.1.
            switch (this.speechRateIndex) {
                case 0: {
                    speed = 0.8f;
                    break;
                }
                case 1: {
                    speed = 1.0f;
                    break;
                }
                case 2: {
                    speed = 1.1f;
                    break;
                }
                case 3: {
                    speed = 1.2f;
                    break;
                }
                case 4: {
                    speed = 1.4f;
                    break;
                }
            }

            // Set the speech rate
            TextToSpeech textToSpeech1 = adapter.sanskritSpeechEngine;
            if (textToSpeech1 != null) {
                // The rate is applied after the language and before the pitch.
                textToSpeech1.setSpeechRate(speed);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechSanskrit");
                throw null;
            }

            // Set the pitch
            TextToSpeech textToSpeech2 = adapter.sanskritSpeechEngine;
            if (textToSpeech2 != null) {
                textToSpeech2.setPitch(1.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechSanskrit");
                throw null;
            }
        } else {
            // Nothing above runs on failure: no progress listener, language, rate or pitch is set
            // on the engine.
            Log.d(adapter.logTag, "TTS Engine facing Error");
        }
    }
}
