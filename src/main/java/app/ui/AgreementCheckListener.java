package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.menu.LanguageChangeListener;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.Agreement;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/** Listener that opens the agreement screen when the agreement has not been accepted. */
public final class AgreementCheckListener implements LanguageChangeListener {
  public final MainActivity activity;
  public boolean agreementOpened;

  public AgreementCheckListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLanguageChecked(boolean checked) {
    // Set before finishing, so a later onDismissed does not open the agreement screen a second
    // time.
    agreementOpened = true;
    MainActivity mainActivity = activity;
    mainActivity.startActivity(new Intent(mainActivity, Agreement.class));
    mainActivity.finish();
  }

  @Override
  public void onDismissed() {
    // Opens the agreement screen unless it was accepted or has already been opened
    SharedPreferences agreementPrefs =
        activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
    // A missing key reads as false, so the screen keeps opening until the agreement is stored as
    // accepted.
    boolean isChecked = agreementPrefs.getBoolean("IS_AGREEMENT_YES", false);
    if (!isChecked && !agreementOpened) {
      activity.startActivity(new Intent(activity, Agreement.class));
      activity.finish();
    }
  }
}
