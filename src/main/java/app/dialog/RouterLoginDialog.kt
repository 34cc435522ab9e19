/*
 * Shows a bottom sheet with a one-time code and a circular countdown, backed by an
 * OtpDialogViewModel built by PromptViewModelFactory. The factory gets two lambdas: one dismisses
 * the sheet and the other opens the view model's router login URL with ACTION_VIEW. onCreateView
 * gives the view model a copy action that puts getOtp() on the clipboard under the totp_code
 * label. When getTimerStarted emits true, the countdown starts part-way through the current
 * period, and when it finishes it calls viewModel.startTimer().
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.CountdownBinding
import app.staking.PromptViewModelFactory
import app.util.ViewUtil
import app.viewmodel2.OtpDialogViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R
import com.teldabex.teldabex.views.CircleCountdownTimer
import java.util.Date

class RouterLoginDialog : BottomSheetDialogFragment() {

    /**
     * Lazy, so the layout is inflated on first access in onCreateView using the fragment's
     * layoutInflater.
     */
    val binding: CountdownBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_session_timeout_router_login, null, false) as CountdownBinding
    }

    val viewModel: OtpDialogViewModel by lazy {
        // The factory receives callbacks that dismiss this sheet or open viewModel.routerLoginUrl.
        // They hold a reference to this fragment.
        ViewModelProvider(this, PromptViewModelFactory(requireActivity().application, { dismiss() }, { openUrl() })).get(OtpDialogViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.lifecycleOwner = viewLifecycleOwner
        // The copy action is re-registered on each view creation, and it relies on getOtp() being
        // non-null when it runs.
        viewModel.setCopyOtpAction { copyTotpCode() }
        binding.setViewModel(viewModel)
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        // Observed with the fragment itself as owner, not viewLifecycleOwner. A false value is
        // ignored, so only true starts the countdown.
        viewModel.getTimerStarted().observe(this, Observer { started -> if (started) startCountdown() })
    }

    private fun copyTotpCode() {
        // The !! throws a NullPointerException if the view model holds no code when copy is
        // triggered.
        copyToClipboard(getString(R.string.totp_code), viewModel.getOtp()!!)
    }

    private fun copyToClipboard(label: String, text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        ViewUtil.showShortToast(context, getString(R.string.copied_to_clipboard))
    }

    private fun openUrl() {
        // startActivity throws ActivityNotFoundException if no installed app handles the parsed
        // URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getRouterLoginUrl())))
    }

    private fun startCountdown() {
        // Seconds already elapsed in the current timeout period
        val currentTime = (Date().time / 1000).rem(viewModel.getTimeoutSeconds()).toInt()

        binding.countdownTimer.setElapsedSeconds(currentTime).setCountdownListener(object : CircleCountdownTimer.CountdownListener {
            // Per-tick updates are ignored here, and only the finish is handled.
            override fun onTick2(timeMillisRemaining: Long) = Unit

            override fun onFinish2() {
                viewModel.startTimer()
            }
        }).startCountdown()
    }

    companion object {
        fun newInstance(): RouterLoginDialog {
            return RouterLoginDialog()
        }
    }
}
