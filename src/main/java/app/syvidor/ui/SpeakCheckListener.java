/*
 * Handles a speak toggle on a list item. A user press that checks it marks the item as speaking,
 * plays the item's speak animation and then starts the Sanskrit engine before the translated one.
 * A user press that unchecks it clears the flag and stops both engines. Changes made while the
 * button is not pressed fall into neither branch and do nothing. Both engine fields on the adapter
 * must be set, or the listener throws.
 */
package app.syvidor.ui;

import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SyvidorItem model;
    public final ItemHolder holder;
    public final SyvidorAdapter adapter;
    /**
     * Captured when the listener is built, so later presses speak these exact strings.
     */
    public final String sanskritText;
    public final String translatedText;

    public SpeakCheckListener(SyvidorItem model, ItemHolder holder, SyvidorAdapter adapter, String sanskritText, String translatedText) {
        this.model = model;
        this.holder = holder;
        this.adapter = adapter;
        this.sanskritText = sanskritText;
        this.translatedText = translatedText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SyvidorItem model = this.model;
        // These null checks run before the pressed test, so a null captured value throws even for
        // a change that would otherwise be ignored.
        Intrinsics.checkNotNullParameter(model, "$recyclerModel");
        ItemHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        SyvidorAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String sanskritText = this.sanskritText;
        Intrinsics.checkNotNullParameter(sanskritText, "$finalPureSanskritOriginalSyvidor");
        String translatedText = this.translatedText;
        Intrinsics.checkNotNullParameter(translatedText, "$finalPureTranslatedSyvidor");

        // Speaking
        if (compoundButton.isPressed() && isChecked) {
            // The flag is set before either engine is called. TtsProgressListener on the
            // translated engine clears it when an utterance finishes.
            model.speaking = true;
            holder.speakAnimation.playAnimation();

            // Speaking Sanskrit
            TextToSpeech textToSpeech = adapter.sanskritSpeechEngine;
            if (textToSpeech != null) {
                // QUEUE_FLUSH empties only this engine's queue; the translated text goes to a
                // separate engine.
                textToSpeech.speak(sanskritText, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechSanskrit");
                throw null;
            }

            // Speaking Translated Syvidor
            TextToSpeech textToSpeechTranslated = adapter.translatedSpeechEngine;
            if (textToSpeechTranslated != null) {
                textToSpeechTranslated.speak(translatedText, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechTranslated");
                throw null;
            }

        } else if (compoundButton.isPressed() && !compoundButton.isChecked()) {
            // Inside this callback the button's isChecked matches the new state, so this branch
            // handles a pressed uncheck.
            model.speaking = false;

            // Stop speaking
            TextToSpeech textToSpeech = adapter.sanskritSpeechEngine;
            if (textToSpeech != null) {
                // Sanskrit is stopped first; if the Sanskrit field is unset, the throw comes
                // before the translated engine is stopped, so that engine keeps speaking.
                textToSpeech.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechSanskrit");
                throw null;
            }

            TextToSpeech textToSpeechTranslated = adapter.translatedSpeechEngine;
            if (textToSpeechTranslated != null) {
                textToSpeechTranslated.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textToSpeechTranslated");
                throw null;
            }
        }
    }
}
