// Stand-in for play-services-auth (not served here): a client bound to an activity and its options.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * The request to start for a sign-in; its result goes to GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class);
    }

    /**
     * No account is kept on the device here, so signing out is complete at once.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
