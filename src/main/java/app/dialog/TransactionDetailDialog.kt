/*
 * Bottom sheet that shows one TransactionDetails record, which reaches it as a Parcelable in the
 * fragment arguments. Create it with newInstance: onCreate reads the record back under the same
 * key, and onCreateView binds it together with a local listener that copies a wallet address to
 * the clipboard or dismisses the sheet. Once the view exists, the sheet is forced open and
 * stretched to the screen height.
 */
package app.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.util.ClipboardUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R
import com.teldabex.teldabex.models.transactiondetail.TransactionDetails
import app.databinding.TransactionDetailBindingBase

class TransactionDetailDialog : BottomSheetDialogFragment() {

    private lateinit var mBinding: TransactionDetailBindingBase
    private lateinit var transaction: TransactionDetails

    interface TransactionDetailListener {
        fun onCopyAddress(walletAddress: String)
        fun onSecondaryAction()
        fun onClose()
    }

    /**
     * Bound to the layout's viewModel variable; the secondary action does nothing.
     */
    private val listener = object : TransactionDetailListener {
        override fun onCopyAddress(walletAddress: String) {
            ClipboardUtil.copyToClipboard(requireContext(), walletAddress)

        }

        override fun onSecondaryAction() {}

        override fun onClose() {
            dismiss()
        }
    }

    companion object {
        fun newInstance(transaction: TransactionDetails): TransactionDetailDialog {
            val dialog = TransactionDetailDialog()
            val args = Bundle().apply {
                putParcelable("transaction", transaction)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, transaction stays uninitialized and onCreateView then throws on first
        // access.
        arguments?.let {
            transaction = requireArguments().getParcelable("transaction")!!
        }
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_transaction_detail, null, false)
        mBinding.setTransactionDetails(transaction)
        mBinding.setViewModel(listener)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated view's parent is the bottom sheet container, which is what
        // BottomSheetBehavior.from needs.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Uses the full physical screen height in pixels, so the content is at least as tall as
        // the display.
        val height = (Resources.getSystem().displayMetrics.heightPixels)
        mBinding.root.minimumHeight = height
    }

}
