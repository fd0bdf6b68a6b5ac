package app.ui;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Wrapper for AppSettings to hold reference. */
public final class AppSettingsRef implements InstallStateUpdatedListener {
  public final AppSettings settings;

  /**
   * Registered with the update manager's listeners when the settings screen checks for an update.
   */
  public AppSettingsRef(AppSettings settings) {
    this.settings = settings;
  }
}
