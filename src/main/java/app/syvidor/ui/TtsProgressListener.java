package app.syvidor.ui;

import android.speech.tts.UtteranceProgressListener;

import kotlin.jvm.internal.Intrinsics;

public final class TtsProgressListener extends UtteranceProgressListener {
    public TtsProgressListener(SyvidorAdapter adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final SyvidorAdapter adapter;
    public final ItemHolder holder;

    /**
     * Clears speaking for the item at the holder's current position, which can be another item if
     * the holder was rebound; only syvidorView is redrawn. The engine calls this on its own
     * thread, so both run on the main thread.
     */
    @Override
    public final void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "s");
        this.holder.syvidorView.post(() -> {
            this.adapter.getRecyclerModelList().get(this.holder.getPosition()).speaking = false;
            this.holder.syvidorView.invalidate();
        });
    }

    /**
     * Errors leave the item's speaking flag set.
     */
    @Override
    public final void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "s");
    }

    @Override
    public final void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "s");
    }
}
