// Stand-in for AndroidX FragmentManager's transaction (BackStackRecord): adds dialog fragments.
package androidx.fragment.app;

import android.app.Dialog;

import java.util.ArrayList;

public class a_2 {
    private final FragmentManager manager;
    private final ArrayList<m_2> added = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Queues adding the fragment under the tag (op 1 = add). */
    public void e(int containerId, m_2 fragment, String tag, int op) {
        added.add(fragment);
    }

    /** Commits: each added fragment creates its dialog and shows it when it shows dialogs. */
    public void d(boolean allowStateLoss) {
        for (m_2 fragment : added) {
            fragment.manager = manager;
            Dialog dialog = fragment.M();
            if (fragment.g0 && dialog != null) {
                dialog.setOnCancelListener(fragment);
                dialog.setOnDismissListener(fragment);
                fragment.shown = dialog;
                dialog.show();
            }
        }
        added.clear();
    }
}
