// Stand-in for Play Core in-app update (not served here): told when a download changes state.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
