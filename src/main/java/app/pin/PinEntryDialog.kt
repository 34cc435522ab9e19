/*
 * Full-height bottom sheet for entering a one-time code. It shares the activity-scoped
 * BuyViewModel: the completed code goes into the view model, and the view model calls back through
 * two callbacks registered in onCreateView, one that requests a new code and one for payment
 * failure, both of which close the sheet. When the dialog is shown, the sheet is expanded and
 * stretched to match its parent.
 */
package app.pin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpDialogBinding
import app.p2p.order.BuyViewModel
import app.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R

class PinEntryDialog : BottomSheetDialogFragment() {

    private lateinit var binding: OtpDialogBinding
    private lateinit var sharedVm : BuyViewModel


    private fun expandBottomSheet(di: DialogInterface) {
    val dialog = di as BottomSheetDialog
    // design_bottom_sheet is the container that the Material BottomSheetDialog puts its content
    // in; resizing it is what makes the sheet fill the height.
    val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

    if (sheet != null) {
            BottomSheetBehavior.from(sheet).apply {
                matchParentHeight(sheet)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }



    private fun setupPinCallbacks() {
        // The sheet is dismissed before a new code is requested.
        sharedVm.setOnPinRequested {
            // isAdded keeps a callback that arrives after the fragment has left its manager from
            // calling dismiss on it.
            if (isAdded) dismiss()
            sharedVm.sendOtp()
        }

        sharedVm.setOnPaymentFailure {
            if (isAdded) dismiss()
        }
    }

    private fun matchParentHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)


        dialog.setOnShowListener { expandBottomSheet(it) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OtpDialogBinding.inflate(inflater, container, false)
        // Keyed on the activity, so this is the same instance the surrounding buy screen uses.
        sharedVm = ViewModelProvider(requireActivity())[BuyViewModel::class.java]
        binding.setViewModel(sharedVm)
        binding.lifecycleOwner = viewLifecycleOwner

        setupPinCallbacks()


        // Fires once the pin field is full: it hands the code to the view model and hides the
        // keyboard.
        binding.pinField.setOnTextCompleteListener {
            sharedVm.setOtp(it)
            ActivityUtils.hideKeyboard(requireContext(), binding.root)
            true
        }

        return binding.getRoot()
    }


    companion object {

        fun newInstance(): PinEntryDialog {
            return PinEntryDialog()
        }
    }


}
