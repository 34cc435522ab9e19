package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.DisputeViewModel
import app.viewmodel.P2POrderViewModel
import com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem
import com.teldabex.teldabex.models.peer2peer.submitappeal.PostCommentDTO
import com.teldabex.teldabex.models.peer2peer.submitappeal.RaiseDisputeDTO
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder

/**
 * The appeal screen: the user's pending P2P order, the comments of its dispute, and raising a
 * dispute or commenting on it, with an optional image (as text) attached. The requests are made by
 * DisputeViewModel and P2POrderViewModel, whose streams are exposed here as they are.
 */
class FormViewModel(application: Application) : AndroidViewModel(application) {

    private val disputeRepository = DisputeViewModel(application)
    private val orderRepository = P2POrderViewModel(application)

    private val attachedImage = MutableLiveData<String>()
    private var onSubmitClick: (() -> Unit)? = null

    /**
     * The order the appeal is about, as last set by the screen.
     */
    var pendingOrder: P2PPendingOrder? = null

    fun getSubmitLoading(): LiveData<Boolean> = disputeRepository.loading

    fun getComments(): LiveData<List<DisputeChatItem>> = disputeRepository.disputeChat

    /**
     * True after a dispute has been raised.
     */
    fun getResetEvent(): LiveData<Boolean> = disputeRepository.disputeRaised

    /**
     * True after a comment has been posted.
     */
    fun getSentEvent(): LiveData<Boolean> = disputeRepository.commentPosted

    fun getErrorMessage(): LiveData<ConsumableValue<String?>> = disputeRepository.errorEvents

    /**
     * Requests the pending order again on every call; it arrives in the returned LiveData, which
     * is the same object each time.
     */
    fun getOrderDetails(): LiveData<P2PPendingOrder> = orderRepository.fetchPendingOrder()

    fun loadComments(disputeRef: String) {
        disputeRepository.loadDisputeChat(disputeRef)
    }

    fun raiseDispute(raiseDisputeDTO: RaiseDisputeDTO) {
        disputeRepository.raiseDispute(raiseDisputeDTO)
    }

    fun postComment(postCommentDTO: PostCommentDTO) {
        disputeRepository.postComment(postCommentDTO)
    }

    fun getAttachedImage(): LiveData<String> = attachedImage

    fun setAttachedImage(image: String) {
        attachedImage.value = image
    }

    /**
     * An empty string means no attachment.
     */
    fun clearAttachedImage() {
        attachedImage.value = ""
    }

    fun getOnSubmitClick(): (() -> Unit)? = onSubmitClick

    fun setOnSubmit(onSubmit: () -> Unit) {
        onSubmitClick = onSubmit
    }
}
