/*
 * Shows the boost-cancel dialog, bound to a CancelBoostViewModel scoped to this fragment. The
 * boost details from the arguments reach the view model before the layout binds to it. The dialog
 * then reacts to two LiveData outputs of the view model: a true opt-out result shows a toast and
 * closes the dialog, and an error message is shown as a toast.
 */
package cancelboost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.boost.CancelBoostViewModel
import app.databinding.CancelBoostDialogBinding
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails

/**
 * Asks to cancel the current boost, showing the interest lost and what is returned. The boost
 * comes in the "transaction_type" argument; confirming opts the user out.
 */
class CancelBoostDialog : DialogFragment() {
    private lateinit var binding: CancelBoostDialogBinding
    private lateinit var viewModel: CancelBoostViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CancelBoostDialogBinding.inflate(inflater)
        viewModel = ViewModelProvider(this).get(CancelBoostViewModel::class.java)
        // requireArguments throws if the dialog was created without an arguments bundle. A missing
        // or null boost only skips setDetails.
        requireArguments().getParcelable<CurrentLanleNixDetails>("transaction_type")?.let { viewModel.setDetails(it) }
        binding.setViewModel(viewModel)
        // The layout's LiveData bindings update only while a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.dismissButton.setOnClickListener { dismiss() }
        // Only true closes the dialog. False or null leaves it open.
        viewModel.getOptOutResult().observe(viewLifecycleOwner) { success ->
            if (success == true) {
                ViewUtil.showShortToast(requireContext(), getString(R.string.reward_booster_is_inactive))
                dismiss()
            }
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { message ->
            message.take()?.let { ViewUtil.showShortToast(requireContext(), it) }
        }
        return binding.root
    }
}
