/*
 * Handles PIN changes directly through PinChangeApi and password resets through the UserApi
 * singleton. The class implements UserApi's LogoutListener and ResetListener, so UserApi reports
 * back into this object. requestResetOtp passes itself to checkLogout, and onLoggedOut shows the
 * OTP-sent message; resetPassword passes itself to UserApi.resetPassword, and onReset fires
 * success. Each entry point raises loading, each listener or callback clears it, and errors are
 * shown as short toasts.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.pinchange.PinChangeRequest;
import com.teldabex.teldabex.models.pinchange.PinChangeResetResponse;

import app.util.AppPreferences;
import app.util.ViewUtil;

import app.network.RetrofitClient;
import app.network.UserApi;

import api.PinChangeApi;

public class PinChangeViewModel implements UserApi.LogoutListener, UserApi.ResetListener{

    private final UserApi otpManager;
    private final AppPreferences session;
    private final Context context;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> success;
    private final PinChangeApi pinService;

    public PinChangeViewModel(Application context){
        otpManager = UserApi.getInstance(context);
        session = AppPreferences.getInstance(context);
        this.context = context;
        loading = new MutableLiveData<>();
        success = new MutableLiveData<>();
        pinService = RetrofitClient.getInstance().createService(PinChangeApi.class);
    }

    /**
     * Clears loading and shows the message as a short toast, exactly as onError does.
     */
    @Override
    public void onError2(String error) {
        loading.postValue(false);
        ViewUtil.showShortToast(context, error);
    }

    /**
     * success is set only when the body is present and reports isSuccess. Otherwise the first
     * error from the body is shown, or a default message when there is no body.
     */
    public void changePin(String oldPin, String newPin) {
        loading.postValue(true);
        PinChangeRequest request = new PinChangeRequest(oldPin, newPin);
        pinService.changePin(request).enqueue(new retrofit2.Callback<PinChangeResetResponse>() {
            @Override
            public void onFailure(retrofit2.Call<PinChangeResetResponse> call, Throwable t) {
                loading.postValue(false);
                ViewUtil.showShortToast(context, context.getString(R.string.default_internet_error_response_msg));
            }

            @Override
            public void onResponse(retrofit2.Call<PinChangeResetResponse> call, retrofit2.Response<PinChangeResetResponse> response) {
                // loading is cleared before any branch, so every response, including an
                // unsuccessful status, ends the loading state.
                loading.postValue(false);
                if(response.isSuccessful()) {
                    if(response.body() != null && response.body().isSuccess()) {
                        success.postValue(true);

                    }else if(response.body() != null) {
                        ViewUtil.showShortToast(context, response.body().getErrors().get(0));
                    }else {
                        ViewUtil.showShortToast(context, context.getString(R.string.default_unsuccessful_response_msg));
                    }
                }else {
                    //error
                    ViewUtil.showShortToast(context, context.getString(R.string.default_unsuccessful_response_msg));
                }
            }
        });
    }

    @Override
    public void onReset() {
        loading.postValue(false);
        success.postValue(true);

    }

    public void resetPassword(String otp, String password) {
        loading.postValue(true);
        // The email is read from the stored user at call time, so a user must be in preferences
        // before either reset step runs.
        String email = session.getUser().getEmail();
        otpManager.resetPassword(email,otp,password,this);
    }

    @Override
    public void onLoggedOut() {
        loading.postValue(false);
        ViewUtil.showToast(context, context.getString(R.string.reset_otp_sent_success_msg), true);
    }

    public void requestResetOtp() {
        loading.postValue(true);
        String email = session.getUser().getEmail();
        otpManager.checkLogout(email,this);
    }

    @Override
    public void onError(String message) {
        loading.postValue(false);
        ViewUtil.showShortToast(context,message);
    }
}
