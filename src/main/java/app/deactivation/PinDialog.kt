/*
 * Collects a PIN in a bottom sheet, either typed into a PinField or recovered by biometric
 * decryption, and reports it through a PinListener. Callers build it with newInstance, which puts
 * the forgot-PIN flag, title and subtitle into arguments that onCreate reads back. Both input
 * paths end in verifyPin, which stores the PIN through setPendingEmail. When the view model's
 * twoFaStatus emits true, the stored value is read back from pendingEmail and passed to the
 * listener. The listener must be set before that emission.
 */
package app.deactivation

import android.app.Activity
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity
import app.databinding.PinEntryBinding9
import app.util.ActivityUtils
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import app.util.ViewUtil
import app.viewmodel2.AccountViewModel
import java.util.concurrent.Executor

class PinDialog : BottomSheetDialogFragment() {

  interface PinListener {
    fun onPinValidated(pin: String)
  }

  private lateinit var viewModel: AccountViewModel
  private lateinit var binding: PinEntryBinding9

  private var keyboardVisible: Boolean = false
  private lateinit var title: String
  private lateinit var subtitle: String
  private var showForgotPin = false
  /**
   * Not kept in the arguments bundle, so after the fragment is recreated setListener must be
   * called again before twoFaStatus emits true.
   */
  private lateinit var listener: PinDialog.PinListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    showForgotPin = arguments?.getBoolean(ARG_IS_ENABLED) ?: false
    // The title and subtitle arguments are required. A dialog created without newInstance's bundle
    // throws NullPointerException here.
    title = arguments?.getString(ARG_TITLE)!!
    subtitle = arguments?.getString(ARG_SUBTITLE)!!
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val inflaterWithThemeColors = LayoutInflater.from(context)

    binding = DataBindingUtil.inflate(
      inflaterWithThemeColors, R.layout.dialog_auth_account_deactivation, null, false
    )
    viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

    // The forgot-PIN flag, title and subtitle reach the layout through these binding variables,
    // and the layout decides where each one appears.
    binding.setEnabled(showForgotPin)
    binding.setErrorMessage(title)
    binding.setPinCode(subtitle)
    binding.setState(viewModel)
    // Without a lifecycle owner, the LiveData-backed expressions that the layout reads from the
    // bound view model would not refresh.
    binding.lifecycleOwner = viewLifecycleOwner

    observeKeyboardVisibility()

    val dialog = dialog as BottomSheetDialog
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    observeViewModel()

    // Filling the last digit hides the keyboard and then sends the text through submitPin. Nothing
    // has to be pressed.
    binding.pinField.onTextCompleteListener = object : PinField.OnTextCompleteListener {
      override fun onTextComplete(enteredText: String): Boolean {
        ActivityUtils.hideKeyboard(requireContext(), binding.root)
        submitPin(enteredText)
        return true
      }
    }

    setupClickListeners()
    return binding.root
  }

  private fun observeKeyboardVisibility() {
    // The dialog must be attached to an Activity, or the non-null assertion below throws.
    val activity = context as Activity?
    KeyboardVisibilityEvent.setEventListener(
      activity!!,
      viewLifecycleOwner,
      object : KeyboardVisibilityEventListener {
        override fun onVisibilityChanged(isOpen: Boolean) {
          keyboardVisible = isOpen
        }
      })
  }

  private fun submitPin(enteredText: String?) {
    verifyPin(enteredText!!)
  }


  private fun observeViewModel() {
    viewModel.apply {
      // Both observers use the fragment, not viewLifecycleOwner, as owner, so they stay registered
      // until the fragment itself is destroyed.
      twoFaStatus.observe(this@PinDialog, Observer<Boolean> {
        handlePinValidated(it)
      })

      // A value emitted by decrypted comes from the biometric path and flows into verifyPin, just
      // as typed text does. A null emission throws.
      decrypted.observe(this@PinDialog, Observer {
        handlePinChanged(it)
      })
    }
  }

  private fun handlePinValidated(pinValidated: Boolean) {
    if (pinValidated) {
      // The value read from pendingEmail is the PIN that verifyPin stored through setPendingEmail.
      val pin = viewModel.pendingEmail
      listener.onPinValidated(pin)
    }
  }

  private fun handlePinChanged(pin: String?) {
    verifyPin(pin!!)
  }

  private fun setupClickListeners() {
    binding.submitButton.setOnClickListener(this::onCancelClick)
    binding.iconImage.setOnClickListener(this::onFingerprintClick)
    binding.titleText.setOnClickListener(this::onPinResetClick)
  }

  private fun onCancelClick(view: View) {
    dismiss()
  }

  private fun onFingerprintClick(view: View) {
    // The biometric check is offered only when isFullyVerified returns true. Otherwise the user
    // sees a toast.
    if (viewModel.isFullyVerified())
      this.checkBiometricStatus()
    else ViewUtil.showShortToast(
      context,
      getString(R.string.fingerprint_not_enabled_on_app)
    )
  }

  private fun onPinResetClick(view: View) {
    val intent = Intent(context, PinResetChangeActivity::class.java)
    // The reset screen is started with PIN_RESET_EXTRA set to true, and the sheet closes right
    // after.
    intent.putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true)
    context?.startActivity(intent)
    dismiss()
  }

  private fun checkBiometricStatus() {
    // Any value from canAuthenticate other than the four listed below matches no branch, so the
    // tap produces no visible result.
    val biometricManager = BiometricManager.from(requireContext())

    // -1: status unknown, 0: success, 1: hardware unavailable, 12: no hardware
    when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
      -1 -> {
        ViewUtil.showShortToast(context, getString(R.string.biometric_status_unknown_err_msg))
      }
      0 -> {
        authenticateWithBiometric()
      }
      1 -> {
        ViewUtil.showShortToast(
          context,
          getString(R.string.biometric_hardware_unvailable_err_msg)
        )
      }
      12 -> {
        ViewUtil.showShortToast(context, getString(R.string.biometric_no_hardware_err_msg))
      }
    }
  }

  private fun authenticateWithBiometric() {
    // The same encryptedData record supplies the IV for the cipher and the payload for
    // decryptData, so both steps refer to one stored value.
    val encryptedData = viewModel.getEncryptedData()
    val executor: Executor = ContextCompat.getMainExecutor(requireContext())
    val biometricPrompt = BiometricPrompt(this, executor, object :
      BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        // Only success is overridden. Failed or cancelled scans fall through to the base callback
        // and leave the PIN unset.
        viewModel.decryptData(result.cryptoObject, encryptedData)
      }
    })

    // When BIOMETRIC_STRONG is the only allowed authenticator, the builder requires negative
    // button text, and build throws without it.
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
      .setTitle(getString(R.string.please_scan_to_continue))
      .setNegativeButtonText(getString(R.string.cancel))
      .setAllowedAuthenticators(BIOMETRIC_STRONG)
      .build()

    // The cipher is created under the key name USER_PIN with the stored IV. It is wrapped in a
    // CryptoObject so the prompt can unlock it, and on success it comes back as
    // result.cryptoObject.
    val cipher =
      viewModel.getCrypto().createDecryptCipher("USER_PIN", encryptedData.cipherIV)

    biometricPrompt.authenticate(
      promptInfo, BiometricPrompt.CryptoObject(cipher)
    )
  }


  fun setListener(listener: PinDialog.PinListener) {
    this.listener = listener
  }

  private fun verifyPin(pin: String) {
    // The PIN is only stored here. The listener is called later, once twoFaStatus emits true.
    viewModel.setPendingEmail(pin)
  }

  companion object {
    private const val ARG_IS_ENABLED = "show_forgot_pin"
    private const val ARG_TITLE = "dialog_title"
    private const val ARG_SUBTITLE = "dialog_subtitle"

    /**
     * The values go into the arguments bundle so they survive fragment recreation. Creating the
     * dialog directly with its constructor leaves them missing and fails in onCreate.
     */
    @JvmStatic
    fun newInstance(
      isEnabled: Boolean, title: String, subtitle: String
    ): PinDialog {
      val dialog = PinDialog()
      val args = Bundle()
      args.putBoolean(ARG_IS_ENABLED, isEnabled)
      args.putString(ARG_TITLE, title)
      args.putString(ARG_SUBTITLE, subtitle)
      dialog.arguments = args
      return dialog
    }
  }
}
