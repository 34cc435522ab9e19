/*
 * Shows a paged list of wallet transactions and opens a detail dialog when one is tapped. onCreate
 * binds the layout, builds the paging adapter, then starts collectors: the view model's paging
 * data is fed into the adapter, and its error, detail and loading flows drive toasts, the dialog
 * and a loading animation. The adapter's own refresh state also toggles that animation and reports
 * an empty result back to the view model. A tap asks the view model to load details, which come
 * back through the details flow into showTransactionDetails.
 */
package com.teldabex.teldabex.ui.home.wallet.transactions

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.LoadStateAdapter
import app.adapters.TransactionAdapter
import app.base.BaseActivity
import app.databinding.SearchResultsBinding
import app.dialog.TransactionDetailDialog
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.transactiondetail.TransactionDetails
import java.util.Objects
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import ui.wallet.transactions.TransactionHistoryViewModel

class TransactionHistoryActivity : BaseActivity(){
    lateinit var binding: SearchResultsBinding
    lateinit var pagingTransactionAdapter: TransactionAdapter

    /**
     * Created on first access, which is the setPresenter call in onCreate; the provider keeps one
     * view model per activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[TransactionHistoryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)
        // The binding must be set before the init calls, which read binding.resultsList.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history)

        setSupportActionBar(binding.includedBinding.toolbar)

        //Back button and name of action bar
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            supportActionBar!!.title = getString(R.string.transaction_activity)
        }

        binding.setPresenter(viewModel)
        binding.lifecycleOwner = this

        // initPagingAdapter must run before initFlowObserver and the load-state collector below,
        // since both read the lateinit adapter and would throw
        // UninitializedPropertyAccessException otherwise.
        initPagingAdapter()
        initDivider()
        initFlowObserver()

        // Only the refresh state of the source is checked here; append and prepend progress is
        // shown by the header and footer adapters. This collector is not tied to
        // repeatOnLifecycle, so it runs until the activity is destroyed.
        lifecycleScope.launch {
            pagingTransactionAdapter.loadStateFlow.collect {
                when (val refreshState = it.source.refresh) {
                    is LoadState.Error -> {
                        val errorMessage = refreshState.error.localizedMessage
                        ViewUtil.showShortToast(this@TransactionHistoryActivity, errorMessage)
                        showLoading(false)
                    }
                    is LoadState.Loading -> showLoading(true)

                    is LoadState.NotLoading -> {
                        showLoading(false)
                        // Sends true when a refresh finished with no rows, for example an empty
                        // first page with itemCount 0, and false once any row is present.
                        viewModel.setLoading(pagingTransactionAdapter.itemCount == 0)
                    }
                }
            }
        }

        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                //This responds when the back button is pressed on the action bar. It just
                // finishes or closes the current activity when the back button is pressed
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes directly without calling super, matching the toolbar home button.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun initFlowObserver() {
        with(viewModel) {
            progressVisible.observe(this@TransactionHistoryActivity){ isLoading ->
                showLoading(isLoading)
            }
        }

        lifecycleScope.launch {
            // The child collectors are cancelled when the activity drops below STARTED and started
            // again each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine because collect does not return while the flow
                // stays active, so one collector would otherwise block the next.
                launch {
                    viewModel.transactionPages.collect { pagingData ->
                        pagingData?.let{
                            pagingTransactionAdapter.submitData(it)
                        } ?: run {
                            viewModel.setLoading(true)
                        }
                    }
                }

                launch {
                    viewModel.errors.collect {
                        ViewUtil.showShortToast(this@TransactionHistoryActivity, it)
                    }
                }

                launch {
                    viewModel.details.collect { resource ->
                        showTransactionDetails(resource.data)
                    }
                }

                launch {
                    viewModel.loadingState.collect { loadingState ->
                        showLoading(loadingState)
                    }
                }
            }
        }
    }

    private fun initDivider(){
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.color.lightGrey)
        // The divider comes from a color resource; requireNonNull throws if it cannot be resolved.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(divider)!!)
        binding.resultsList.addItemDecoration(dividerItemDecoration)
    }

    private fun initPagingAdapter() {
        pagingTransactionAdapter = TransactionAdapter(this)
        // The returned concat adapter wraps the list with load-state rows whose retry buttons both
        // retry the same paging adapter.
        val concatAdapter = pagingTransactionAdapter.withLoadStateHeaderAndFooter(
            LoadStateAdapter { pagingTransactionAdapter.retry() },
            LoadStateAdapter { pagingTransactionAdapter.retry() }
        )
        // The clicked item is force-unwrapped, so a null click value throws before reaching the
        // view model.
        pagingTransactionAdapter.setOnClickAction { viewModel.loadTransactionDetails(it!!) }
        binding.resultsList.adapter = concatAdapter
    }

    private fun showTransactionDetails(details: TransactionDetails) {
        val ft = supportFragmentManager.beginTransaction()
        // Any dialog still shown under the same tag is removed in the same transaction, so
        // repeated taps leave one detail dialog.
        val prev = supportFragmentManager.findFragmentByTag("transactionDetailDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        val dialogFragment = TransactionDetailDialog.newInstance(details)
        // show adds the dialog to the transaction and commits it.
        dialogFragment.show(ft, "transactionDetailDialog")
    }

    /**
     * GONE rather than INVISIBLE, so the hidden animation takes no layout space.
     */
    private fun showLoading(loadingState: Boolean) {
        if (loadingState){
            binding.stateModel.animationView.visibility = View.VISIBLE
        } else {
            binding.stateModel.animationView.visibility = View.GONE
        }
    }
}
