/*
 * Declares the views of one appeal chat row: attachment and avatar images, the sender, time and
 * message texts, and their container. It also holds the DisputeChatItem that a subclass binds
 * through mChatItem. Callers create it with inflate, which delegates to
 * ViewDataBinding.inflateInternal with item_submit_appeal_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem;

public abstract class SubmitAppealItemBindingBase extends ViewDataBinding {

    public final ImageView attachmentImage;

    public final LinearLayout chatLayout;

    public final TextView senderText;

    public final TextView timeText;

    public final ImageView avatarImage;

    public final TextView messageText;

    protected DisputeChatItem mChatItem;

    protected SubmitAppealItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView attachmentImage, LinearLayout chatLayout, TextView senderText, TextView timeText, ImageView avatarImage, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImage = attachmentImage;
        this.chatLayout = chatLayout;
        this.senderText = senderText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.messageText = messageText;
    }

    /**
     * Inflates with the default component, no parent and attachToRoot false, so the caller must
     * add getRoot() to a parent itself.
     */
    public static SubmitAppealItemBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit component; the cast narrows the generic result to this base
     * type.
     */
    @Deprecated
    public static SubmitAppealItemBindingBase inflate(LayoutInflater inflater, Object component) {
        return (SubmitAppealItemBindingBase)ViewDataBinding.<SubmitAppealItemBindingBase>inflateInternal(inflater, R.layout.item_submit_appeal_layout, null, false, component);
    }

}
