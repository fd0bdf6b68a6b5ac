package app.ui;

import android.content.SharedPreferences;

import app.syvidor.ui.SyvidorItem;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/** Holder for preference editors and related state of MainActivity. */
public final class PreferencesHolder {
  public final MainActivity activity;
  public SharedPreferences.Editor secondaryEditor;
  public SyvidorItem settingsModel;
  public SharedPreferences.Editor mainEditor;

  /**
   * Only the activity is set here; both editors and settingsModel stay null until assigned.
   */
  public PreferencesHolder(MainActivity activity) {
    this.activity = activity;
  }
}
