/*
 * Reacts to edits in a CryptoSwapperView's second input: it normalises the text through the view
 * model, stores it as the rate and refreshes the view. It reaches the view's binding and view
 * model through the companion accessors, and does nothing until both balances are set.
 */
package com.teldabex.teldabex.views

import android.text.Editable
import android.text.TextWatcher

class AmountTextWatcher(
    private val that: CryptoSwapperView,
) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    
    }
    
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = CryptoSwapperView.getViewModelOf(that)
        if (viewModel.getSelectedBalance() == null || viewModel.getBalance() == null) return
        
        val binding = CryptoSwapperView.getBinding(that)
        val amount = binding.inputSecond.text.toString()
        
        // An emptied field counts as a rate of 0.0 instead of being parsed.
        if (amount.isEmpty()) {
            viewModel.setRate(0.0)
            CryptoSwapperView.refresh(that)
            return
        }
        
        val formatted = viewModel.formatAmount(amount)
        // Rewriting the field fires this watcher again, and setSelection puts the caret after the
        // new text.
        if (formatted != amount) {
            binding.inputSecond.setText(formatted)
            binding.inputSecond.setSelection(formatted.length)
        }
        
        viewModel.setRate(formatted.toDouble())
        CryptoSwapperView.refresh(that)
    }
}
