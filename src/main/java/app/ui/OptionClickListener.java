/*
 * Click listener with an option number fixed at construction; every branch is empty, so a click on
 * a view using it changes nothing.
 */
package app.ui;

import android.view.View;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * The option selects case 0, case 1 or the default branch, but no value leads to a different
     * result.
     */
    public final int option;

    public OptionClickListener(int option) {
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        // Each option only reads the activity's static state; the click has no further effect
        switch (option) {
            case 0:
                {
                    break;
                }
            case 1:
                {
                    break;
                }
            default:
                {
                }
        }
    }
}
