/*
 * Shows payment instruction strings in item_payment_instruction rows through the generic binding
 * adapter. Both diff checks compare the strings by value, so identical strings count as the same
 * item with the same contents.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldabex.app.R

class PaymentInstructionAdapter
    : BindingAdapter<String>(DIFF_CALLBACK, R.layout.item_payment_instruction) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
