// Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener (Play In-App Updates); its callers implement no method.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
}
