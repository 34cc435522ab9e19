/*
 * Two suspending callbacks, each given a FlowType that names one flow.
 */
package app.paging

interface PagingEventListener {
	suspend fun onPagedData(type: FlowType)
	suspend fun onPageEvent(type: FlowType)
	
	enum class FlowType {
		PAGED_DATA_FLOW,
		PAGE_EVENT_FLOW
	}
}
