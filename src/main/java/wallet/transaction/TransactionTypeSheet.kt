/*
 * Shows a full-height bottom sheet listing the supported currencies for the transaction type
 * passed in the fragment arguments, and routes the user onward once a currency is picked.
 * `onCreate` reads the type, `onCreateDialog` hands it to `CurrencyListViewModel` and requests
 * currencies, and `onCreateView` binds the list and observers. A click stores `currencyId` and
 * `cryptoCurrencyType`, which are later reused as intent extras. Swap goes straight to a
 * pending-order check. Other types wait for payment modes, show a dropdown, and then open the
 * crypto, transfer or P2P screens. In the P2P path the view model converts the pending order into
 * flags, and the observers set up in `observeViewModel` launch the matching activity.
 */
package wallet.transaction

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PaymentModeSelectorAdapter
import app.adapters.CurrencySelectAdapter
import app.databinding.FragmentSelectCurrencyBinding
import app.dialog.ListDropdownDialog
import app.model.Currency2
import app.model.OrderStatus
import app.model.PaymentMethod
import app.model.TradeType
import app.model.WalletType
import app.util.AppDialogs
import app.util.ViewUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import com.teldabex.teldabex.models.walletscreen.PaymentModeFromServer
import com.teldabex.teldabex.models.walletscreen.TransactionType
import com.teldabex.teldabex.ui.CryptoWithdrawActivity
import com.teldabex.teldabex.ui.WalletAddressActivity
import com.teldabex.teldabex.ui.p2p.P2PBankAccountActivity
import com.teldabex.teldabex.ui.p2p.P2PSuccessActivity
import com.teldabex.teldabex.ui.p2p.funding.PeerToPeerActivity
import com.teldabex.teldabex.ui.p2p.withdrawal.PeerToPeerWithdrawActivity
import com.teldabex.teldabex.ui.swap.SwapActivity
import com.teldabex.teldabex.ui.transfer.TransferActivity

class TransactionTypeSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentSelectCurrencyBinding
    private var paymentModes: List<PaymentModeFromServer> = mutableListOf()
    lateinit var selectCurrencyAdapter: CurrencySelectAdapter

    private lateinit var paymentModeAdapter: PaymentModeSelectorAdapter

    /**
     * This stays 0 until a currency is clicked, and is sent as the "currencyId" extra to every
     * screen opened from here.
     */
    var currencyId = 0

    /**
     * Holds the first component of the clicked currency item; it is converted with
     * `Currency2.fromSymbol` when opening screens and is passed raw to P2P screens.
     */
    var cryptoCurrencyType: String = ""

    private lateinit var transactionType: TransactionType

    /**
     * The provider is scoped to this fragment, and the view model is created lazily on its first
     * use in `onCreateDialog`.
     */
    private val viewModel: CurrencyListViewModel by lazy {
        ViewModelProvider(this)[CurrencyListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a "transaction_type" argument, because the non-null
        // cast throws when it is absent.
        transactionType = arguments?.getSerializable("transaction_type") as TransactionType
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once the dialog shows, the sheet container is stretched to match its parent and forced
        // into the expanded state, so the list gets the full height rather than the peek height.
        dialog.setOnShowListener { dialogInterface ->

            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                expandSheetView(sheet)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }

        }
        // This must come before `loadPaymentModes`, which reads the type. `onCreate` has already
        // set `transactionType` by this point.
        viewModel.initTransactionType(transactionType)
        viewModel.loadPaymentModes()

        return dialog

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectCurrencyBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        binding.setViewModel(viewModel)
        setupCurrencyList()
        addRecyclerDivider()
        observeViewModel()
        return binding.root
    }

    private fun setupCurrencyList() {
        selectCurrencyAdapter = CurrencySelectAdapter()
        // The clicked item is destructured: its first component is the currency type string and
        // its fourth is the numeric id.
        selectCurrencyAdapter.setOnClickAction { (componentType, _, _, currencyId) ->
            viewModel.saveCurrencyId(currencyId)
            this.currencyId = currencyId
            cryptoCurrencyType = componentType
            handleCurrencyRoute(componentType)
        }
        binding.currencyList.adapter = selectCurrencyAdapter
    }

    private fun observeViewModel() {
        viewModel.getCurrencies().observe(viewLifecycleOwner) { list ->
            list?.let { selectCurrencyAdapter.submitList(it) }
        }

        // Each flag observer launches its activity only on true; a false value leaves the sheet as
        // it is.
        viewModel.getOrderAvailable().observe(viewLifecycleOwner) {
            if (it) {
                launchP2PActivity(PeerToPeerActivity::class.java, TradeType.BUY)
            }
        }
        viewModel.getAvailableWithdraw().observe(viewLifecycleOwner) {
            if (it) {
                launchP2PActivity(PeerToPeerWithdrawActivity::class.java, TradeType.BUY)
            }
        }

        viewModel.getAcknowledgedBuy().observe(viewLifecycleOwner) {
            if (it) {
                launchP2PActivity(P2PBankAccountActivity::class.java, TradeType.BUY)
            }
        }

        viewModel.getPendingBuyOrSell().observe(viewLifecycleOwner) {
            if (it) {
                launchP2PActivity(P2PSuccessActivity::class.java, null)
            }
        }
    }


    private fun addRecyclerDivider() {
        val recyclerView: RecyclerView = binding.currencyList
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // A colour resource is used as the divider drawable, and the `!!` turns a null result into
        // an exception.
        val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.color.lightGrey)
        divider.setDrawable(drawable!!)
        recyclerView.addItemDecoration(divider)
    }

    private fun expandSheetView(sheet: View) {
        val params = sheet.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet.layoutParams = params
    }

    private fun handleCurrencyRoute(currencyType: String) {
        // Swap never uses payment modes. Every other type waits for the payment-mode list and then
        // shows the method picker.
        when (transactionType) {
            TransactionType.SWAP -> {
                startSwapFlow()
            }

            else -> {
                viewModel.getPaymentModes().observe(viewLifecycleOwner) {
                    onPaymentModesLoaded(currencyType, it)
                }
            }
        }
    }

    /**
     * A null list is ignored. After the picker is shown the value is cleared, so the same list is
     * not delivered to the observer again.
     */
    private fun onPaymentModesLoaded(currencyType: String, modes: List<PaymentModeFromServer>?) {
        modes?.let {
            paymentModes = it
            setupPaymentModeAdapter()
            showPaymentMethodSheet(currencyType)
            viewModel.clearPaymentModes()
        }
    }

    private fun showPaymentMethodSheet(currencyType: String) {
        ListDropdownDialog(
            mContext = requireContext(),
            title = getString(R.string.select_payment_method),
            subTitle = getString(R.string.select_payment_method_desc),
            commonAdapter = paymentModeAdapter,
            onSelect = { item: PaymentModeFromServer ->
                onPaymentModeSelected(
                    currencyType,
                    item
                )
            }
        ).show()
    }

    private fun onPaymentModeSelected(
        currencyType: String,
        item: PaymentModeFromServer
    ) {
        // Methods outside the three handled cases do nothing, and the sheet stays open.
        when (item.returnFundType()) {
            PaymentMethod.CRYPTO -> {
                proceedWithCryptoFlow()
            }

            PaymentMethod.TRANSFER -> {
                openTransferActivity(currencyType)
            }

            PaymentMethod.P2P -> {
                startP2PFlow()
            }

            else -> {}
        }
    }

    private fun proceedWithCryptoFlow() {
        // Withdrawals go to the crypto withdraw screen, and all other transaction types go to the
        // wallet-address screen.
        when (transactionType) {
            TransactionType.WITHDRAW -> {
                openCryptoWithdraw(cryptoCurrencyType)
            }

            else -> {
                openWalletAddress(cryptoCurrencyType)
            }
        }
        dismiss()
    }

    private fun openCryptoWithdraw(type: String) {
        val intent = Intent(requireContext(), CryptoWithdrawActivity::class.java).apply {
            putExtra("currency_type", Currency2.fromSymbol(type))
            putExtra("currencyId", currencyId)
        }
        startActivity(intent)
        dismiss()
    }

    private fun openTransferActivity(type: String) {

        // `valueOf` throws `IllegalArgumentException` unless the currency type matches a
        // `WalletType` constant name exactly.
        val currencyType = WalletType.valueOf(type)
        val intent = Intent(context, TransferActivity::class.java).apply {
            putExtra(
                "currency_selection_type",
                Currency2.fromSymbol(cryptoCurrencyType)
            )
            putExtra("currencyId", currencyId)
        }
        startActivity(intent)
        dismiss()
    }

    private fun openWalletAddress(type: String) {
        val intent = Intent(requireContext(), WalletAddressActivity::class.java).apply {
            putExtra("selected_currency_type", Currency2.fromSymbol(type))
            putExtra("currencyId", currencyId)
        }
        startActivity(intent)
        dismiss()
    }

    /**
     * A processing "Swap" order shows the pending-swap dialog, and a processing "Sell" or "Buy"
     * only shows a toast. Any other case opens the swap screen, including a null order or an order
     * that is not "ProcessingRequest". For example, with a null order every check compares null
     * and is false, so the swap screen opens. Each branch dismisses the sheet.
     */
    private fun startSwapFlow() {
        viewModel.fetchPendingOrders()
        viewModel.getPendingOrder().observe(viewLifecycleOwner) { order ->
            val isProcessing = order?.orderStatus == OrderStatus.ProcessingRequest.name
            val isSwap = order?.orderResponse?.orderType == "Swap"
            val isSell = order?.orderResponse?.orderType == "Sell"
            val isBuy = order?.orderResponse?.orderType == "Buy"
            if (isSwap && isProcessing) {
                openOrderDetails(order)
                dismiss()
            } else if (isProcessing && isSell) {
                ViewUtil.showToast(context, getString(R.string.you_have_a_pending_sell_order), false)
                dismiss()
            } else if (isProcessing && isBuy) {
                ViewUtil.showToast(context, getString(R.string.you_have_a_pending_buy_order), false)
                dismiss()
            } else {
                openSwapActivity()
                dismiss()
            }
        }
    }

    /**
     * A null pending order is ignored, so the sheet stays open until a non-null order arrives.
     * Missing fields become "", which matches no status and leaves the relevant flags false.
     */
    private fun startP2PFlow() {
        viewModel.fetchPendingOrders()
        var pendingOrderStatus = ""
        var orderStatus = ""
        var orderType = ""
        viewModel.getPendingOrder().observe(viewLifecycleOwner) {
            it?.let {
                pendingOrderStatus = it.orderStatus ?: ""
                orderStatus = it.orderResponse?.p2POrderStatus ?: ""
                orderType = it.orderResponse?.orderType ?: ""

                // Withdrawals use the withdrawal rules, which ignore the P2P order status. Every
                // other type also checks that status to tell an acknowledged buy apart from a
                // funded one.
                when (transactionType) {
                    TransactionType.WITHDRAW -> viewModel.updateWithdrawState(
                        pendingOrderStatus, orderType
                    )

                    else -> viewModel.updatePendingOrderState(
                        pendingOrderStatus, orderStatus, orderType
                    )
                }

                dismiss()
            }
        }

    }

    /**
     * A fresh adapter is built on every load and filled with the latest `paymentModes`.
     */
    private fun setupPaymentModeAdapter() {
        paymentModeAdapter = PaymentModeSelectorAdapter(ArrayList())
        paymentModeAdapter.clearItems()
        paymentModeAdapter.addItems(paymentModes)
    }


    /**
     * `tradeType` is null only for the success screen. Every P2P screen receives the stored
     * currency id and the raw currency type string.
     */
    private fun launchP2PActivity(
        destination: Class<*>, tradeType: TradeType?
    ) {
        val intent = Intent(context, destination).apply {
            putExtra("P2P_ORDER_TYPE", tradeType)
            putExtra("currencyId", currencyId)
            putExtra(
                "CRYPTO_CURRENCY_TYPE", cryptoCurrencyType
            )
        }
        requireActivity().startActivity(intent)
    }

    private fun openSwapActivity() {
        val type = cryptoCurrencyType
        val intent = Intent(requireContext(), SwapActivity::class.java).apply {
            putExtra("currency_type", Currency2.fromSymbol(type))
            putExtra("currencyId", currencyId)
        }
        startActivity(intent)
        dismiss()
    }

    private fun openOrderDetails(order: P2PPendingOrder?) {
        // The callback passed to the dialog is empty, so closing it triggers nothing further here.
        AppDialogs.showSwapPendingSuccess(
            requireContext(), order?.orderResponse,
            {}
        )
    }

    companion object

}
