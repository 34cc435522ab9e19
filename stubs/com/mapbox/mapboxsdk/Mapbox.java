// Stand-in for the Mapbox Maps SDK entry point (not served here): keeps the access token, renders no tiles.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null || (accessToken != null && !accessToken.equals(instance.accessToken))) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        }
        return instance;
    }

    public static String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
