// Stand-in for the Facebook SDK's app-events logger (not served): writes each event to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle parameters) {
        Log.d("AppEventsLogger", name + (parameters == null ? "" : " " + parameters));
    }
}
