/*
 * Collects transfer authorization in a non-cancelable sheet, either as a typed PIN or as a strong
 * biometric scan that unlocks a decrypt cipher. It shares the activity-scoped TransferViewModel
 * with the other transfer sheets and hands it three lambdas, so the view model decides when the
 * sheet closes, retries by biometric or sends the user to PIN reset. Both input paths end by
 * invoking the view model's pin request, if one is set.
 */
package app.transfer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PinEntryBinding6
import app.util.ActivityUtils
import app.util.ViewUtil.showShortToast
import app.viewmodel2.TransferViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity

class AuthTransferSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this sheet and the confirm and OTP sheets read and write the
     * same view model instance.
     */
    private val viewModel: TransferViewModel by activityViewModels()

    private lateinit var binding: PinEntryBinding6

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_auth_transfer, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupActions()
        // Back presses and outside taps can't close the sheet; it closes only through the lambdas
        // set in setupActions.
        isCancelable = false
        binding.pinField.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            // The PIN is stored before the pin request is invoked; if getPinRequest returns null,
            // nothing is sent and the sheet stays open.
            override fun onTextComplete(enteredText: String): Boolean {
                viewModel.setPin(enteredText)
                ActivityUtils.hideKeyboard(requireContext(), binding.root)
                viewModel.getPinRequest()?.invoke()
                return true
            }
        }

        return binding.root
    }

    private fun setupActions() {
        viewModel.setOtpCallback {
            dismiss()
        }

        // The biometric path is offered only when fingerprint is enabled in the app; otherwise a
        // toast explains why not.
        viewModel.setFailureCallback {
            when {
                viewModel.isFingerprintEnabled() -> checkBiometricStatus()
                else -> showShortToast(context, getString(R.string.fingerprint_not_enabled_on_app))
            }
        }

        viewModel.setCancelCallback {
            val intent = Intent(context, PinResetChangeActivity::class.java).apply {
                putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true)
            }
            // If the fragment is detached and context is null, no activity starts, but the sheet
            // still dismisses.
            context?.startActivity(intent)
            dismiss()
        }
    }

    private fun checkBiometricStatus() {
        val biometricManager = BiometricManager.from(requireContext())
        // Only BIOMETRIC_STRONG is checked, matching the prompt, since a CryptoObject needs strong
        // biometrics; any status not listed, such as no enrolled biometrics, matches no branch and
        // nothing happens.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                showShortToast(context, getString(R.string.biometric_no_hardware_err_msg))
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                showShortToast(context, getString(R.string.biometric_hardware_unvailable_err_msg))
            BiometricManager.BIOMETRIC_SUCCESS ->
                showBiometricPrompt()
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN ->
                showShortToast(context, getString(R.string.biometric_status_unknown_err_msg))
        }
    }

    private fun showBiometricPrompt() {
        // Read once so the cipher IV and the data passed on success come from the same encrypted
        // value.
        val encryptedData = viewModel.getEncryptedData()

        val executor = ContextCompat.getMainExecutor(requireContext())

        val biometricPrompt = BiometricPrompt(this, executor,
                                              object : BiometricPrompt.AuthenticationCallback() {
                                                  // Only success is handled; errors, failed scans and
                                                  // the cancel button leave the sheet open with no
                                                  // action here.
                                                  override fun onAuthenticationSucceeded(
                                                      authenticationResult: BiometricPrompt.AuthenticationResult
                                                  ) {
                                                      super.onAuthenticationSucceeded(authenticationResult)
                                                      viewModel.onFingerprintAuthenticated(authenticationResult.cryptoObject, encryptedData)
                                                      viewModel.getPinRequest()?.invoke()
                                                  }
                                              })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.please_scan_to_continue))
            .setNegativeButtonText(getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        // Decrypt cipher for the USER_PIN key, built with the stored IV; wrapping it in a
        // CryptoObject ties its use to a successful scan.
        val cipher = viewModel.getFingerprintEncrypter().createDecryptCipher(
            "USER_PIN",
            encryptedData.cipherIV)

        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    companion object {

        @JvmStatic
        fun newInstance(): AuthTransferSheet {
            return AuthTransferSheet()
        }
    }
}
