// Stand-in for androidx.paging (not served here): how a Pager sizes its loads.
package androidx.paging

/**
 * Pages of [pageSize]; the first load asks for [initialLoadSize]. A page is fetched once an accessed
 * item is within [prefetchDistance] of a loaded end.
 */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3
)
