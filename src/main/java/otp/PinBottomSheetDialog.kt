/*
 * Shows a bottom sheet for entering a one-time PIN, backed by a SellViewModel shared with the host
 * activity. When the dialog is shown, the sheet is stretched to full height and expanded. Building
 * the view binds the view model, registers dismiss and skip actions on it and passes a completed
 * PIN to setOtp. Destroying the view swaps those actions for empty lambdas.
 */
package otp

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.PeerOtpVerificationBinding
import app.p2p.order.SellViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.poovam.pinedittextfield.PinField
import com.teldabex.app.R
import app.util.ActivityUtils

class PinBottomSheetDialog: BottomSheetDialogFragment() {
    private lateinit var binding: PeerOtpVerificationBinding
    private lateinit var sharedViewModel: SellViewModel

    /**
     * Finds the sheet's inner container by the Material design_bottom_sheet id; if it is absent,
     * nothing is changed.
     */
    private fun expandSheet(di: DialogInterface) {
        val bottomSheetInternal = (di as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)

        bottomSheetInternal?.let {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // The height is set to match the parent before expanding, so the expanded sheet fills
            // its parent.
            setFullHeight(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindViewModelCallbacks() {
        sharedViewModel.setOnDismissAction {
            dismiss()
            // The transfer starts only after the dismiss action closes the sheet, while skipping
            // only closes it.
            sharedViewModel.startXendBridgeTransfer()
        }
        sharedViewModel.setOnSkipAction {
            dismiss()
        }
    }

    private fun setFullHeight(view: View) {
        view.layoutParams.also { layoutParams ->
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the style chosen by setStyle in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di -> expandSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PeerOtpVerificationBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this sheet shares state with anything else in that activity
        // that requests SellViewModel.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SellViewModel::class.java)
        binding.setPinViewModel(sharedViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Must run after sharedViewModel is assigned, because reading the lateinit field earlier
        // would throw.
        bindViewModelCallbacks()

        binding.pinField.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String) : Boolean {
                sharedViewModel.setOtp(enteredText)
                ActivityUtils.hideKeyboard(requireContext(), binding.root)
                return true
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // Replaces the stored callbacks so the view model no longer holds this sheet.
        sharedViewModel.setOnDismissAction {}
        sharedViewModel.setOnSkipAction {}
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = PinBottomSheetDialog()
    }
}
