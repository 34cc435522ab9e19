/*
 * Shows a bottom sheet that asks the user to confirm a swap, binding the activity-scoped
 * SwapViewModel into its layout. The caller registers an action with setOnProceedClick, and the
 * continue button runs that action and then dismisses the sheet. Cancel dismisses without running
 * anything.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.ActionBinding
import app.viewmodel2.SwapViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R

class ConfirmSwapDialog : BottomSheetDialogFragment() {

    /**
     * Shared with the hosting activity, so the sheet shows the same swap state the activity holds.
     */
    private val viewModel: SwapViewModel by activityViewModels()

    /**
     * Held only in memory and never saved to the instance state, which is why a recreated sheet
     * dismisses itself.
     */
    private var proceedCallback: (() -> Unit)? = null

    private lateinit var binding: ActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A recreated dialog has lost its callback, so it is closed
        if (savedInstanceState != null) dismiss()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_swap, null, false)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupButtons()
        // Set before the view model is bound, so LiveData-backed expressions in the layout follow
        // the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setItem(viewModel)
        return binding.root
    }

    private fun setupButtons() {
        binding.setClickListener { view: View ->
            when (view.id) {
                R.id.cancel_btn -> dismiss()
                R.id.continue_btn -> {
                    // If no action was registered, continue only closes the sheet.
                    proceedCallback?.invoke()
                    dismiss()
                }
            }
        }
    }

    fun setOnProceedClick(onProceedClick: () -> Unit) {
        proceedCallback = onProceedClick
    }

    companion object {
        fun newInstance(): ConfirmSwapDialog {
            return ConfirmSwapDialog()
        }
    }
}
