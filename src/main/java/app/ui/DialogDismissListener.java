/*
 * Dismisses the dialog for every option and for any button pressed. Option 3 first checks that the
 * dialog is not null, and any value outside 0 to 3 falls to default, which also dismisses.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/** Dialog listener that simply dismisses the dialog. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
  /**
   * Only option 3 changes what onClick does, by adding its null check.
   */
  public final int option;

  public DialogDismissListener(int option) {
    this.option = option;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (option) {
      case 0:
      case 1:
      case 2:
        dialog.dismiss();
        break;
      case 3:
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        break;
      default:
        dialog.dismiss();
        break;
    }
  }
}
