/*
 * Init callback for the translated-text engine. On success it attaches a TtsProgressListener bound
 * to the captured holder. It then sets the locale from the app's current language, maps the stored
 * index to a speech rate and sets pitch 1.0. It re-reads adapter.translatedSpeechEngine before
 * each step and throws if that field is null. Any other status only logs under the adapter's tag.
 */
package app.syvidor.ui;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.menu.LanguageUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.menu.LanguageSettings;

/**
 * Configures translatedSpeechEngine the same way as the Sanskrit listener, except for the progress
 * listener and the locale.
 */
public final class TranslatedTtsInitListener implements TextToSpeech.OnInitListener {
    public final SyvidorAdapter adapter;
    public final int speechRateIndex;

    /**
     * The holder is needed only to build the progress listener that clears the row's speaking
     * flag.
     */
    public TranslatedTtsInitListener(SyvidorAdapter adapter, int speechRateIndex, ItemHolder holder) {
        this.adapter = adapter;
        this.speechRateIndex = speechRateIndex;
        this.holder = holder;
    }

    /**
     * Declared below the constructor but still assigned in it, as Java allows for a final field.
     */
    public final ItemHolder holder;

    @Override
    public final void onInit(int status) {
        SyvidorAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ItemHolder holder = this.holder;
        // Both captured references are checked before the status test, so a null holder throws
        // even when initialisation failed.
        Intrinsics.checkNotNullParameter(holder, "$holder");

        if (status == TextToSpeech.SUCCESS) {
            // Set the UtteranceProgressListener using the TtsProgressListener
            TextToSpeech textToSpeechTranslated = adapter.translatedSpeechEngine;
            if (textToSpeechTranslated != null) {
                // A new progress listener is created on each successful init and takes the place
                // of any earlier one on this engine.
                textToSpeechTranslated.setOnUtteranceProgressListener(new TtsProgressListener(adapter, holder));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechTranslated");
                throw null;
            }

            // Set the language and other configurations
            TextToSpeech textToSpeech = adapter.translatedSpeechEngine;
            if (textToSpeech != null) {
                boolean languageReady = LanguageSettings.languageChanged;
                // The language tag is read from LanguageUtils.currentLanguage() at the moment init
                // succeeds.
                textToSpeech.setLanguage(Locale.forLanguageTag(LanguageUtils.currentLanguage()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechTranslated");
                throw null;
            }

            // Indexes outside 0..4 keep 1.1
            float speed = 1.1f;
            // The table matches the Sanskrit listener: 0 gives 0.8, 1 gives 1.0, 2 gives 1.1, 3
            // gives 1.2 and 4 gives 1.4.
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
            TextToSpeech textToSpeech1 = adapter.translatedSpeechEngine;
            if (textToSpeech1 != null) {
                textToSpeech1.setSpeechRate(speed);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechTranslated");
                throw null;
            }

            // Set the pitch
            TextToSpeech textToSpeech2 = adapter.translatedSpeechEngine;
            if (textToSpeech2 != null) {
                textToSpeech2.setPitch(1.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechTranslated");
                throw null;
            }
        } else {
            // On failure no progress listener is attached, so nothing will clear a row's speaking
            // flag through this engine.
            Log.d(adapter.logTag, "TTS Engine facing Error");
        }
    }
}
