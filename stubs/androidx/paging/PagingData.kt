// Stand-in for androidx.paging (not served here): one generation of paged data and cachedIn.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * One generation of a Pager: its pages are loaded while a PagingDataAdapter presents it
 * (submitData), and it ends when it is refreshed.
 */
class PagingData<T : Any> internal constructor(internal val generation: PageGeneration<*, T>)

/**
 * Shares the newest PagingData in [scope]: collectors that come back get the same generation with the
 * pages it already loaded, instead of a reload.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
