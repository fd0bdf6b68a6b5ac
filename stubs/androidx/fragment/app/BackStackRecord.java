// Stand-in for AndroidX BackStackRecord, the FragmentManager's transaction: adds dialog fragments.
package androidx.fragment.app;

import android.app.Dialog;

import java.util.ArrayList;

public class BackStackRecord {
    private final FragmentManager manager;
    private final ArrayList<DialogFragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Queues adding the fragment under the tag (op 1 = add). */
    public void doAddOp(int containerId, DialogFragment fragment, String tag, int op) {
        added.add(fragment);
    }

    /** Commits: each added fragment creates its dialog and shows it when it shows dialogs. */
    public void commitInternal(boolean allowStateLoss) {
        for (DialogFragment fragment : added) {
            fragment.manager = manager;
            Dialog dialog = fragment.onCreateDialog();
            if (fragment.mShowsDialog && dialog != null) {
                dialog.setOnCancelListener(fragment);
                dialog.setOnDismissListener(fragment);
                fragment.shown = dialog;
                dialog.show();
            }
        }
        added.clear();
    }
}
