// Stand-in for androidx.paging (not served here): a RecyclerView adapter that shows and drives PagingData.
package androidx.paging

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Shows the items of the PagingData last submitted; reading an item near an end loads the next page.
 * A new generation's items replace the old ones through [diffCallback].
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private var generation: PageGeneration<*, T>? = null
    private var presenting: Job? = null
    private val loadStateListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)

    /** The load states of the data shown, from the first submitData on. */
    val loadStateFlow: Flow<CombinedLoadStates> = loadStates.filterNotNull()

    private val receiver = object : PageReceiver<T> {
        override fun onPages(items: List<T>, type: LoadType, count: Int) {
            val old = this@PagingDataAdapter.items
            this@PagingDataAdapter.items = items
            when (type) {
                LoadType.APPEND -> notifyItemRangeInserted(old.size, count)
                LoadType.PREPEND -> notifyItemRangeInserted(0, count)
                LoadType.REFRESH -> DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = old.size
                    override fun getNewListSize() = items.size
                    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                        diffCallback.areItemsTheSame(old[oldPosition], items[newPosition])
                    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                        diffCallback.areContentsTheSame(old[oldPosition], items[newPosition])
                }).dispatchUpdatesTo(this@PagingDataAdapter)
            }
        }

        override fun onLoadStates(states: LoadStates) {
            val combined = CombinedLoadStates(states.refresh, states.prepend, states.append, states)
            loadStates.value = combined
            loadStateListeners.forEach { it(combined) }
        }
    }

    /**
     * Shows [pagingData] and loads its pages; suspends until that generation ends (a refresh) or
     * another submitData replaces it.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        coroutineScope {
            presenting?.cancel()
            // Main (not immediate): loads start after the bind that asked for them, never inside it.
            val job = launch(Dispatchers.Main) {
                generation = pagingData.generation
                pagingData.generation.run(receiver)
            }
            presenting = job
            job.join()
        }
    }

    /** Loads again whatever failed last. */
    fun retry() {
        generation?.retry()
    }

    /** Reloads from a new PagingSource; the items shown stay until the new ones come. */
    fun refresh() {
        generation?.invalidate()
    }

    /** The item at [position]; near an end this asks for the next page. */
    protected fun getItem(position: Int): T? {
        generation?.accessHint(position, items.size)
        return items[position]
    }

    /** The item at [index], without loading anything. */
    fun peek(index: Int): T? = items[index]

    override fun getItemCount(): Int = items.size

    /** [listener] hears every load state change, starting with the current one. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.remove(listener)
    }

    /** This adapter with [header] before it showing the prepend state. */
    fun withLoadStateHeader(header: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { header.loadState = it.prepend }
        return ConcatAdapter(header, this)
    }

    /** This adapter with [footer] after it showing the append state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    fun withLoadStateHeaderAndFooter(header: LoadStateAdapter<*>, footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener {
            header.loadState = it.prepend
            footer.loadState = it.append
        }
        return ConcatAdapter(header, this, footer)
    }
}
