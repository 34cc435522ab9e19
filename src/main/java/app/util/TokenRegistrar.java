/*
 * Obtains the Firebase messaging token and registers it with the backend by PUT to userTokenUrl
 * plus the token, saving the data field of the reply through savePrivateKey. requestToken does
 * nothing when a value is already stored; otherwise the token task leads to registerToken, whose
 * success listener stores the reply and runs the success callback, and whose error listener runs
 * the failure callback. resetAndRegister clears the stored value before registering.
 * setFailureCallback returns this so it can be chained after create.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import app.network.ApiRequest;
import app.network.RequestClient;

public class TokenRegistrar {

    private Context context;
    private AppPreferences userStore;
    private Runnable failureCallback;
    private Runnable successCallback;

    public TokenRegistrar(Context context) {
        this.context = context;
        userStore = AppPreferences.getInstance(context);
    }

    /**
     * Any outcome other than the task.isSuccessful() branch reaches the failure callback, so callers hear
     * about every failed lookup.
     */
    private void onTokenTaskComplete(Task<String> task) {
        // A task that failed without being canceled takes neither branch; its failure callback
        // comes from the OnFailureListener that requestToken adds.
        if (task.isSuccessful()) {
            String token = task.getResult();
            registerToken(token);
        } else if (task.isCanceled()) {
            notifyFailure();
        }
    }

    private void onRegisterResponse(JSONObject response) {
        // optString yields "" when data is missing, and that empty value is stored; requestToken
        // treats empty as absent, so its next call registers again.
        String token = response.optString("data");
        userStore.savePrivateKey(token);
        notifySuccess();
    }

    private void notifyFailure() {
        if (failureCallback != null) {
            failureCallback.run();
        }
    }

    private void notifySuccess() {
        if (successCallback != null) {
            successCallback.run();
        }
    }

    public void requestToken() {
        String token = userStore.getPrivateKey();
        // A non-empty stored value means registration already succeeded, so no token is fetched
        // and neither callback runs.
        if (!TextUtils.isEmpty(token)) {
            return;
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> onTokenTaskComplete(task))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        notifyFailure();
                        // Besides the callback, the user sees a short toast on failure.
                        ViewUtil.showShortToast(context, "Could not connect to Google services");
                    }
                });
    }

    public void registerToken(String token) {
        // The token travels in the URL path rather than in a request body.
        String url = ApiConstants.userTokenUrl + "/" + token;
        ApiRequest request = new ApiRequest.RequestBuilder(context, url)
                .setMethod(Request.Method.PUT).setTimeout(5000)
                .onSuccess(createResponseListener())
                .onError(createErrorListener())
                .build();
        RequestClient.getInstance(context).add(request);
    }

    public void resetAndRegister(String token) {
        // Clearing first means a failed registration leaves nothing stored, so a later
        // requestToken fetches and registers again.
        userStore.savePrivateKey(null);
        registerToken(token);
    }

    public static TokenRegistrar create(Context context) {
        return new TokenRegistrar(context);
    }

    private void onRegisterError(VolleyError error) {
        notifyFailure();
    }

    private Response.ErrorListener createErrorListener() {
        return error -> onRegisterError(error);
    }

    private Response.Listener<JSONObject> createResponseListener() {
        return response -> onRegisterResponse(response);
    }

    /**
     * Returns this so the callback can be chained onto create or the constructor.
     */
    public TokenRegistrar setFailureCallback(Runnable failureCallback) {
        this.failureCallback = failureCallback;
        return this;
    }
}
