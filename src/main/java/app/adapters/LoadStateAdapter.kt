/*
 * Supplies the Paging header or footer row for load state. Each holder inflates load_state_item,
 * wires the constructor's retry lambda to its button once, and on each bind shows the progress bar
 * for Loading. It shows the message container, text and retry button for Error.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadStateItemBinding
import com.teldabex.app.R
import androidx.paging.LoadState

/**
 * The Paging base class shows this row by default only while the state is Loading or Error.
 */
class LoadStateAdapter(private val retry: () -> Unit) :
    androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(
        holder: LoadStateViewHolder,
        loadState: LoadState
    ) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        // The state is ignored here; visibility is set entirely in bind.
        return LoadStateViewHolder(parent, retry)
    }

    class LoadStateViewHolder(parent: ViewGroup, retry: () -> Unit) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.load_state_item, parent, false)
        ) {
        /**
         * The binding is attached to the view already inflated in the constructor instead of
         * inflating a second one.
         */
        private val binding = LoadStateItemBinding.bind(itemView)
        private val progressBar: ProgressBar = binding.progressBar
        private val noTransactionLayout: ConstraintLayout = binding.container
        private val emptyText: TextView = binding.messageView
        private val retryButton: Button = binding.retryButton

        init {
            // Set once per holder, so rebinding never stacks listeners.
            retryButton.setOnClickListener { onRetryClick(retry, it)}
        }

        fun bind(loadState: LoadState) {
            // Only a LoadState.Error state shows the message, the layout and the retry button.
            val isError = loadState is LoadState.Error
            if (isError) {
                // localizedMessage may be null for an exception without a message, and that null
                // is what gets assigned.
                emptyText.text = (loadState as LoadState.Error).error.localizedMessage
            }
            noTransactionLayout.visibility = if (isError) View.VISIBLE else View.GONE
            // The progress bar depends on LoadState.Loading alone, separately from isError.
            progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            retryButton.visibility = if (isError) View.VISIBLE else View.GONE
            // Same condition as the retry button, written inverted.
            emptyText.visibility = if (!isError) View.GONE else View.VISIBLE

        }
        companion object {
            /**
             * The clicked view is not used; the call just runs retry.
             */
            private fun onRetryClick(retry: () -> Unit, view: View) {
                return retry.invoke()
            }
        }
    }

}
