/*
 * A ConstraintLayout that inflates a swap form and keeps its balances and amounts in a
 * BalanceViewModel taken from the view tree's ViewModelStoreOwner. It reports recalculated values
 * to a SwapListener. Callers fill the view model through the chained setters and then call
 * setupBinding, which attaches the text watcher and button handler only when its conditions hold.
 * Edits to the second input go through AmountTextWatcher, which stores the rate and calls refresh.
 */
package com.teldabex.teldabex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.teldabex.app.R
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance
import app.databinding.FormBinding
import app.viewmodel2.BalanceViewModel

class CryptoSwapperView(
    context: Context,
    attr: AttributeSet?,
) : ConstraintLayout(context, attr) {
    
    interface SwapListener {
        fun onValuesChanged(rate: Double, fee: Double)
    }
    
    private lateinit var mBinding: FormBinding
    /**
     * Lazy, so the owner lookup, which walks the view's parents, happens on first use rather than
     * during construction; the !! throws if no owner is found.
     */
    private val viewModel by lazy {
        ViewModelProvider(ViewTreeViewModelStoreOwner.get(this)!!)[BalanceViewModel::class.java]
    }
    private val textWatcher = AmountTextWatcher(this)
    private var listener: SwapListener? = null
    
    companion object {
        /**
         * Fills the second input with the rounded balance. The text watcher, attached just before
         * this handler, then stores it as the rate and refreshes.
         */
        private fun resetAmount(that: CryptoSwapperView, clickedView: View) {
            that.mBinding.inputSecond.setText(that.viewModel.roundedBalance)
        }
        
        /**
         * These accessors let AmountTextWatcher reach the private binding, view model and refresh.
         */
        fun getBinding(that: CryptoSwapperView): FormBinding {
            return that.mBinding
        }
        
        fun getViewModelOf(that: CryptoSwapperView): BalanceViewModel {
            return that.viewModel
        }
    
        fun refresh(that: CryptoSwapperView) {
            that.refreshUi()
        }
    }
    
    /**
     * Inflating in the constructor sets mBinding before refreshUi or the text watcher can read it.
     */
    init {
        initBinding()
    }
    
    fun setListener(listener: SwapListener): CryptoSwapperView {
        this.listener = listener
        return this
    }
    
    fun setSelectedBalance(balance: CurrencyBalance): CryptoSwapperView {
        viewModel.setSelectedBalance(balance)
        return this
    }
    
    fun setTargetBalance(balance: CurrencyBalance): CryptoSwapperView {
        viewModel.setBalance(balance)
        return this
    }
    
    fun setAmount(that: Double): CryptoSwapperView {
        viewModel.setFee(that)
        return this
    }
    
    private fun initBinding() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes this view's child.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_swap_crypto, this, true)
    }
    
    /**
     * The total is recalculated before the rate text is written and before the listener receives
     * the rate and total.
     */
    private fun refreshUi() {
        viewModel.recalculateTotal()
        mBinding.inputFirst.setText(viewModel.formattedRate)
        listener?.onValuesChanged(viewModel.getRate(), viewModel.getTotal())
    }
    
    fun setupBinding() {
        // Inputs are only wired up once both balances and a non-zero swap rate are known.
        if (viewModel.getSelectedBalance() == null
            || viewModel.getBalance() == null
            || viewModel.getFee() == 0.0
        ) {
            return
        }
        
        // The model is assigned only here, so bound expressions see no model until both balances
        // and a non-zero swap rate exist.
        mBinding.setModel(viewModel)
        mBinding.inputSecond.addTextChangedListener(textWatcher)
        mBinding.submitButton.setOnClickListener { resetAmount(this, it) }
    }
}
