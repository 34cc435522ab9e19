// Stand-in for androidx.paging (not served here): turns a PagingSource factory into a flow of PagingData.
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each PagingData of [flow] reads a new source from [pagingSourceFactory]. The first starts at
 * [initialKey]; after a refresh the next starts at the old source's getRefreshKey.
 */
class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        var key = initialKey
        while (true) {
            val generation = PageGeneration(config, pagingSourceFactory(), key)
            try {
                emit(PagingData(generation))
                generation.invalidated.await()
            } finally {
                generation.close()
            }
            key = generation.refreshKey()
        }
    }
}

/** Receives what a generation loads, on the main thread. */
internal interface PageReceiver<T : Any> {
    /** [items] is the whole list; [count] items were added at the [type] end (REFRESH: replaced). */
    fun onPages(items: List<T>, type: LoadType, count: Int)

    fun onLoadStates(states: LoadStates)
}

/** The pages of one source, loaded on request of the adapter presenting them. */
internal class PageGeneration<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val source: PagingSource<Key, Value>,
    private val initialKey: Key?
) {
    private class Request(val type: LoadType, val retry: Boolean)

    val invalidated = CompletableDeferred<Unit>()
    private val requests = Channel<Request>(Channel.UNLIMITED)
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private var states = LoadStates.IDLE
    private var refreshed = false
    private var anchorPosition: Int? = null
    private val receivers = LinkedHashSet<PageReceiver<Value>>()

    private fun items(): List<Value> = pages.flatMap { it.data }

    fun refreshKey(): Key? = source.getRefreshKey(PagingState(pages.toList(), anchorPosition, 0))

    /** The adapter read item [index] of [itemCount]: fetch beyond an end that is near. */
    fun accessHint(index: Int, itemCount: Int) {
        anchorPosition = index
        if (index >= itemCount - config.prefetchDistance) requests.trySend(Request(LoadType.APPEND, false))
        if (index < config.prefetchDistance) requests.trySend(Request(LoadType.PREPEND, false))
    }

    fun retry() {
        LoadType.values().filter { states.get(it) is LoadState.Error }
            .forEach { requests.trySend(Request(it, true)) }
    }

    /** Ends this generation; its Pager starts the next one. */
    fun invalidate() {
        close()
        invalidated.complete(Unit)
    }

    fun close() {
        requests.close()
    }

    /**
     * Loads into [receiver] until this generation ends; a generation shown again resumes where it
     * was. Every receiver running it hears every change.
     */
    suspend fun run(receiver: PageReceiver<Value>) {
        val alone = receivers.isEmpty()
        if (refreshed) receiver.onPages(items(), LoadType.REFRESH, pages.sumOf { it.data.size })
        receiver.onLoadStates(states)
        receivers.add(receiver)
        try {
            if (alone && !refreshed) load(Request(LoadType.REFRESH, true))
            for (request in requests) load(request)
        } finally {
            receivers.remove(receiver)
        }
    }

    private suspend fun load(request: Request) {
        if (requests.isClosedForSend) return
        val type = request.type
        val state = states.get(type)
        val key: Key? = when (type) {
            LoadType.REFRESH -> if (refreshed) return else initialKey
            LoadType.APPEND -> (pages.lastOrNull()?.nextKey ?: return)
            LoadType.PREPEND -> (pages.firstOrNull()?.prevKey ?: return)
        }
        if (type != LoadType.REFRESH) {
            if (!refreshed || state == LoadState.Loading || state.endOfPaginationReached) return
            if (state is LoadState.Error && !request.retry) return
            // Hints queued before the last page came may no longer be near the end.
            val anchor = anchorPosition ?: return
            val size = items().size
            if (!request.retry && (if (type == LoadType.APPEND) anchor < size - config.prefetchDistance
                    else anchor >= config.prefetchDistance)) return
        }
        states = states.with(type, LoadState.Loading)
        receivers.toList().forEach { it.onLoadStates(states) }
        val params: PagingSource.LoadParams<Key> = when (type) {
            LoadType.REFRESH -> PagingSource.LoadParams.Refresh(key, config.initialLoadSize, config.enablePlaceholders)
            LoadType.APPEND -> PagingSource.LoadParams.Append(key!!, config.pageSize, config.enablePlaceholders)
            LoadType.PREPEND -> PagingSource.LoadParams.Prepend(key!!, config.pageSize, config.enablePlaceholders)
        }
        val result = try {
            source.load(params)
        } catch (e: CancellationException) {
            // Its presenter went away mid-load: whoever presents this generation next asks again.
            states = states.with(type, if (type == LoadType.REFRESH) LoadState.NotLoading(false) else state)
            requests.trySend(Request(type, true))
            throw e
        }
        when (result) {
            is PagingSource.LoadResult.Error -> states = states.with(type, LoadState.Error(result.throwable))
            is PagingSource.LoadResult.Page -> {
                when (type) {
                    LoadType.REFRESH -> {
                        pages.add(result)
                        refreshed = true
                        states = LoadStates(
                            LoadState.NotLoading(false),
                            LoadState.NotLoading(result.prevKey == null),
                            LoadState.NotLoading(result.nextKey == null)
                        )
                    }
                    LoadType.APPEND -> {
                        pages.add(result)
                        states = states.with(type, LoadState.NotLoading(result.nextKey == null))
                    }
                    LoadType.PREPEND -> {
                        pages.add(0, result)
                        anchorPosition = anchorPosition?.plus(result.data.size)
                        states = states.with(type, LoadState.NotLoading(result.prevKey == null))
                    }
                }
                val items = items()
                receivers.toList().forEach { it.onPages(items, type, result.data.size) }
                // The reader may still be near that end: look again.
                anchorPosition?.let { accessHint(it, items().size) }
            }
        }
        receivers.toList().forEach { it.onLoadStates(states) }
    }
}
