/*
 * Binds a WalletScreenActionCard onto a card layout (icon, description text, new-label badge and
 * arrow, and the whole card's visibility) and forwards card clicks to a Kotlin function supplied
 * by the caller. setActionCard and setClickListener store their value, set a dirty bit and
 * schedule a rebind. executeBindings then copies and clears the bits and updates only the views
 * tied to the bits that were set. The click listener object is created once in the constructor and
 * attached on the first full pass. onItemClick reads the current function and card at click time,
 * so replacing either later needs no reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import app.util.ViewBindings;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.walletscreen.WalletScreenActionCard;
import listeners.ClickListener;

public class WalletActionCardBinding extends WalletActionCardBinding2 implements
        ClickListener.ClickCallback {

    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the base card view is found by id; the other five views are located by binding tags
        // at indexes 0 to 4.
        sViewsWithIds.put(R.id.base_card_view, 5);
    }

    /**
     * Bits: 0x1 action card, 0x2 click function, 0x4 full refresh. The constructor's invalidateAll
     * replaces the initial value with 0x4.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once with source id 1 and this binding as the callback, and attached to rootLayout
     * only when bit 0x4 is set.
     */
    private final View.OnClickListener clickListener6;

    public WalletActionCardBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds)
        );
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 42:
                setActionCard((WalletScreenActionCard) variable);
                return true;
            case 22:
                setClickListener(
                        (kotlin.jvm.functions.Function1<WalletScreenActionCard, kotlin.Unit>) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(
            kotlin.jvm.functions.Function1<WalletScreenActionCard, kotlin.Unit> clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setActionCard(WalletScreenActionCard actionCard) {
        this.mActionCard = actionCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        kotlin.jvm.functions.Function1<WalletScreenActionCard, kotlin.Unit> clickListener = this.mClickListener;
        // actionCard
        WalletScreenActionCard actionCard = this.mActionCard;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.invoke(actionCard);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // actionCard
        WalletScreenActionCard actionCard = this.mActionCard;
        // actionCard != null ? actionCard.isActive() : false
        boolean actionCardIsActiveJavaLangObjectNullActionCardIsActiveFalse = false;
        // actionCard != null ? actionCard.getShowNewLabel() : false
        boolean actionCardShowNewLabel = false;
        // actionCard != null ? actionCard.getCardImage() : 0
        int actionCardCardImageJavaLangObjectNullActionCardCardImage = 0;
        // actionCard != null ? actionCard.getCardDescription() : null
        String actionCardCardDescriptionJavaLangObjectNullActionCardGetCardDescription = null;
        int actionCardShowNewLabelViewVISIBLEViewGONE = 0;
        int actionCardIsActiveViewVISIBLEViewGONE = 0;

        // 0x5 combines the card bit with the full refresh bit. With a null card all values keep
        // their defaults: no text, image id 0, card root GONE, badge flag false and arrow GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (actionCard != null) {
                actionCardCardDescriptionJavaLangObjectNullActionCardGetCardDescription = actionCard.getCardDescription();
                actionCardIsActiveJavaLangObjectNullActionCardIsActiveFalse = actionCard.isActive();
                actionCardShowNewLabel = actionCard.getShowNewLabel();
                actionCardCardImageJavaLangObjectNullActionCardCardImage = actionCard.getCardImage();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (actionCardIsActiveJavaLangObjectNullActionCardIsActiveFalse) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (actionCardShowNewLabel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read actionCard.isActive() ? View.VISIBLE : View.GONE
            actionCardIsActiveViewVISIBLEViewGONE = ((actionCardIsActiveJavaLangObjectNullActionCardIsActiveFalse) ? (View.VISIBLE) : (View.GONE));
            // read actionCard.showNewLabel ? View.VISIBLE : View.GONE
            actionCardShowNewLabelViewVISIBLEViewGONE = ((actionCardShowNewLabel) ? (View.VISIBLE) : (View.GONE));
        }

        // isActive decides whether the whole card root is shown. The arrow's visibility follows
        // showNewLabel, the same flag given to the badge container helper; for example,
        // showNewLabel true gives the arrow View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setImageResourceId(this.icon, actionCardCardImageJavaLangObjectNullActionCardCardImage);
            this.rootLayout.setVisibility(actionCardIsActiveViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText,
                    actionCardCardDescriptionJavaLangObjectNullActionCardGetCardDescription);
            ViewBindings.setFrameVisibleFlag(this.badgeContainer, actionCardShowNewLabel);
            this.arrowIcon.setVisibility(actionCardShowNewLabelViewVISIBLEViewGONE);
        }
        // Only a full refresh attaches the listener. The constructor calls invalidateAll, so this
        // happens on the first pass, and the listener object itself never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener6);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private WalletActionCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 0 means nothing is observed, because the card is a plain object. A later
        // change to the card's fields shows only after another setActionCard call.
        super(bindingComponent, root, 0,
                (CardView) bindings[5],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4],
                (FrameLayout) bindings[2],
                (ImageView) bindings[3]
        );
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.badgeContainer.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener6 = new ClickListener(this, 1);
        // Runs last, so the first pass sees clickListener6 already set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
