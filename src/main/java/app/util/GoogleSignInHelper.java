/*
 * Small helpers around Google sign-in: a logged-in check that reads a stored preference flag, and
 * a sign-out that ends the Google client session and then runs the caller's action on completion.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.tasks.Task;

import app.callback.Action;

public class GoogleSignInHelper {

    /**
     * The answer comes only from AppPreferences.wasSeeingInactiveDialog, not from any Google
     * account lookup.
     */
    public static boolean isLoggedIn(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        return appPreferences.wasSeeingInactiveDialog();
    }

    public static void onSignOut(String currentOwner) {

    }

    public static void clearAccount(Context context, String keyName) {

    }

    /**
     * signOutComplete runs whenever the task listener fires, because onSignOutComplete ignores the
     * task result.
     */
    public static void signOut(Activity activity, Action signOutComplete) {
        // The options request no scopes or profile fields; the client built from them is used only
        // to sign out.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                .build();

        GoogleSignIn.getClient(activity, gso)
                .signOut()
                .addOnCompleteListener(activity, task -> onSignOutComplete(signOutComplete, task));
    }

    private static void onSignOutComplete(Action signOutComplete, Task<Void> task) {

        signOutComplete.run();
    }
}
