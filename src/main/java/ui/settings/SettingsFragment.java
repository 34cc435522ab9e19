package ui.settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.EncryptedData;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;
import com.teldabex.teldabex.ui.setting.SettingsActivity;
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity;
import com.teldabex.teldabex.ui.setting.language.PreferredLanguageActivity;
import com.teldabex.teldabex.views.CustomSwitchPreference;

import app.dialog.DisplaySettingsDialog;
import app.network.UserApi;
import app.util.AppDialogs;
import app.util.AppPreferences;
import app.util.KeystoreCipher;
import app.util.StringUtil;
import app.util.ViewUtil;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class SettingsFragment extends PreferenceFragmentCompat implements UserApi.PinListener {

    AppPreferences userRepository;
    Preference    changePinPref, resetPinPref, verificationPref, displayPref,
                    languagePref, feedbackPref;
    CustomSwitchPreference fingerprintSwitch;
    UserApi presenter;
    String pendingPin;
    SettingsActivity activity;
    KeystoreCipher keyManager;

    private AlertDialog dialog;
    // flag which indicates whether the pin dialog should be shown
    private boolean shouldShowDialog;


    /**
     * on preference create, you can use this to get solid reference to specific preferences
     * which might need extra info added during the preference creation process
     * @param savedInstanceState current saved instance
     * @param rootKey key used to specify the xml used in this
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource for settings
        userRepository = AppPreferences.getInstance(getActivity());
        // Must run before the findPreference calls below. A key missing from the XML gives null,
        // and the next line then throws.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        keyManager = KeystoreCipher.getInstance();

        // pref to change security pin
        changePinPref = findPreference(getString(R.string.key_change_security_pin));
        changePinPref.setOnPreferenceClickListener(this::onChangePinClick);

        // pref to reset security pin
        resetPinPref = findPreference(getString(R.string.key_reset_security_pin));
        resetPinPref.setOnPreferenceClickListener(this::onResetPinClick);

        // pref to submit feedback
        feedbackPref = findPreference(getString(R.string.key_feedback));
        feedbackPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                sendFeedbackEmail();
                return true;
            }
        });

        // pref for account verification
        verificationPref = findPreference(getString(R.string.key_account_verification));
        verificationPref.setOnPreferenceClickListener(this::onVerificationClick);


        // The preference must be a CustomSwitchPreference in the XML, or the cast throws.
        fingerprintSwitch =
                (CustomSwitchPreference) findPreference(getString(R.string.key_fingerprint_switch));

        Preference.OnPreferenceChangeListener listener = this::onFingerprintChange;
        fingerprintSwitch.setOnPreferenceChangeListener(listener);

        // pref for changing display settings
        displayPref = findPreference(getString(R.string.key_display_settings));
        displayPref.setOnPreferenceClickListener(this::onDisplaySettingsClick);

        // pref for setting the app language
        languagePref = findPreference(getString(R.string.key_language));
        languagePref.setOnPreferenceClickListener(this::onLanguageClick);
    }

    /**
     * on click of the language change tab, open the language selection screen
     * @param preference the language preference
     * @return true
     */
    private boolean onLanguageClick(Preference preference) {

        startActivity(new Intent(getActivity(), PreferredLanguageActivity.class));

        return true;
    }

    /**
     * invoked when a preference item which is a switch is changed
     * @param preference the preference which has been changed
     * @param newValue the new value set for the preference
     * @return true indicating success
     */
    private boolean onFingerprintChange(Preference preference, Object newValue) {

        // Only turning the switch on needs the pin check. Returning true lets the switch show "on"
        // at once. The error, invalid and cancel paths turn it back off.
        if ((boolean) newValue) {
            showPinDialog();
        }

        return true;
    }


    @Override
    public void onError(String error) {
        // Pairs with showProgress in onPinEntered, so the spinner ends on every result.
        activity.hideProgress();
        ViewUtil.showShortToast(requireContext(), error);
        // Verification did not pass, so the switch goes back to off.
        fingerprintSwitch.setChecked(false);
    }

    @Override
    public void onPinValid() {
        activity.hideProgress();
        // show fingerprint prompt if valid
        checkBiometricAvailability();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, not in onCreatePreferences, and used only from later callbacks. The cast
        // requires the host to be a SettingsActivity.
        activity = (SettingsActivity) getActivity();
        presenter = UserApi.getInstance(getActivity());
        // Every new view starts able to show the pin dialog again.
        shouldShowDialog = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPinInvalid(String error) {
        activity.hideProgress();
        ViewUtil.showShortToast(this.requireContext(), error);
        fingerprintSwitch.setChecked(false);
    }

    /**
     * when the display settings option has been clicked, show a dialog to perform such
     * @param preference the preference clicked
     * @return true
     */
    private boolean onDisplaySettingsClick(Preference preference) {

        // A local dialog. It hides the pin dialog field of the same name.
        DisplaySettingsDialog dialog = new DisplaySettingsDialog(requireContext());
        dialog.show();
        dialog.setCloseListener((v -> dialog.dismiss()));

        return true;
    }

    /**
     * on pin dialog enter, when the enter button is pressed, verify the pin
     * @param pin the text entered
     * @return true indicating success
     */
    private boolean onPinEntered(String pin) {
        // set default to true;

        shouldShowDialog = true;
        // save current pin
        this.pendingPin = pin;

        activity.showProgress();

        // verify the pin with the api
        presenter.verifyPin(pin, this);

        return true;
    }

    /**
     * on pin dialog cancel, if the event has been cancelled, set preference switch checked state
     * to false
     * @param dialog the pin dialog
     */
    private void onPinDialogCancel(DialogInterface dialog) {
        // set default to true
        shouldShowDialog = true;
        // turn off the fingerprint switch
        fingerprintSwitch.setChecked(false);
    }


    /**
     * check if the biometric hardware is available and show the biometric prompt
     */
    private void checkBiometricAvailability() {
        // Checks for strong (Class 3) biometrics only, since the prompt below uses a
        // keystore-bound CryptoObject.
        int canAuthenticate = BiometricManager.from(requireContext()).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG);
        switch (canAuthenticate) {
            // can authenticate with a biometric method
            case BiometricManager.BIOMETRIC_SUCCESS:
                showBiometricPrompt();
                break;
            // no hardware available, turn off switch state
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                ViewUtil.showShortToast(requireContext(), getString(R.string.biometric_no_hardware_err_msg));
                fingerprintSwitch.setChecked(false);
                break;
            // status unknown, turn switch back to off state
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                ViewUtil.showShortToast(requireContext(), getString(R.string.biometric_status_unknown_err_msg));
                fingerprintSwitch.setChecked(false);
                break;
            // hardware currently unavailable, turn switch back to off state
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                ViewUtil.showShortToast(requireContext(), getString(R.string.biometric_hardware_unvailable_err_msg));
                fingerprintSwitch.setChecked(false);
                break;
            default:
                fingerprintSwitch.setChecked(false);
                break;
        }
    }

    /**
     * create biometric prompt to authenticate user
     * and store the pin encrypted with the cipher of the crypto object
     */
    private void showBiometricPrompt() {

        // The callbacks run on the main thread, so they can update the switch directly.
        Executor executor = ContextCompat.getMainExecutor(requireContext());
        BiometricPrompt biometricPrompt = new BiometricPrompt(this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // turn off change on error
                fingerprintSwitch.setChecked(false);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // store encrypted pin with the crypto object
                storePinWithCipher(Objects.requireNonNull(result.getCryptoObject()));
                // turn on change of state of fingerprint
                fingerprintSwitch.setChecked(true);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_login_setup_for_teldabex))
                .setNegativeButtonText( getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();

        // The cipher is created before the prompt and tied to the "USER_PIN" keystore key. It can
        // only encrypt after this authentication.
        Cipher cipher = keyManager.createEncryptCipher("USER_PIN");
        // use crypto object to store encrypted data
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * show a pin dialog to verify that it is the user of the app requesting the change
     */
    private void showPinDialog() {

        // Stops a second pin dialog from stacking while one is open. onPinEntered or
        // onPinDialogCancel clears the guard.
        if (shouldShowDialog) {

            dialog = AppDialogs.showPinDialog(this.requireContext(), this::onPinEntered);
            dialog.setOnCancelListener(this::onPinDialogCancel);
            dialog.show();
            // set to false since dialog has been shown
            shouldShowDialog = false;
        }
    }

    /**
     * on completion of fingerprint authentication, store the pin encrypted
     * with the cipher of the CryptoObject
     * @param cryptoObject the result of biometric authentication
     */
    private void storePinWithCipher(BiometricPrompt.CryptoObject cryptoObject) {

        Cipher cipher = cryptoObject.getCipher();
        // Depends on pendingPin set in onPinEntered earlier in this flow.
        EncryptedData encryptedPin = keyManager.encrypt(this.pendingPin, cipher);

        userRepository.saveEncryptedData(encryptedPin);
    }

    /**
     * on click change pin preference click listener
     * @param preference the clicked preference
     */
    private boolean onChangePinClick(Preference preference) {

        // show the pin reset change activity if change pin represents false
        Intent changePinIntent = new Intent(getContext(),
                PinResetChangeActivity.class);
        // false opens the change flow. The reset preference below passes true.
        changePinIntent.putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, false);
        startActivity(changePinIntent);
        return true;
    }

    /**
     * on click reset pin preference
     * @param preference the clicked preferenced
     */
    private boolean onResetPinClick(Preference preference) {

        // show pin activity with the extra has true
        Intent resetPinIntent = new Intent(getContext(), PinResetChangeActivity.class);
        resetPinIntent.putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true);

        startActivity(resetPinIntent);

        return true;
    }

    /**
     * send feedback to email
     */
    private void sendFeedbackEmail() {

        // The joined resource strings form the format string. Their placeholders take OS release,
        // app version and device name in that order.
        String emailBody = String.format("\n\n-----------------------------\n" +
                        getString(R.string.please_dont_remove_this_information) +
                        getString(R.string.device_os) +
                        getString(R.string.app_version) +
                        getString(R.string.device),
                Build.VERSION.RELEASE,
                "4.0.8",
                StringUtil.getDeviceName());

        // required for email intents
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_on_teldabex));
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        intent.setData(Uri.parse("mailto:support@company.example"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the device can handle the email intent
        }
    }

    private void showVerifiedDialog() {
        AppDialogs.showKycVerifiedDialog(getContext());
    }

    private void showPendingVerification() {
        // The pending dialog needs a callback, but closing it does nothing else here.
        AppDialogs.showKycPendingDialog(getContext(), () -> noop());
    }

    private static void noop() {}

    /**
     * on verification preference click, act on the verification status of the account
     */
    private boolean onVerificationClick(Preference preference) {

        User user = userRepository.getUser();

        // Statuses without a case do nothing, and the click still counts as handled.
        switch (user.getVerificationStatus()) {
            case VERIFIED:
                showVerifiedDialog();
                break;

            case PENDING:
                showPendingVerification();
                break;

            case UNVERIFIED:
                // show verification dialog
                startActivity(new Intent(getActivity(), WelcomeKycActivity.class));
                break;
        }

        return true;
    }
}
