/*
 * Holds typed references to every view of an app-bar header layout: several cards, texts and
 * icons, a SpinKitView progress indicator and an included toolbar binding, plus a slot for a
 * DorneNorViewModel. A subclass finds and casts each view and passes them in one fixed order to
 * the protected constructor, which fills the public final fields once. Binding logic is left to
 * subclasses. setViewModel is abstract, and no getter for the model is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import dornenor.DorneNorViewModel;

/**
 * Abstract: setViewModel and ViewDataBinding's rebinding hooks come from a subclass, while this
 * class only stores views.
 */
public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final CardView middleCard;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView detailTitleText;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    /**
     * Stored only; nothing in this class changes its visibility or state.
     */
    @NonNull
    public final SpinKitView progressView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    /**
     * Nested binding of an included toolbar layout; its views are reached through this object, not
     * through fields here.
     */
    @NonNull
    public final ToolbarBinding footerInclude;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final CardView actionsCard;

    @NonNull
    public final TextView actionTitle;

    @NonNull
    public final TextView actionSubtitle;

    @NonNull
    public final TextView actionValue;

    @NonNull
    public final CardView actionFooterCard;

    @Bindable
    protected DorneNorViewModel mViewModel;

    /**
     * The long parameter list must line up position by position with the fields. Many neighbouring
     * parameters share the type TextView or ImageView, so swapping two of them still compiles and
     * binds the wrong view. Arguments are stored unchecked.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView backImage, ImageView closeImage, CardView headerCard,
        TextView titleText, TextView subtitleText, ImageView leftIcon, ImageView rightIcon,
        TextView valueText, TextView labelText, TextView captionText, CardView middleCard,
        TextView detailText, TextView detailTitleText, ImageView centerIcon, TextView footerText,
        CardView bottomCard, TextView amountText, TextView dateText, TextView statusText,
        SpinKitView progressView, TextView countText, TextView hintText,
        ToolbarBinding footerInclude, TextView moreText, ImageView actionIcon, TextView noteText,
        CardView actionsCard, TextView actionTitle, TextView actionSubtitle, TextView actionValue,
        CardView actionFooterCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.middleCard = middleCard;
        this.detailText = detailText;
        this.detailTitleText = detailTitleText;
        this.centerIcon = centerIcon;
        this.footerText = footerText;
        this.bottomCard = bottomCard;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.progressView = progressView;
        this.countText = countText;
        this.hintText = hintText;
        this.footerInclude = footerInclude;
        this.moreText = moreText;
        this.actionIcon = actionIcon;
        this.noteText = noteText;
        this.actionsCard = actionsCard;
        this.actionTitle = actionTitle;
        this.actionSubtitle = actionSubtitle;
        this.actionValue = actionValue;
        this.actionFooterCard = actionFooterCard;
    }

    /**
     * Implemented by a subclass to store the model and request a rebind; null is allowed and
     * clears it.
     */
    public abstract void setViewModel(@Nullable DorneNorViewModel viewModel);
}
