/*
 * Collects a transfer OTP in a fully expanded, non-cancelable sheet and stores it in the
 * TransferViewModel shared across the host activity. The sheet itself sends nothing. It registers
 * retry and resend lambdas that the view model calls, and both of them close the sheet.
 */
package app.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PinEntryBaseBinding
import app.util.ActivityUtils
import app.viewmodel2.TransferViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R

class TransferOtpSheet : BottomSheetDialogFragment() {

    private val viewModel: TransferViewModel by activityViewModels()

    private lateinit var binding: PinEntryBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_transfer_otp_verification, container, false)

        setupActions()

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        (dialog as BottomSheetDialog?)!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Back presses and outside taps are ignored, so only the view model's retry and resend
        // lambdas close it.
        isCancelable = false
        binding.pinField.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // Only stores the code and hides the keyboard; unlike the PIN sheet, no request is
                // invoked here.
                viewModel.setOtp(enteredText)
                ActivityUtils.hideKeyboard(requireContext(), binding.root)
                return true
            }
        }

        return binding.root
    }

    private fun setupActions() {
        // Retry dismisses and then resets the transfer state, while resend only dismisses and
        // leaves that state as it is.
        viewModel.setRetryCallback {
            dismiss()
            viewModel.resetTransfer()
        }

        viewModel.setResendCallback {
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): TransferOtpSheet {
            return TransferOtpSheet()
        }
    }
}
