// Stand-in for play-services-auth's sign-in screen (not served here): no Google account can be picked, so it returns a cancelled result at once.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result without an account: GoogleSignIn.getSignedInAccountFromIntent reports SIGN_IN_CANCELLED.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
