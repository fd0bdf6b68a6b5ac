// Stand-in for the Play asset delivery state-update receiver: hands each broadcast's extras to its listeners.
package app.oblanex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class IntentHandler {

    public final List<Consumer<Bundle>> listeners = new ArrayList<>();

    public void deliver(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        for (Consumer<Bundle> listener : new ArrayList<>(this.listeners)) {
            listener.accept(extras);
        }
    }
}
