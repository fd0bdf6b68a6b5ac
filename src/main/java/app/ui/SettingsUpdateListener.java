package app.ui;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** The settings screen's listener for update install states; it holds the screen. */
public final class SettingsUpdateListener implements InstallStateUpdatedListener {
  public final AppSettings settings;

  /**
   * Registered with the update manager's listeners when the settings screen checks for an update.
   */
  public SettingsUpdateListener(AppSettings settings) {
    this.settings = settings;
  }
}
