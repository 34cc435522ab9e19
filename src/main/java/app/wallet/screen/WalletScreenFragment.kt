/*
 * Runs the wallet home screen: it inflates a data-bound layout that reads WalletScreenViewModel
 * directly, sets up the short transaction list and pull-to-refresh, and then reacts to the view
 * model's LiveData. Action-card taps arrive as a TransactionType, which becomes either a
 * currency-picker sheet or the staking screen; the value is then cleared so it acts once. History
 * requests follow the same set-then-clear pattern. Balance and transaction updates are fed back
 * into the view model's loading flags and balance adapter, and onResume asks the view model to
 * reload everything.
 */
package app.wallet.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapters.TransactionAdapter3
import app.databinding.HomeBinding
import app.events.ConsumableValue
import app.model.WalletType
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord
import com.teldabex.teldabex.models.walletscreen.AllCurrencyBalance
import com.teldabex.teldabex.models.walletscreen.TransactionType
import com.teldabex.teldabex.ui.home.wallet.transactions.TransactionHistoryActivity
import com.teldabex.teldabex.ui.staking.StakingHomeActivity
import wallet.transaction.TransactionTypeSheet

class WalletScreenFragment : Fragment() {
    lateinit var binding : HomeBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives view
     * recreation; it is first created inside onCreateView.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(WalletScreenViewModel::class.java) }

    /**
     * Assigned in setupTransactionList, which onCreateView runs before registering the observers
     * that call handleTransactions.
     */
    lateinit var unpaginatedTransactionAdapter: TransactionAdapter3

    private fun openStakingHome() {
        val i = Intent(requireActivity(), StakingHomeActivity::class.java)
        // If StakingHomeActivity is already in the task, the activities above it are cleared
        // rather than a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
    }

    private fun openTransactionHistory() {
        val intent = Intent(requireActivity(), TransactionHistoryActivity::class.java)
        // The history screen receives WalletType.Personal under the "type" key.
        intent.putExtra("type", WalletType.Personal)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and is not duplicated when onCreateView runs again.
        viewModel.transactionTypeLiveData.observe(viewLifecycleOwner) { transactionType ->
            onTransactionTypeChanged(transactionType)
        }

        viewModel.historyRequestLiveData.observe(viewLifecycleOwner) { request ->
            onHistoryChanged(request)
        }

        viewModel.balanceLiveData.observe(viewLifecycleOwner) { balance ->
            onBalanceChanged(balance)
        }

        viewModel.transactionsLiveData.observe(viewLifecycleOwner) { transactions ->
            onTransactionChanged(transactions)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            onErrorChanged(error)
        }
    }

    private fun onTransactionTypeChanged(type: TransactionType?) {
        // LiveData redelivers its last value to a new observer, so without the clear a recreated
        // view would open the sheet again; the null that follows is ignored here.
        type?.let {
            handleTransactionType(it)
            viewModel.clearTransactionType()
        }
    }

    private fun onHistoryChanged(request: Boolean?) {
        // Null and false are both ignored; only a pending true opens history, and it is then reset
        // to null.
        if (request == true) {
            openTransactionHistory()
            viewModel.clearHistoryRequest()
        }
    }

    private fun onBalanceChanged(balance: AllCurrencyBalance?) {
        // A null balance is read as still loading; otherwise the per-currency list goes into the
        // view model's balance adapter.
        if (balance != null) {
            viewModel.setBalanceLoading(false)
            viewModel.updateBalances(balance.balances)
        } else {
            viewModel.setBalanceLoading(true)
        }
    }

    private fun onTransactionChanged(transactions: List<TransactionRecord>?) {
        if (transactions != null) {
            viewModel.setTransactionsLoading(false)
            handleTransactions(transactions)
        } else {
            viewModel.setTransactionsLoading(true)
        }
    }

    private fun onErrorChanged(error: ConsumableValue<String>) {
        handleError(error)
    }

    private fun handleTransactionType(type: TransactionType) {
        when (type) {
            TransactionType.FUND,
            TransactionType.WITHDRAW,
            TransactionType.SWAP -> {
                showSelectCurrencyDialog(type)
            }

            // Besides opening staking, STAKE records in AppPreferences that staking is enabled.
            TransactionType.STAKE -> {
                openStakingHome()
                viewModel.currencyPreferences.isStakingEnabled = true
            }

            else -> { }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_screen, container, false)

        // viewLifecycleOwner, not the fragment itself, is the binding's lifecycle owner.
        binding.lifecycleOwner = viewLifecycleOwner
        // Layout expressions bind to this view model, so its LiveData drives the views directly.
        binding.setHomeViewModel(viewModel)

        // Initialize the view model data
        viewModel.loadActionCards()

        setupTransactionList()
        setupSwipeRefresh()
        observeViewModel()

        // Applies the bindings now instead of on the next frame, so the first layout already shows
        // bound values.
        binding.executePendingBindings()
        return binding.root
    }

    private fun onRefresh() {
        // The spinner is stopped at once; it does not track the reload that follows.
        binding.refreshLayout.isRefreshing = false
        viewModel.refreshWallet()
    }

    private fun setupTransactionList() {
        val context = requireContext()
        unpaginatedTransactionAdapter = TransactionAdapter3(context)
        binding.promoList.adapter = unpaginatedTransactionAdapter
    }

    // Shows at most the three latest transactions
    private fun handleTransactions(transactions: List<TransactionRecord>) {
        // Example: 5 records leads to subList(0, 3), which shows the first three; 2 records shows
        // both; 0 records keeps the loading flag on instead of showing an empty list.
        when (transactions.size) {
            0 -> viewModel.setTransactionsLoading(true)
            1, 2 -> unpaginatedTransactionAdapter.submitList(transactions)
            else -> unpaginatedTransactionAdapter.submitList(transactions.subList(0, 3))
        }
    }

    private fun handleError(messageEvent: app.events.ConsumableValue<String>) {
        val message = messageEvent.take()
        message?.let {
            // take() yields the message only once, so a redelivered error after view recreation
            // shows no second toast.
            ViewUtil.showShortToast(requireContext(), it)
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(
            R.color.colorPrimaryDark,
            R.color.yellow,
            R.color.lightBlue
        )
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun showSelectCurrencyDialog(type: TransactionType) {
        // Guards requireActivity, which throws when the fragment is detached.
        if (activity != null) {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val previousDialog = fragmentManager.findFragmentByTag("selectCurrencyDialog")

            // Any earlier sheet with the same tag is removed in the same transaction, so at most
            // one picker is shown.
            previousDialog?.let {
                transaction.remove(it)
            }

            val args = Bundle().apply {
                // The sheet receives the action type as a Serializable argument under
                // "transaction_type".
                putSerializable("transaction_type", type)
            }

            val dialog = TransactionTypeSheet().apply {
                arguments = args
            }

            dialog.show(transaction, "selectCurrencyDialog")
        }
    }

    companion object {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, so cards, transactions and balances
        // reload each time the screen comes back.
        viewModel.refreshOnResume()
    }

}
