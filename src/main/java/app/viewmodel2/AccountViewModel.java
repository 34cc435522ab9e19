package app.viewmodel2;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.EncryptedData;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.workers.LogWorker;
import com.teldabex.teldabex.workers.TipWorker;

import app.util.AppPreferences;
import app.util.KeystoreCipher;
import app.viewmodel.AccountDeletionViewModel;

import javax.crypto.Cipher;

/**
 * Account hub ViewModel.
 * <p>
 * Exposes:
 * <ul>
 *   <li>Observable verification states for Email, Phone, Identity, and 2FA</li>
 *   <li>Convenience getters for binding row titles and icons</li>
 *   <li>Helpers to decrypt session data via biometrics</li>
 * </ul>
 * Delegates actual backend calls to {@link AccountDeletionViewModel}.
 */
public class AccountViewModel extends AndroidViewModel {

    // ---------------------------------------------------------------------
    // Public State
    // ---------------------------------------------------------------------

    /**
     * Observable Email verification state.
     */
    public LiveData<Boolean> emailStatus;

    /**
     * Observable Phone verification state.
     */
    public LiveData<Boolean> phoneStatus;

    /**
     * Observable Identity verification state.
     */
    public LiveData<Boolean> identityStatus;

    /**
     * Observable Two-Factor Auth verification state.
     */
    public LiveData<Boolean> twoFaStatus;

    /**
     * Decrypted payload after biometric confirmation.
     */
    public LiveData<String> decrypted;

    /**
     * Pending email value.
     */
    public String pendingEmail;
    private final MutableLiveData<Boolean> phoneState;
    // ---------------------------------------------------------------------
    // Dependencies
    // ---------------------------------------------------------------------
    private final KeystoreCipher crypto;
    private MutableLiveData<Boolean> emailState;
    private MutableLiveData<Boolean> identityState;
    private MutableLiveData<Boolean> twoFaState;
    private MutableLiveData<String> decryptedState;
    private AccountDeletionViewModel securityRepository;
    private AppPreferences session;
    /**
     * Optional click handler for action buttons.
     */
    private View.OnClickListener actionListener;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Initializes the ViewModel and wires repository LiveData.
     *
     * @param application Application context used for session, cipher, and repository.
     */
    public AccountViewModel(Application application) {
        super(application);
        // Both the session and the cipher are shared singletons, not owned by this ViewModel.
        session = AppPreferences.getInstance(application);
        crypto = KeystoreCipher.getInstance();
        securityRepository = new AccountDeletionViewModel(application);
        // The four status streams are the repository's LiveData, shared by reference, so its
        // updates reach observers directly. The public fields below point at the same objects.
        emailState = securityRepository.getPinInProgress();
        phoneState = securityRepository.getDeleting();
        identityState = securityRepository.getAccountDeleted();
        twoFaState = securityRepository.getPinVerified();
        // The only stream created here. decryptData is its sole writer in this class.
        decryptedState = new MutableLiveData<>();
        emailStatus = emailState;
        phoneStatus = phoneState;
        identityStatus = identityState;
        twoFaStatus = twoFaState;
        decrypted = decryptedState;
    }

    // ---------------------------------------------------------------------
    // Commands
    // ---------------------------------------------------------------------

    /**
     * Clears the session and stops background work.
     */
    public void signOut() {
        // Clears the session first, then stops both workers. This ViewModel's LiveData keep their
        // last values.
        session.clearAll();
        LogWorker.stopWork();
        TipWorker.stopWork();
    }

    /**
     * Decrypts a stored payload using the provided {@link BiometricPrompt.CryptoObject}.
     *
     * @param cryptoObj     The biometric-bound crypto object.
     * @param encryptedData The encrypted data to decrypt.
     */
    public void decryptData(BiometricPrompt.CryptoObject cryptoObj, EncryptedData encryptedData) {
        // The cipher must come from the CryptoObject unlocked by the biometric prompt for this
        // payload. Only the ciphertext of encryptedData is passed to the decrypt call.
        Cipher cipher = cryptoObj.getCipher();
        String decryptedValue = crypto.decrypt(encryptedData.getCipherText(), cipher);
        decryptedState.postValue(decryptedValue);
    }

    // ---------------------------------------------------------------------
    // Derived Getters
    // ---------------------------------------------------------------------

    /**
     * Background drawable for a status chip based on current verification.
     *
     * @return A drawable resource converted to {@link Drawable}.
     */

    public Drawable getStatusBackground() {
        // Both chip drawables follow the same isVerified check. VERIFIED gives the green
        // background and check icon; any other status gives the red background and danger icon.
        // The application context keeps the lookup independent of any Activity.
        int res = isVerified() ? R.drawable.label_bg_green : R.drawable.label_bg_red;
        return ContextCompat.getDrawable(getApplication().getApplicationContext(), res);
    }

    /**
     * Icon drawable for a status chip based on current verification.
     *
     * @return A drawable resource converted to {@link Drawable}.
     */

    public Drawable getStatusIcon() {
        int res = isVerified() ? R.drawable.ic_check : R.drawable.ic_danger_label;
        return ContextCompat.getDrawable(getApplication().getApplicationContext(), res);
    }

    // ---------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------

    /**
     * Invokes the configured action listener.
     *
     * @param view Source view.
     */
    public void onActionClick(View view) {
        // Does nothing until setActionListener has been called.
        if (actionListener != null) actionListener.onClick(view);
    }

    /**
     * Stores the pending value and passes it to the repository for PIN verification.
     *
     * @param email Email to store as pending.
     */
    public void setPendingEmail(String email) {
        // The value is stored before verifyPin runs, so pendingEmail is set even if that call
        // throws.
        this.pendingEmail = email;
        securityRepository.verifyPin(email);
    }

    /**
     * Delegates to the repository to start account deletion.
     */
    public void refreshStatus() {
        securityRepository.deleteAccount();
    }

    /**
     * Convenience accessor for user's current email.
     *
     * @return User's email.
     */
    public String getEmail4() {
        // Reads the session user on every call, so the result follows the latest stored user
        // rather than a snapshot.
        return session.getUser().getEmail();
    }

    /**
     * Provides direct access to encrypted session payload.
     *
     * @return Encrypted data from session.
     */
    public EncryptedData getEncryptedData() {
        return session.getEncryptedData();
    }

    /**
     * Exposes the cipher helper for view fragments that need to decrypt.
     *
     * @return Singleton {@link KeystoreCipher} instance.
     */
    public KeystoreCipher getCrypto() {
        return crypto;
    }

    /**
     * Convenience accessor for user's name.
     *
     * @return Full or display name from session.
     */
    public String getName2() {
        return session.getUser().getName();
    }

    /**
     * Current verification status from session user.
     *
     * @return {@link User.VerificationStatus} value.
     */
    public User.VerificationStatus getVerificationStatus2() {
        return session.getUser().getVerificationStatus();
    }

    /**
     * Whether fingerprint authentication is enabled.
     *
     * @return true if fingerprint authentication is enabled.
     */
    public boolean isFullyVerified() {
        return session.isFingerprintEnabled();
    }

    /**
     * Whether the account is verified (enum check).
     *
     * @return true if status is {@link User.VerificationStatus#VERIFIED}.
     */
    public boolean isVerified() {
        // Only VERIFIED counts. Every other status, including null, yields false.
        return session.getUser()
                .getVerificationStatus() == User.VerificationStatus.VERIFIED;
    }

    /**
     * Registers a click listener for action buttons.
     *
     * @param listener Listener to attach.
     */
    public void setActionListener(View.OnClickListener listener) {
        this.actionListener = listener;
    }
}
