package app.syvidor.ui;

import android.speech.tts.UtteranceProgressListener;

import com.google.android.gms.internal.play_billing.b2_2;

/**
 * Ignores start, done and error; it serves the Sanskrit engine, whose progress updates no item
 * state.
 */
public final class NoOpUtteranceListener extends UtteranceProgressListener {
    @Override
    public final void onStart(String utteranceId) {
        b2_2.i(utteranceId, "utteranceId");
    }

    @Override
    public final void onDone(String utteranceId) {
        b2_2.i(utteranceId, "utteranceId");
    }

    @Override
    public final void onError(String utteranceId) {
        b2_2.i(utteranceId, "utteranceId");
    }
}
