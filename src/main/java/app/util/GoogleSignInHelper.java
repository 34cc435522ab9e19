package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import m8.g_2;

import app.callback.Action;

public class GoogleSignInHelper {

    public static boolean isLoggedIn(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        return appPreferences.wasSeeingInactiveDialog();
    }

    public static void onSignOut(String currentOwner) {

    }

    public static void clearAccount(Context context, String keyName) {

    }

    /**
     * signInComplete runs whenever the task listener fires, because onSignInComplete ignores the
     * task result.
     */
    public static void signIn(Activity activity, Action signInComplete) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                .a();

        GoogleSignIn.a(activity, gso)
                .u()
                .b(activity, task -> onSignInComplete(signInComplete, task));
    }

    private static void onSignInComplete(Action signInComplete, g_2 task) {
        signInComplete.run();
    }
}
