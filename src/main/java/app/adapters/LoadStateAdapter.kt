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
import app.paging.v_2
import app.paging.w_2

/**
 * retry is invoked from the retry button of each load state row.
 */
class LoadStateAdapter(private val retry: () -> Unit) :
    w_2<LoadStateAdapter.LoadStateViewHolder>() {
    override fun k(
        holder: LoadStateViewHolder,
        loadState: v_2
    ) {
        holder.bind(loadState)
    }

    override fun l(
        parent: ViewGroup,
        loadState: v_2
    ): LoadStateViewHolder {
        return LoadStateViewHolder(parent, retry)
    }

    /**
     * Inflates load_state_item directly, then binds the views from itemView.
     */
    class LoadStateViewHolder(parent: ViewGroup, retry: () -> Unit) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.load_state_item, parent, false)
        ) {
        private val binding = LoadStateItemBinding.bind(itemView)
        private val progressBar: ProgressBar = binding.progressBar
        private val noTransactionLayout: ConstraintLayout = binding.noTransactionLayout
        private val emptyText: TextView = binding.emptyText
        private val retryButton: Button = binding.retryButton

        init {
            // The listener is set once at creation. bind only changes text and visibility.
            retryButton.setOnClickListener { onRetryClick(retry, it)}
        }

        fun bind(loadState: v_2) {
            // Only a v_2.a_2 state shows the message, the layout and the retry button.
            val isError = loadState is v_2.a_2
            if (isError) {
                // Text changes only in this case. Otherwise it keeps its old value while hidden.
                emptyText.text = (loadState as v_2.a_2).b().localizedMessage
            }
            noTransactionLayout.visibility = if (isError) View.VISIBLE else View.GONE
            // The progress bar depends on v_2.b_2 alone, separately from isError.
            progressBar.visibility = if (loadState is v_2.b_2) View.VISIBLE else View.GONE
            retryButton.visibility = if (isError) View.VISIBLE else View.GONE
            emptyText.visibility = if (!isError) View.GONE else View.VISIBLE

        }
        companion object {
            private fun onRetryClick(retry: () -> Unit, view: View) {
                return retry.invoke()
            }
        }
    }

}
