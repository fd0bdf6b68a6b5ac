package app.syvidor.ui;

import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import com.google.android.gms.internal.play_billing.b2_2;

/**
 * Starts both engines when the user checks the button and stops both when the user unchecks it.
 */
public final class SpeakCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SyvidorItem model;
    public final ItemHolder holder;
    public final SyvidorAdapter adapter;
    public final String sanskritText;
    public final String translatedText;

    public SpeakCheckListener(SyvidorItem model, ItemHolder holder, SyvidorAdapter adapter, String sanskritText, String translatedText) {
        this.model = model;
        this.holder = holder;
        this.adapter = adapter;
        this.sanskritText = sanskritText;
        this.translatedText = translatedText;
    }

    /**
     * isPressed is false for programmatic setChecked calls, so only user taps start or stop
     * speech.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SyvidorItem model = this.model;
        b2_2.i(model, "$recyclerModel");
        ItemHolder holder = this.holder;
        b2_2.i(holder, "$holder");
        SyvidorAdapter adapter = this.adapter;
        b2_2.i(adapter, "this$0");
        String sanskritText = this.sanskritText;
        b2_2.i(sanskritText, "$finalPureSanskritOriginalSyvidor");
        String translatedText = this.translatedText;
        b2_2.i(translatedText, "$finalPureTranslatedSyvidor");

        // Speaking
        if (compoundButton.isPressed() && isChecked) {
            model.speaking = true;
            holder.speakAnimation.e();

            // Speaking Sanskrit
            TextToSpeech textToSpeech = adapter.sanskritSpeechEngine;
            // A missing engine throws after the model is already marked speaking.
            if (textToSpeech != null) {
                // QUEUE_FLUSH empties only this engine's queue; the translated text goes to a
                // separate engine.
                textToSpeech.speak(sanskritText, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                b2_2.P("textToSpeechSanskrit");
                throw null;
            }

            // Speaking Translated Syvidor
            TextToSpeech textToSpeechTranslated = adapter.translatedSpeechEngine;
            if (textToSpeechTranslated != null) {
                textToSpeechTranslated.speak(translatedText, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                b2_2.P("textToSpeechTranslated");
                throw null;
            }

        } else if (compoundButton.isPressed() && !compoundButton.isChecked()) {
            // compoundButton.isChecked() equals the isChecked argument inside this callback.
            model.speaking = false;

            // Stop speaking
            TextToSpeech textToSpeech = adapter.sanskritSpeechEngine;
            if (textToSpeech != null) {
                textToSpeech.stop();
            } else {
                b2_2.P("textToSpeechSanskrit");
                throw null;
            }

            TextToSpeech textToSpeechTranslated = adapter.translatedSpeechEngine;
            if (textToSpeechTranslated != null) {
                textToSpeechTranslated.stop();
            } else {
                b2_2.P("textToSpeechTranslated");
                throw null;
            }
        }
    }
}
