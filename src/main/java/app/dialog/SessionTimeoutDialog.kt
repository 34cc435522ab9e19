/*
 * Shows a full-screen dialog that cannot be cancelled and blocks the app until a login result
 * reports success. A completed PIN goes to FingerprintViewModel.verifyPin. The view model's
 * LiveData then drive the rest: the progress overlay, the header text, error toasts, the result
 * that dismisses the dialog, authentication, and navigation to sign-up. Four click listeners start
 * a PIN reset, verifyFingerprint, showBiometricPrompt or the RouterLoginDialog sheet. Releasing
 * the back key closes every activity in the task.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerifyBinding
import app.events.ConsumableValue
import app.model.ScreenType
import app.util.TourGuideController
import app.util.ViewUtil
import app.viewmodel2.FingerprintViewModel
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R
import com.teldabex.teldabex.ui.auth.SignUpActivity
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity

class SessionTimeoutDialog : DialogFragment() {

    /**
     * Lazy, so inflation happens on first access in onCreateView.
     */
    private val binding: OtpVerifyBinding by lazy { DataBindingUtil.inflate(layoutInflater, R.layout.dialog_session_timeout, null, false) as OtpVerifyBinding }

    /**
     * Scoped to this dialog fragment rather than to the hosting activity.
     */
    private val viewModel: FingerprintViewModel by lazy { ViewModelProvider(this).get(FingerprintViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Outside taps and back do not close the dialog. Within this class, dismiss is called only
        // from onLoginResult on success.
        setCancelable(false)
        binding.keypadText.text = viewModel.formatHeader(getString(R.string.app_inactive_dialog_header))
        // Releasing the back key leaves the app instead of closing the dialog
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) (context as AppCompatActivity).finishAffinity()
            // Returns false, so the key event is not consumed and still reaches default handling.
            return@setOnKeyListener false
        }
        // Every text change hides rootLayout, which a failed login result makes visible again.
        binding.pinField.addTextChangedListener(pinWatcher)
        binding.pinField.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(pin: String) : Boolean {
                submitPin(pin)
                // Clears the field after each submission so the next entry starts empty. The clear
                // also fires pinWatcher.
                binding.pinField.setText("")
                return true
            }
        }
        setOnClickListeners()
        observeViewModel()
        showTimeoutDialogIfNeeded()
        return binding.root
    }

    override fun onDestroy() {
        // Removes the key listener, which refers to this fragment's context.
        dialog?.setOnKeyListener(null)
        super.onDestroy()
    }

    private fun setOnClickListeners() {
        // Handlers are bound by function reference, and each one ignores the clicked view.
        binding.timerText.setOnClickListener(::onResetPinClick)
        binding.logoImage.setOnClickListener(::onRetryClick)
        binding.hintText.setOnClickListener(::onLogoutClick)
        binding.backIcon.setOnClickListener(::onOtpClick)
    }

    private fun showProgress(show: Boolean) {
        // Driven by getPinRequired: true shows the loader overlay and false removes it from
        // layout.
        binding.loaderBinding.rootLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onOtpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showOtpDialog()
    }

    private fun onLogoutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        logout()
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.verifyFingerprint()
    }

    private fun onResetPinClick(@Suppress("UNUSED_PARAMETER") view: View) {
        openPinReset()
    }

    private fun logout() {
        val activityContext = requireActivity()
        // Despite its name, this passes the hosting activity to showBiometricPrompt. Navigation to
        // sign-up happens only when getCancelled emits true.
        viewModel.showBiometricPrompt(activityContext)
    }

    private fun authenticate() {
        viewModel.startAuthentication(this)
    }

    private fun observeViewModel() {
        viewModel.getPinRequired().observe(this, Observer(::showProgress))
        // Each value emitted by getStatusMessage is passed straight to verifyPin as a PIN.
        viewModel.getStatusMessage().observe(this, Observer(::onPinEntered))
        viewModel.getHeaderText().observe(this, Observer(::showPinText))
        viewModel.getErrorEvent().observe(this, Observer(::showError))
        viewModel.getFingerprintEnabled().observe(this, Observer(::handleLoginResult))
        viewModel.getAuthenticated().observe(this, Observer(::handleAuthenticate))
        viewModel.getCancelled().observe(this, Observer(::handleLoggedOut))
        viewModel.getScanning().observe(this, Observer(::handleCloseVisibility))
    }

    private fun showError(error: ConsumableValue<String>) {
        // When take() yields null, the handler returns without a toast.
        val message = error.take() ?: return
        ViewUtil.showShortToast(requireContext(), message)
    }

    private fun showOtpDialog() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Looks up the tag in the activity's fragment manager and removes any existing sheet in
        // the same transaction, so at most one copy is shown.
        val prev = requireActivity().supportFragmentManager.findFragmentByTag(OTP_DIALOG_TAG)
        if (prev != null) transaction.remove(prev)
        RouterLoginDialog.newInstance().show(transaction, OTP_DIALOG_TAG)
    }

    private fun showTimeoutDialogIfNeeded() {
        // When not locked out, sets verified to true and starts the tour guide. Its dismissal
        // callback, onTimeoutDismissed, enables the view model and sets verified back to false.
        if (!viewModel.isLockedOut()) {
            binding.setVerified(true)
            TourGuideController(requireContext(), binding.root, ScreenType.SESSION_TIMEOUT_DIALOG, ::onTimeoutDismissed)
        } else {
            binding.setVerified(false)
        }
    }

    private fun openPinReset() {
        val intent = Intent(context, PinResetChangeActivity::class.java)
        intent.putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true)
        startActivity(intent)
    }

    private fun navigateToSignUp() {
        // CLEAR_TOP drops any activities above an existing SignUpActivity in the task, and then
        // the hosting activity is finished.
        val signUpIntent = Intent(context, SignUpActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        startActivity(signUpIntent)
        (context as Activity).finish()
    }

    private fun onTimeoutDismissed() {
        viewModel.setEnabled(true)
        binding.setVerified(false)
    }

    private fun onLoginResult(success: Boolean) {
        if (success) {
            // Marks the session inactive in the view model before the dialog is dismissed.
            viewModel.setSessionActive(false)
            dismiss()
        } else {
            // Shows rootLayout after a failure, and the next PIN edit hides it again through
            // pinWatcher.
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun showPinText(message: String) {
        binding.resendText.text = message
    }

    private fun onPinEntered(pin: String) {
        submitPin(pin)
    }

    private fun submitPin(pin: String) {
        viewModel.verifyPin(pin)
    }

    private fun handleLoginResult(loginSuccess: Boolean) {
        onLoginResult(loginSuccess)
    }

    private fun handleAuthenticate(authenticated: Boolean) {
        if (authenticated) authenticate()
    }

    private fun handleLoggedOut(cancelled: Boolean) {
        if (cancelled) navigateToSignUp()
    }

    private fun handleCloseVisibility(scanning: Boolean) {
        binding.backIcon.visibility = if (scanning) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Although declared after onCreateView, this property is initialized when the fragment is
     * constructed, so it is already set when the PIN field registers it.
     */
    private val pinWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            binding.rootLayout.visibility = View.INVISIBLE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    companion object {
        /**
         * Lets showOtpDialog find and replace an existing RouterLoginDialog.
         */
        private const val OTP_DIALOG_TAG = "session_timeout_otp_dialog"

        @JvmStatic
        fun newInstance(): SessionTimeoutDialog {
            return SessionTimeoutDialog()
        }
    }
}
