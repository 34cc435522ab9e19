/*
 * Shows one device's transaction list by inflating the layout, binding the view model as the
 * list's adapter source and starting one fetch for the device id held in the arguments. Each value
 * the fetch emits is passed back into the view model through updateTransaction. Arguments must
 * come from newInstance, because requireArguments throws when none are set.
 */
package transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.ListBinding
import com.teldabex.app.R
import transactions.viewmodel.DorneNorViewModel

/**
 * Transactions tab of a device: its session records; a row opens the record (SessionActivity).
 */
class TransactionsFragment : Fragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives a view recreated on
     * rotation.
     */
    private val viewModel: DorneNorViewModel by viewModels()
    private lateinit var binding: ListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_transaction, container, false)
        binding.setListAdapter(viewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views, and stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // A missing device id becomes an empty string. A null result from fetchTransaction skips
        // observing. Observing with viewLifecycleOwner drops the observer with the view, so a
        // recreated view does not stack observers.
        viewModel.fetchTransaction(1, requireArguments().getString(ARG_DEVICE_ID) ?: "", false)
            ?.observe(viewLifecycleOwner) { viewModel.updateTransaction(it) }
        return binding.root
    }

    companion object {
        private const val ARG_TOKEN_ID = "tokenId"
        private const val ARG_DEVICE_ID = "deviceId"
        private const val ARG_SYNCED = "isSynced"

        @JvmStatic
        fun newInstance(tokenId: Int, deviceId: String?, isSynced: Boolean) = TransactionsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOKEN_ID, tokenId)
                putString(ARG_DEVICE_ID, deviceId)
                putBoolean(ARG_SYNCED, isSynced)
            }
        }
    }
}
