package app.gms.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public class ErrorDialogFragment extends androidx.fragment.app.m_2 {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog M() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.g0 = false;
            if (this.alertDialog == null) {
                Context context = j();
                p4.a_2.d(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    /**
     * Adds this fragment under the given tag in a new transaction, after m0_3 and n0 are set.
     */
    public final void show(FragmentManager fragmentManager, String tag) {
        this.m0_3 = false;
        this.n0 = true;
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.e(0, this, tag, 1);
        transaction.d(false);
    }

    @Override // androidx.fragment.app.m_2, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
