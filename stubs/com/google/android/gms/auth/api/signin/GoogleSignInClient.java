// Stand-in for play-services-auth (not served here): a client bound to an activity and its options.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }
}
