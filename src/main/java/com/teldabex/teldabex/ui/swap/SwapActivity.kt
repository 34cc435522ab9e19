/*
 * Runs a screen for swapping between two currency balances. onCreate hands the intent's currency
 * and order id to the view model, requests a rate, binds the layout, then starts flow collectors.
 * Each rate emission rebinds the swapper view, whose edits feed the pay and receive amounts back
 * to the view model. Continue starts a chain of dialogs driven by view-model flows, and
 * pull-to-refresh requests the rate again.
 */
package com.teldabex.teldabex.ui.swap

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import com.teldabex.app.R
import com.teldabex.teldabex.models.swap.Data
import com.teldabex.teldabex.views.CryptoSwapperView
import app.databinding.ActivitySwapBinding
import app.dialog.ConfirmSwapDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import otp.SwapOtpDialog
import app.deactivation.PinDialog
import app.model.Currency2
import app.util.AppDialogs
import app.util.ViewUtil
import app.util.ViewUtil.beginTransactionRemovingTag
import app.viewmodel2.SwapViewModel

class SwapActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivitySwapBinding
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by viewModels<SwapViewModel>()

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySwapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_button)
            setTitle(getString(R.string.swap))
        }

        // Runs before getSwapRate so the view model holds the currency type and order id before
        // the first rate request.
        initArguments()
        viewModel.getSwapRate()
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        observeFlows()
        setupContinueClick()

        binding.refreshLayout.apply { setOnRefreshListener(this@SwapActivity) }
    }

    private fun initArguments() {
        // The intent must carry a Currency2 under currency_type, because this non-null cast throws
        // when the extra is missing.
        val args = intent.getSerializableExtra("currency_type") as Currency2
        // Falls back to 0 when the caller sends no currencyId.
        val orderId = intent.getIntExtra("currencyId", 0)

        viewModel.apply {
            setCurrencyType(args)
            setOrderId(orderId)
        }
    }

    /**
     * Runs on every rate emission, so fromBalance and toBalance must be set by then or the
     * non-null assertions throw. The listener is replaced on each call, so only the latest one
     * reports changes.
     */
    private fun bindSwapper(amount: Double) {
        binding.swapperView.apply {
            setSelectedBalance(viewModel.fromBalance!!)
            setTargetBalance(viewModel.toBalance!!)
            setAmount(amount)
            setListener(object : CryptoSwapperView.SwapListener {
                override fun onValuesChanged(payAmount: Double, receiveAmount: Double) {
                    viewModel.setPayAmount(payAmount)
                    viewModel.setReceiveAmount(receiveAmount)
                    // Called after both amounts are stored, so the enabled check reads the pay and
                    // receive values together.
                    viewModel.updateSwapEnabled()
                }
            })
            setupBinding()
        }
    }

    private fun showPinDialog() {
        val transaction = beginTransactionRemovingTag("authDialog")
        val pinDialog = PinDialog.newInstance(
            true,
            getString(R.string.enter_pin),
            getString(R.string.enter_your_pin_or_biometrics_to_proceed)
        )
        pinDialog.setListener(object : PinDialog.PinListener {
            override fun onPinValidated(validatedPin: String) {
                viewModel.fetchSwapOtp()
                pinDialog.dismiss()
            }
        })
        pinDialog.show(transaction, "authDialog")
    }


    private fun showConfirmDialog() {
        val transaction = beginTransactionRemovingTag("confirmSwapDialog")
        val dialog = ConfirmSwapDialog.newInstance()
        dialog.setOnProceedClick { showPinDialog() }
        dialog.show(transaction, "confirmSwapDialog")
    }

    private fun showOtpDialog() {
        // Any dialog already under this tag is removed in the same transaction that adds the new
        // one, so repeated OTP events leave one dialog on screen.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("swapOtpDialog")?.let {
            transaction.remove(it)
        }

        SwapOtpDialog.newInstance().apply {
            show(transaction, "swapOtpDialog")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes this screen rather than navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeFlows() {
        // The swap runs as a chain. Continue triggers getTransactionCharge, a charge update opens the
        // confirm dialog, and Proceed opens the PIN dialog. A validated PIN requests the OTP, and
        // an OTP-sent event opens the OTP dialog. A swap result then shows the success dialog,
        // which closes this screen.
        lifecycleScope.launch {
            // Collectors run only while the screen is at least started. They are cancelled on stop
            // and start again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because a collect call suspends and
                // would block any collectors placed after it.
                launch {
                    // collectLatest cancels an unfinished handler when a newer value arrives, so
                    // only the newest rate is bound.
                    viewModel.rateUpdatesFlow.collectLatest { amount ->
                        bindSwapper(amount)
                    }
                }

                launch {
                    viewModel.loadingFlow.collectLatest { isLoading ->
                        setProgressVisible(isLoading)
                    }
                }

                launch {
                    viewModel.errorMessageFlow.collectLatest { message ->
                        ViewUtil.showShortToast(this@SwapActivity, message)
                    }
                }

                launch {
                    viewModel.chargeUpdatesFlow.collectLatest {
                        showConfirmDialog()
                    }
                }

                launch {
                    viewModel.swapResultFlow.collectLatest { data ->
                        showSwapResultDialog(data)
                    }
                }

                launch {
                    viewModel.otpSentFlow.collectLatest {
                        showOtpDialog()
                    }
                }
            }
        }
    }

    private fun setupContinueClick() {
        // One handler gets every bound click, and only the continue button acts.
        binding.setClickHandler { v: View ->
            if (v.id == R.id.continue_btn) {
                viewModel.getTransactionCharge()
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the loader takes no layout space while hidden.
        binding.loaderLayout.rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showSwapResultDialog(data: Data) {
        // The lambda runs when the success dialog calls back, closing the screen once the swap is
        // done.
        AppDialogs.showSwapSuccess(this, data) {
            finish()
        }
    }

    override fun onRefresh() {
        viewModel.getSwapRate()
        // The swipe spinner is cleared at once, so any progress for the new request shows only
        // through the loadingFlow overlay.
        binding.refreshLayout.isRefreshing = false
    }
}
