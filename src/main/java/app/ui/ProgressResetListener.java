/*
 * Clears saved reading progress when a confirmation dialog button is pressed. Kind 0 only
 * dismisses the dialog. Any other kind clears every chapter and verse switch and sets the progress
 * fields of the ProgressReport held by resetButtonListener to zero. It then posts a
 * ProgressStepRunnable, reloads chapter progress, shows a toast, recreates the activity and
 * dismisses the dialog. Each commit is synchronous, so the cleared values are stored before
 * loadAdhyayaProgress runs.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import app.menu.AppConstants;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

/** Listener for resetting progress data in progress report. */
public final class ProgressResetListener implements DialogInterface.OnClickListener {
  public final ResetProgressClickListener resetButtonListener;
  public final int kind;

  public ProgressResetListener(ResetProgressClickListener resetButtonListener, int kind) {
    this.kind = kind;
    this.resetButtonListener = resetButtonListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
        dialog.dismiss();
        break;
      default:
        // The field is static, so this value survives the recreate call below.
        ProgressReport.restartOnBack = true;
        Object target = resetButtonListener.target;
        // resetButtonListener.target must be a ProgressReport, or this cast throws
        // ClassCastException.
        ProgressReport activity = (ProgressReport) target;
        SharedPreferences preferences =
            activity.getSharedPreferences("CHECKED_SWITCHES_NAV_MENU", Context.MODE_PRIVATE);
        SharedPreferences.Editor switchesEditor = preferences.edit();

        // For chapter i, counted from 0, this clears key "Switch"+i in the menu file. It then
        // clears keys Switch0 to SwitchN, inclusive, in file CHECKED_SWITCHES_ADHYAYA+(i+1), where
        // N is chapterVerseCounts.get(i). E.g. N = 47 clears 48 keys.
        int index = 0;
        int size = AppConstants.chapterVerseCounts.size();
        while (index < size) {
          switchesEditor.putBoolean("Switch" + index, false);
          // commit writes each key synchronously before the loop moves on.
          switchesEditor.commit();
          int switchKey = index + 1;
          SharedPreferences switchPrefs =
              activity.getSharedPreferences(
                  "CHECKED_SWITCHES_ADHYAYA" + switchKey, Context.MODE_PRIVATE);
          SharedPreferences.Editor switchEditor = switchPrefs.edit();
          // Unboxes the stored count, so a null entry in chapterVerseCounts would throw
          // NullPointerException here.
          int lastSyvidorIndex = ((Integer) AppConstants.chapterVerseCounts.get(index)).intValue();
          int syvidorIndex = 0;
          while (syvidorIndex <= lastSyvidorIndex) {
            StringBuilder sb = new StringBuilder("Switch");
            sb.append(syvidorIndex);
            String key = sb.toString();
            switchEditor.putBoolean(key, false);
            switchEditor.commit();
            syvidorIndex++;
          }
          index = switchKey;
        }

        // Both progress fields go back to 0, and the toggle is unchecked before the screen is
        // redrawn.
        activity.progressPercent = 0;
        activity.shownProgress = 0;
        activity.displayFormatToggle.setChecked(false);

        Handler handler = new Handler();
        // The runnable gets the activity, 0, the same handler and 10, and that handler posts it to
        // run after 10 ms.
        ProgressStepRunnable restartRunnable = new ProgressStepRunnable(activity, 0, handler, 10);
        handler.postDelayed(restartRunnable, 10);

        activity.loadAdhyayaProgress();

        Toast.makeText(activity, activity.getString(R.string.progress_reset_complete), Toast.LENGTH_SHORT).show();
        // recreate rebuilds the activity, and the dialog is dismissed only after that call.
        activity.recreate();
        dialog.dismiss();
        break;
    }
  }
}
