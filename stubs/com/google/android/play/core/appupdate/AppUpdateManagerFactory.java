// Stand-in for Play Core in-app update (not served here): an app outside the store, which never has an update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Ignores the context; the manager reports no update, fails completeUpdate and never starts a flow
 * or notifies listeners, unlike Play Core's, which queries the Play Store.
 */
public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager();
    }

    private static class NoUpdateManager implements AppUpdateManager {
        private final Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forException(new IllegalStateException("No update has been downloaded"));
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
            return false;
        }
    }
}
