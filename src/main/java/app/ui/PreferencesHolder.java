package app.ui;

import android.content.SharedPreferences;

import app.syvidor.ui.SyvidorItem;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/** Holder for preference editors and related state of MainActivity. */
public final class PreferencesHolder {
  public final MainActivity currentMainActivity;
  public SharedPreferences.Editor editSharedPrefsCheckedFavorites;
  public SyvidorItem currentItem;
  public SharedPreferences.Editor editSharedPrefsCheckedSwitches;

  /**
   * Only the activity is set here; both editors and currentItem stay null until assigned.
   */
  public PreferencesHolder(MainActivity activity) {
    this.currentMainActivity = activity;
  }
}
