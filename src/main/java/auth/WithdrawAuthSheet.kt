/*
 * Shows a bottom sheet that cannot be cancelled and fills the screen height, where the user
 * confirms a withdrawal either by typing a PIN or through a strong biometric prompt that unlocks a
 * decrypt cipher for the stored PIN. The sheet shares a SellViewModel scoped to the hosting
 * activity. When the pin field is complete, it stores the PIN there and invokes the view model's
 * success action. Actions registered on the view model in setupSharedVmCallbacks close the sheet,
 * start the biometric check, or open the PIN reset screen, so the view model decides when the
 * sheet ends. onCreateView registers those actions before any PIN input is possible.
 */
package auth

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.PinEntryBinding4
import app.p2p.order.SellViewModel
import app.util.ActivityUtils
import app.util.ViewUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity

class WithdrawAuthSheet : BottomSheetDialogFragment() {
    companion object {
        fun newInstance() = WithdrawAuthSheet()

    }

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var binding: PinEntryBinding4
    /**
     * Taken from the activity's ViewModelProvider, so the same instance is seen by the activity
     * and by any other fragment that asks the activity for it.
     */
    private lateinit var sharedVm: SellViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here in onCreate so that the theme is already in place when onCreateDialog reads it.
        setStyle(
                STYLE_NORMAL,
                R.style.cryptoAuthBottomDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // On show, the sheet's container is looked up by design_bottom_sheet, stretched to full
        // height and expanded, so it opens at full height instead of the peek height; if the view
        // is not found nothing is changed.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The inflater parameter is shadowed by one built from requireContext(), and the layout is
        // inflated with no parent so the fragment attaches it to the dialog itself.
        val inflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil
                .inflate(inflater, R.layout.dialog_auth_peer_to_peer_withdraw, null, false)

        sharedVm = ViewModelProvider(requireActivity()).get(SellViewModel::class.java)
        binding.setPinViewModel(sharedVm)
        binding.lifecycleOwner = viewLifecycleOwner
        setupSharedVmCallbacks()
        // With this false, back press and outside touches do not close the sheet; it closes only
        // through the dismiss calls in the view model actions or goToPinReset.
        isCancelable = false
        // The dialog was created by onCreateDialog before onCreateView runs, so this cast holds;
        // the sheet is expanded here as well as in the show listener.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // When every digit is entered, the PIN goes into the view model before the success action
        // runs; the !! throws if the view model has no success action set.
        binding.pinField.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                sharedVm.setPin(enteredText)
                ActivityUtils.hideKeyboard(requireContext(), binding.root)
                sharedVm.onAuthSuccessAction!!.invoke()
                return true
            }
        })

        return binding.root
    }

    /**
     * Opens PinResetChangeActivity with PIN_RESET_EXTRA set to true, then closes this sheet.
     */
    private fun goToPinReset() {
        val intent = Intent(requireContext(), PinResetChangeActivity::class.java)
        intent.putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true)
        requireContext().startActivity(intent)
        dismiss()
    }

    /**
     * Pin entered closes the sheet, an error leads to biometric confirmation only when the
     * fingerprint lock is on (a toast otherwise), and cancel goes to PIN reset.
     */
    private fun setupSharedVmCallbacks() {
        sharedVm.setOnPinEnteredAction { dismiss() }
        sharedVm.setOnErrorAction {
            if (sharedVm.isFingerprintLockOn) {
                checkBiometricAvailability()
            } else {
                ViewUtil.showShortToast(
                        requireContext(),
                        getString(R.string.fingerprint_not_enabled_on_app)
                )
            }
        }

        sharedVm.setOnCancelAction {
            goToPinReset()
        }

    }


    /**
     * Only BIOMETRIC_SUCCESS for strong biometrics starts the prompt; three other results show a
     * toast, and any other result, such as no enrolled biometrics, matches no branch and does
     * nothing.
     */
    private fun checkBiometricAvailability() {
        val biometricManager = BiometricManager.from(requireContext())
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> ViewUtil.showShortToast(
                    requireContext(),
                    getString(R.string.biometric_hardware_unvailable_err_msg)
            )

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> ViewUtil.showShortToast(
                    requireContext(),
                    getString(R.string.biometric_no_hardware_err_msg)
            )

            BiometricManager.BIOMETRIC_SUCCESS -> authenticateWithBiometric()

            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> ViewUtil.showShortToast(
                    requireContext(),
                    getString(R.string.biometric_status_unknown_err_msg)
            )
        }
    }

    /**
     * Setting MATCH_PARENT and reassigning layoutParams makes the sheet container take the full
     * parent height on the next layout.
     */
    private fun setFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The encrypted data is read once, so the IV used to build the cipher and the data passed to
     * onBiometricAuthenticated come from the same object. Callbacks run on the main executor. The
     * error and failure callbacks only call super, so the sheet itself does not react to them.
     */
    private fun authenticateWithBiometric() {
        val fingerpintData = sharedVm.encryptedData
        val executor = ContextCompat.getMainExecutor(requireContext())

        val biometricPrompt = BiometricPrompt(
                this, executor,
                object : BiometricPrompt.AuthenticationCallback() {

                    override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()

                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The prompt is started with a CryptoObject, so a successful result is
                        // expected to carry it; the !! throws otherwise.
                        val authenticatedCryptoObject = result.cryptoObject!!
                        sharedVm.onBiometricAuthenticated(authenticatedCryptoObject, fingerpintData)
                    }

                }
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.use_your_fingerprint_for_withdrawal))
                .setNegativeButtonText(getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

        // The stored PIN is decrypted with the cipher unlocked by the biometric prompt
        val decryptCipher = sharedVm.fingerprintEncrypter!!
                .createDecryptCipher(
                        "USER_PIN",
                        fingerpintData.cipherIV
                )

        // The decrypt cipher built under the "USER_PIN" alias is wrapped in the CryptoObject, so
        // the unlocked cipher comes back in the success result.
        biometricPrompt.authenticate(
                promptInfo,
                BiometricPrompt.CryptoObject(decryptCipher)
        )
    }

}
