// Stand-in for AndroidX DialogFragment: a dialog owned by a FragmentManager's screen.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** Whether the dialog from onCreateDialog() is shown. */
    public boolean mShowsDialog = true;
    /** Dismissed. */
    public boolean mDismissed;
    /** Shown through show(). */
    public boolean mShownByMe;
    FragmentManager manager;
    Dialog shown;

    /** Creates the dialog; subclasses override it. */
    public Dialog onCreateDialog() {
        return new Dialog(getContext());
    }

    /** The context of the screen this fragment is added to, or null before. */
    public Context getContext() {
        return manager == null ? null : manager.getActivity();
    }

    public void show(FragmentManager fragmentManager, String tag) {
        this.mDismissed = false;
        this.mShownByMe = true;
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commitInternal(false);
    }

    public void dismiss() {
        mDismissed = true;
        if (shown != null) {
            shown.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mDismissed = true;
    }
}
