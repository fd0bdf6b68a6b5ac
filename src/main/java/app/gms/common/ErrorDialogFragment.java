/*
 * A dialog fragment that shows a supplied Dialog, or a blank AlertDialog built on demand when none
 * is set, and passes cancellation to an optional listener. Callers set dialog and cancelListener
 * before calling show, which adds the fragment in its own transaction.
 */
package app.gms.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends androidx.fragment.app.DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    /**
     * With no supplied dialog, mShowsDialog is cleared, and the fallback AlertDialog is built once
     * from the fragment's context and reused on later calls. checkNotNull fails if the fragment
     * has no context yet.
     */
    @Override
    public final Dialog onCreateDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.mShowsDialog = false;
            if (this.alertDialog == null) {
                Context context = getContext();
                Preconditions.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    /**
     * Adds this fragment under the given tag in a new transaction, after mDismissed and mShownByMe are set.
     */
    public final void show(FragmentManager fragmentManager, String tag) {
        this.mDismissed = false;
        this.mShownByMe = true;
        fragmentManager.getClass();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commitInternal(false);
    }

    /**
     * Cancellation is ignored when cancelListener is null.
     */
    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
