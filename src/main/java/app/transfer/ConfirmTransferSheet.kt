/*
 * Binds the transfer confirmation layout to the TransferViewModel that the host activity shares
 * with the PIN and OTP sheets, so anything the layout triggers goes straight to that model. The
 * sheet opens fully expanded and can't be dismissed by the user, and its dismiss lambda is
 * registered again on every onCreateView.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.viewmodel2.TransferViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R
import app.databinding.EditTextDialogBinding

/**
 * Sheet that confirms a transfer; it closes only when the shared view model calls pinCallback.
 */
class ConfirmTransferSheet : BottomSheetDialogFragment() {

    private val viewModel: TransferViewModel by activityViewModels()

    private lateinit var binding: EditTextDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, which still works because the dialog and its theme are
        // built later, in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_transfer, container, false)
        isCancelable = false
        (dialog as BottomSheetDialog?)!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupDismissAction()
        binding.setViewModel(viewModel)
        // Using the view's lifecycle stops LiveData bindings once the view is destroyed, even if
        // the fragment itself lingers.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun setupDismissAction() {
        // Replaces any earlier pinCallback, so only the latest sheet is dismissed.
        viewModel.setPinCallback { dismiss() }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ConfirmTransferSheet {
            return ConfirmTransferSheet()
        }
    }
}
