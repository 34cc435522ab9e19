package otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DialogSwapOtpBinding
import app.util.ActivityUtils
import app.viewmodel2.SwapViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R

/**
 * Sheet that takes the swap OTP sent to the user's email and places the swap with it. It shares
 * the activity-scoped SwapViewModel with SwapActivity, which shows the result.
 */
class SwapOtpDialog : BottomSheetDialogFragment() {

    private val viewModel: SwapViewModel by activityViewModels()

    private lateinit var binding: DialogSwapOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_swap_otp, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setClickListener { view -> onClick(view) }
        binding.pinField.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                viewModel.setOtp(enteredText)
                ActivityUtils.hideKeyboard(requireContext(), binding.root)
                return true
            }
        }
        return binding.root
    }

    private fun onClick(view: View) {
        when (view) {
            // The swap request carries the OTP entered above.
            binding.submitButton, binding.verifyButton -> {
                viewModel.performCryptoSwap()
                dismiss()
            }
            // Asks for a new code.
            binding.messageText -> viewModel.fetchSwapOtp()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SwapOtpDialog {
            return SwapOtpDialog()
        }
    }
}
