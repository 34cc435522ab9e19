/*
 * Abstract data-binding base for a screen that exposes its 22 views as final fields and keeps its
 * LanleNixViewModel in a protected slot. A concrete subclass passes the views to the constructor
 * and implements setViewModel. The inflate methods build an instance by inflating the
 * fragment_boaster_overview layout and casting the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanlenix.LanleNixViewModel;

public abstract class BoasterOverviewBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView balanceText;
    public final TextView dateText;
    public final TextView footerText;
    public final TextView headerText;
    public final TextView detailText;
    public final ConstraintLayout contentLayout;
    public final CardView infoCard;
    public final CardView secondCard;
    public final CardView summaryCard;
    public final ImageView leftIcon;
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView rateText;
    public final Button refreshButton;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView rightIcon;
    public final TextView statusText;
    public final TextView subtitleText;
    public final CardView topCard;
    public final TextView titleText;

    protected LanleNixViewModel mViewModel;

    /**
     * Arguments arrive in layout order, not field order, and each one is stored in the field with
     * the matching name. Swapping two arguments of the same type would still compile and would
     * bind the wrong view without any error.
     */
    protected BoasterOverviewBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, Button actionButton, TextView balance, TextView rate, TextView date, Button refresh, ConstraintLayout content, ImageView logo, TextView name, ImageView leftIcon, ImageView rightIcon, CardView topCard, CardView secondCard, TextView header, TextView detail, CardView summaryCard, SwipeRefreshLayout refreshLayout, CardView infoCard, TextView footer, TextView price, TextView status) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.balanceText = balance;
        this.dateText = date;
        this.footerText = footer;
        this.headerText = header;
        this.detailText = detail;
        this.contentLayout = content;
        this.infoCard = infoCard;
        this.secondCard = secondCard;
        this.summaryCard = summaryCard;
        this.leftIcon = leftIcon;
        this.logoImage = logo;
        this.nameText = name;
        this.priceText = price;
        this.rateText = rate;
        this.refreshButton = refresh;
        this.refreshLayout = refreshLayout;
        this.rightIcon = rightIcon;
        this.statusText = status;
        this.subtitleText = subtitle;
        this.topCard = topCard;
        this.titleText = title;
    }

    /**
     * Subclasses decide how the model is stored and how it reaches the views.
     */
    public abstract void setViewModel(LanleNixViewModel lanleNixViewModel);

    /**
     * Uses the default binding component from DataBindingUtil, so callers do not have to supply
     * one.
     */
    public static BoasterOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself. The cast assumes the layout produces a binding of this type.
     */
    @Deprecated
    public static BoasterOverviewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (BoasterOverviewBinding) ViewDataBinding.inflateInternal(inflater, com.teldabex.app.R.layout.fragment_boaster_overview, null, false, bindingComponent);
    }
}
