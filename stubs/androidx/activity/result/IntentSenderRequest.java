// Stand-in for androidx.activity.result.IntentSenderRequest (AndroidX Activity).
package androidx.activity.result;

import android.content.IntentSender;

public final class IntentSenderRequest {
    private final IntentSender intentSender;

    /**
     * Holds only the sender, unlike AndroidX's, which also carries a fill-in intent and flags.
     */
    public IntentSenderRequest(IntentSender intentSender) {
        this.intentSender = intentSender;
    }

    public IntentSender getIntentSender() {
        return intentSender;
    }
}
