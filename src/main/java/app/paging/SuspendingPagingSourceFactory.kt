/*
 * Wraps a PagingSource factory. create runs it on the given dispatcher from a coroutine, while
 * invoke, used as a plain function, runs it on the caller's thread.
 */
package app.paging

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SuspendingPagingSourceFactory<Key : Any, Value : Any>(
	private val dispatcher: CoroutineDispatcher,
	private val delegate: () -> PagingSource<Key, Value>
) : () -> PagingSource<Key, Value> {

	suspend fun create(): PagingSource<Key, Value> {
		return withContext(dispatcher) { delegate() }
	}

	override fun invoke(): PagingSource<Key, Value> {
		return delegate()
	}
}
