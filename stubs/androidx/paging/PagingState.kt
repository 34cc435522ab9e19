// Stand-in for androidx.paging (not served here): the loaded pages handed to PagingSource.getRefreshKey.
package androidx.paging

/**
 * [pages] in list order; [anchorPosition] is the last accessed position, counted over
 * [leadingPlaceholderCount] placeholders and then the items of the pages.
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    private val leadingPlaceholderCount: Int
) {
    /**
     * The page holding [anchorPosition]; a position before the first item gives the first page and
     * one past the last item the last page. Null when no page has items.
     */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var index = anchorPosition - leadingPlaceholderCount
        var pageIndex = 0
        while (pageIndex < pages.lastIndex && index >= pages[pageIndex].data.size) {
            index -= pages[pageIndex].data.size
            pageIndex++
        }
        return pages[pageIndex]
    }
}
