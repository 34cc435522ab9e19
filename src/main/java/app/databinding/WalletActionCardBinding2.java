/*
 * Binding base for a wallet action card: it exposes the card, icon, title, badge container and
 * arrow views and holds two bindable slots, the card model and a click function that receives that
 * model. Both slots are filled only through the abstract setters of a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.walletscreen.WalletScreenActionCard;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class WalletActionCardBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout badgeContainer;
    // Unlike the other views this one is marked nullable, so it may be missing from the inflated
    // layout and callers must check it before use.
    @Nullable
    public final ImageView arrowIcon;
    // The function receives the card model as its argument, so one listener can serve many cards.
    @Bindable
    protected kotlin.jvm.functions.Function1<WalletScreenActionCard, kotlin.Unit> mClickListener;
    @Bindable
    protected WalletScreenActionCard mActionCard;

    protected WalletActionCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView icon, ConstraintLayout rootLayout, TextView titleText,
        FrameLayout badgeContainer, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.badgeContainer = badgeContainer;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setClickListener(@Nullable kotlin.jvm.functions.Function1<WalletScreenActionCard, kotlin.Unit> clickListener);

    public abstract void setActionCard(@Nullable WalletScreenActionCard actionCard);
}
