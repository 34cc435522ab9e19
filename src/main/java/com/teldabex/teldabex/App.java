/*
 * Keeps a static reference to the running Application for code that has no Context. It also tracks
 * every activity in a list, in creation order, from its creation until its destruction. The finish
 * helpers walk that list and finish activities by exact class: either those in a given set or
 * those outside it. Classes in the excluded set are always spared. instance is set only in
 * onCreate, so the static accessors work only after the Application has been created.
 */
package com.teldabex.teldabex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The application: a static handle on itself for code without a Context, the app's WorkManager,
 * and the list of open activities so that a flow can close the screens it opened.
 */
public class App extends Application implements Configuration.Provider {
    private static App instance;

    /**
     * Filled and emptied only by the lifecycle callbacks registered in onCreate.
     * Application.onCreate runs before any activity is created, so none is missed.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Set<Class<?>> excludedActivities = new HashSet<>();

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static WorkManager getWorkManager() {
        return WorkManager.getInstance(instance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Finishes the open activities whose class is (keep == false) or is not (keep == true) in the
     * set. Activities of an excluded class are never finished here.
     */
    private void finish(Set<? extends Class> classes, boolean keep) {
        // Loops over a copy, so changes to the list while activities are finishing do not disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            Class<?> type = activity.getClass();
            // Classes must match exactly. With the set {A} and open activities A and B, keep false
            // finishes A and keep true finishes B. A subclass of A counts as not in the set.
            if (classes.contains(type) != keep && !excludedActivities.contains(type)) {
                activity.finish();
            }
        }
    }

    public void finishActivities(Set<? extends Class> classes) {
        finish(classes, false);
    }

    public void clearActivities(Set<? extends Class> classes) {
        finish(classes, false);
    }

    /**
     * Behaves exactly like finishActivities: it finishes the open activities of the given classes.
     */
    public void registerActivities(Set<? extends Class> classes) {
        finish(classes, false);
    }

    public void clearActivitiesExcept(Set<? extends Class> classes) {
        finish(classes, true);
    }

    public void keepActivities(Set<? extends Class> classes) {
        finish(classes, true);
    }

    public void setExcludedActivities(Set<Class<?>> classes) {
        // The given set itself is stored, not a copy, so later changes the caller makes to it
        // apply to the next finish call.
        excludedActivities = classes;
    }
}
