// Stand-in for AppCompat's AlertController.AlertParams (also compat.DialogParams, e.i_2): extra dialog settings applied on create.
package alert;

import android.content.DialogInterface;

public class AlertParams {
    /** Icon resource; c is the same setting under its short name. */
    public int iconId;
    public int c;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    public int checkedItem = -1;
    public boolean singleChoice;
}
