// Stand-in for AndroidX DialogFragment: a dialog owned by a FragmentManager's screen.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class m_2 implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** Whether the dialog from M() is shown. */
    public boolean g0 = true;
    /** Dismissed. */
    public boolean m0_3;
    /** Shown through show(). */
    public boolean n0;
    FragmentManager manager;
    Dialog shown;

    /** Creates the dialog; subclasses override it. */
    public Dialog M() {
        return new Dialog(j());
    }

    /** The context of the screen this fragment is added to, or null before. */
    public Context j() {
        return manager == null ? null : manager.getActivity();
    }

    public void show(FragmentManager fragmentManager, String tag) {
        this.m0_3 = false;
        this.n0 = true;
        a_2 transaction = new a_2(fragmentManager);
        transaction.e(0, this, tag, 1);
        transaction.d(false);
    }

    public void dismiss() {
        m0_3 = true;
        if (shown != null) {
            shown.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        m0_3 = true;
    }
}
