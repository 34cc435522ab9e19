package auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.viewmodel.PinChangeViewModel;

/**
 * The PIN change and reset screen's view model. The work is done by {@link PinChangeViewModel}:
 * its loading and success streams are exposed here as they are.
 */
public class PinResetViewModel extends AndroidViewModel {

    private final PinChangeViewModel repository;

    public final LiveData<Boolean> loading;

    /**
     * True once the PIN has been changed or reset.
     */
    public final LiveData<Boolean> status;

    public PinResetViewModel(@NonNull Application application) {
        super(application);
        repository = new PinChangeViewModel(application);
        loading = repository.loading;
        status = repository.success;
    }

    public void changePin(String oldPin, String newPin) {
        repository.changePin(oldPin, newPin);
    }

    /**
     * Sets a new PIN with the 6-digit code mailed by sendPinResetRequest.
     */
    public void resetPin(String resetCode, String newPin) {
        repository.resetPassword(resetCode, newPin);
    }

    /**
     * Mails the signed-in user a code for resetPin.
     */
    public void sendPinResetRequest() {
        repository.requestResetOtp();
    }
}
