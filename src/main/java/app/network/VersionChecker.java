/*
 * Fetches the current version number from the server and shows an upgrade dialog when it is higher
 * than 85. An unsuccessful reply or a network error sends a fixed message to
 * GoogleSignInHelper.onSignOut.
 */
package app.network;

import android.content.Context;

import app.util.ApiConstants;
import app.util.AppDialogs;
import app.util.GoogleSignInHelper;

public class VersionChecker {
    private final Context context;
    private final RequestClient requestManager;

    private VersionChecker(Context context) {
        this.context = context;
        requestManager = RequestClient.getInstance(context);
    }


    public void checkVersion() {
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.androidVersionUrl)
                .setTimeout(5000)
                .setRetries(3)
                .onSuccess(response -> {
                    boolean isSuccessful = response.optBoolean("success");
                    if (isSuccessful) {
                        // optInt gives 0 when data is missing or not numeric, so no dialog
                        // appears. A value of 86 shows the dialog; 85 does not.
                        int version = response.optInt("data");

                        if (version > 85){
                            AppDialogs.showUpgradeDialog(context);
                        }

                    } else {
                        GoogleSignInHelper.onSignOut("Version could not be fetched");
                    }
                })
                .onError(error -> GoogleSignInHelper.onSignOut("Version could not be fetched"))
                .build();

        requestManager.add(request);
    }


    /**
     * Returns a new checker on every call; the given context is also the one used to show the
     * dialog.
     */
    public static VersionChecker getInstance(Context context) {
        return new VersionChecker(context);
    }


}
