package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/** Kind 2: a tap on the About screen's copyright line shows that text as a toast. */
public final class CopyrightClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String text;
    public final int kind;

    public CopyrightClickListener(Activity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
