package app.ui;

import android.content.Intent;
import android.view.View;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.Agreement;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.menu.ThemeUtils;

/**
 * Click listener chosen by kind. Kind 4 is the Agreement screen's agree button: it stores the
 * acceptance, ends the first-run state, and reopens MainActivity with IS_AGREEMENT_DONE; setting
 * ThemeUtils.startupWorkPending again lets that MainActivity greet the reader.
 */
public final class AgreeClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public AgreeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            Agreement agreement = (Agreement) target;
            agreement.getSharedPreferences("APPLICATION", 0).edit()
                    .putBoolean("IS_AGREEMENT_YES", true)
                    .putBoolean("isAppFirstRunEver", false)
                    .commit();
            ThemeUtils.startupWorkPending = true;
            agreement.startActivity(new Intent(agreement, MainActivity.class).putExtra("IS_AGREEMENT_DONE", true));
            agreement.finish();
        }
    }
}
