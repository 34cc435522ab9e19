/*
 * Shows a non-cancelable, full-height bottom sheet that authenticates the user with a PIN or
 * strong biometrics, sharing state with the activity-scoped BuyViewModel. onCreateDialog adds a
 * show listener that expands the sheet. onCreateView inflates the layout, gets the view model and
 * registers callbacks that it fires later. A completed PIN is stored and the view model's
 * authenticated callback is invoked. A fingerprint request checks device support, then hands the
 * unlocked cipher to the view model, and a verified OTP opens the PIN reset screen and closes the
 * sheet.
 */
package app.funding

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity
import app.databinding.PinVerificationBinding
import app.p2p.order.BuyViewModel
import app.util.ActivityUtils
import app.util.ViewUtil.showShortToast
import java.util.concurrent.Executor
import javax.crypto.Cipher

class FundingAuthDialog : BottomSheetDialogFragment() {

    private lateinit var binding: PinVerificationBinding
    /**
     * Assigned in onCreateView, so callbacks and helpers that read it must run after the view is
     * created, or the lateinit access throws.
     */
    private lateinit var sharedVm: BuyViewModel

    companion object {
        fun newInstance() = FundingAuthDialog()
    }

    /**
     * Starts the reset screen with the reset flag set, then dismisses this sheet so it does not
     * stay open behind it.
     */
    private fun openPinReset() {
        val intent = Intent(requireContext(), PinResetChangeActivity::class.java)
        intent.putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true)
        requireContext().startActivity(intent)
        dismiss()
    }

    /**
     * If the sheet container is not found by id, nothing happens; otherwise it is stretched to
     * match the parent before being expanded.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            setFullHeight(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    //binds the sharedVm callbacks
    private fun bindSharedVmCallbacks() {
        // The isAdded check makes a cancel that arrives after the fragment has detached do
        // nothing.
        sharedVm.setOnOtpCancelled {
            //dismisses the dialog
            if (isAdded) dismiss()
        }

        // Device support is checked again on every request, so a change in biometric hardware
        // state since the sheet opened is still seen.
        sharedVm.setOnFingerprintCancelled {
            //checks if fingerprint is enabled in the app too
            if (sharedVm.isFingerprintEnabled()) {
                checkBiometricStatus()
            } else {
                showShortToast(requireContext(), getString(R.string.fingerprint_not_enabled_on_app))
            }
        }


        sharedVm.setOnOtpVerified {
            //redirects user to the PinReset activity
            openPinReset()
        }
    }

    //shows the biometric prompt if strong biometrics are available, otherwise reports why not
    private fun checkBiometricStatus() {
        val biometricManager = BiometricManager.from(requireContext())
        val canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_STRONG)
        // Result codes not listed here show neither a prompt nor a message.
        when (canAuthenticate) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                showShortToast(requireContext(), getString(R.string.biometric_hardware_unvailable_err_msg))
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                showShortToast(requireContext(), getString(R.string.biometric_no_hardware_err_msg))
            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                showBiometricPrompt()
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                showShortToast(requireContext(), getString(R.string.biometric_status_unknown_err_msg))
            }
        }
    }


    /**
     * Assigning layoutParams back is what makes the view request a new layout; changing the height
     * field alone does not.
     */
    private fun setFullHeight(view: View) {
        val params = view.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }


    private fun showBiometricPrompt() {
        // This one encryptedData object supplies the IV for the cipher below and is also passed on
        // success, so both refer to the same stored data.
        val encryptedData = sharedVm.getEncryptedData()
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())
        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    //pass the authenticated result to the viewmodel
                    sharedVm.onCryptoAuthenticated(result.cryptoObject!!, encryptedData)

                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })

        // With BIOMETRIC_STRONG alone and no device credential, the builder requires negative
        // button text and throws without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.use_your_fingerprint_for_funding))
            .setNegativeButtonText(getString(R.string.cancel))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()

        // The decrypt cipher uses the IV saved with the encrypted data, and the prompt returns it
        // unlocked inside the result's CryptoObject.
        val cipher: Cipher = sharedVm.getFingerprintEncrypter()!!
            .createDecryptCipher("USER_PIN", encryptedData.cipherIV)

        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog reads theme, so the dialog uses it.
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show event, when the dialog content that holds the sheet
        // container is in place.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val inflaterContext = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(
            inflaterContext, R.layout.dialog_auth_peer_to_peer_funding, null, false
        )
        // The activity-scoped provider gives the same BuyViewModel instance the host activity
        // uses.
        sharedVm = ViewModelProvider(requireActivity()).get(BuyViewModel::class.java)

        binding.apply {
            setViewModel(sharedVm)
            // Using the view lifecycle stops binding updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        //bind shared callbacks
        bindSharedVmCallbacks()

        //set cancelable to false
        isCancelable = false

        //make bottom height full height
        val bottomSheetDialog = dialog as BottomSheetDialog?
        bottomSheetDialog!!.behavior.apply {
            // The sheet is expanded here as well, and the show listener later also sets it to full
            // height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        //creating callback for pin verification
        binding.pinField.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // The PIN is stored before the callback runs, so the callback can read it.
                sharedVm.setPin(enteredText)
                ActivityUtils.hideKeyboard(requireContext(), binding.root)
                // The authenticated callback must be registered on the view model before the user
                // finishes typing, or this throws.
                sharedVm.getOnAuthenticated()!!.invoke()
                return true
            }
        })

        return binding.root
    }
}
