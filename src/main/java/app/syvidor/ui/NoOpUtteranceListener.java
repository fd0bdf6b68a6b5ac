/*
 * Utterance listener that ignores every event: each callback only checks that the utterance id is
 * non-null and throws otherwise. SanskritTtsInitListener attaches it to the Sanskrit engine.
 */
package app.syvidor.ui;

import android.speech.tts.UtteranceProgressListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpUtteranceListener extends UtteranceProgressListener {
    @Override
    public final void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
    }

    @Override
    public final void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
    }

    @Override
    public final void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
    }
}
