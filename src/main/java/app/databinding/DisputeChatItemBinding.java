/*
 * Binds one dispute chat message to a row. setItem stores the item and raises dirty bit 0x1.
 * executeBindings then reads the message, attachment URL, sender name and received timestamp and
 * writes them into the row's views. The attachment URL feeds both ViewBindings.loadImage and
 * ViewBindings.setVisibleIfNotEmpty, and the timestamp goes to ViewBindings.setRelativeTime. No
 * observable fields are watched, so a new item reaches the views only through another setItem or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldabex.app.R;

public class DisputeChatItemBinding extends SubmitAppealItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 6 is found by the user_avatar id rather than by a binding tag. No expression writes
        // to it, so it gets no setTag(null) below.
        sViewsWithIds.put(R.id.user_avatar, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DisputeChatItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 hold the five views that executeBindings writes to,
        // and 6 is the avatar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DisputeChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.attachmentImage.setTag(null);
        this.chatLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone forces a full pass, because 0x2 & 0x3 is nonzero. The item's values,
            // or the defaults when no item is set, are then written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, the same id setItem notifies with; any other id returns false and
        // the value is not used.
        if (3 == variableId) {
            setItem((com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem Item) {
        // Kept in mChatItem, which this class reads in executeBindings but does not declare.
        this.mChatItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setItem during binding leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem item = mChatItem;
        // With no item these defaults stand, so the helpers receive a timestamp of 0 and null
        // strings.
        double timeReceievedAtTimestamp = 0;
        java.lang.String itemMessage = null;
        java.lang.String itemAttachmentUrl = null;
        java.lang.String itemSenderName = null;

        // Example: a lone setItem gives flags 0x1, and 0x1 & 0x3 = 0x1, so all four values are
        // re-read together. There is no per-property bit, so any item change rewrites every bound
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.receievedAtTimestamp
                    timeReceievedAtTimestamp = item.getReceievedAtTimestamp();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.attachmentUrl
                    itemAttachmentUrl = item.getAttachmentUrl();
                    // read item.senderName
                    itemSenderName = item.getSenderName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same URL goes to the image loader and the visibility helper, so the attachment
            // image and the chat layout's visibility follow one value.
            ViewBindings.loadImage(this.attachmentImage, itemAttachmentUrl);
            ViewBindings.setVisibleIfNotEmpty(this.chatLayout, itemAttachmentUrl);
            TextViewBindingAdapter.setText(this.senderText, itemSenderName);
            ViewBindings.setRelativeTime(this.timeText, timeReceievedAtTimestamp);
            TextViewBindingAdapter.setText(this.messageText, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
