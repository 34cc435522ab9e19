/*
 * Holds direct references to the views of the hub purchase layout, plus one bindable purchase-data
 * slot, so code can reach views without lookups by id. The protected constructor receives the
 * views already resolved and stores each one in a final field, after passing the binding
 * component, root view and local field count to ViewDataBinding. Data enters only through
 * setBelvoTiaData, whose body belongs to a concrete subclass, and the class offers no inflate
 * method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse;

/**
 * Base binding for the hub purchase layout. A subclass supplies setBelvoTiaData and performs
 * the actual view updates.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class BelvoTiaBinding extends ViewDataBinding {
    // Every view field is final and marked non-null, so after construction each reference stays
    // fixed for the life of the binding and callers need no null checks.
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // The Guideline fields are constraint anchors inside the ConstraintLayout; they carry no text
    // or image, and moving one shifts the views constrained to it.
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final Guideline centerVerticalGuideline;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dateValueText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView referenceText;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView noteText;
    // Holds the bound purchase data. It stays null until setBelvoTiaData is called, so binding
    // expressions must tolerate a null value.
    @Bindable
    protected BelvoTiaResponse.BelvoTiaData mBelvoTiaData;

    // The argument order must match the order in which the caller resolves the views, since many
    // parameters share the TextView type and a swapped pair would still compile while wiring text
    // to the wrong view.
    protected BelvoTiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ConstraintLayout rootLayout, TextView titleText,
        TextView subtitleText, Guideline startGuideline, Guideline topGuideline,
        Guideline bottomGuideline, Guideline endGuideline, Guideline centerGuideline,
        Guideline centerVerticalGuideline, ImageView iconImage, TextView priceText,
        TextView dateText, TextView dateValueText, TextView valueText, LinearLayout detailsLayout,
        TextView amountText, TextView feeText, TextView totalText, TextView referenceText,
        TextView dateLabel, TextView timeText, TextView balanceText, TextView bonusText,
        TextView pointsText, TextView noteText) {
        // Java requires the superclass call first, and ViewDataBinding uses _localFieldCount to
        // set up tracking for that many observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.centerGuideline = centerGuideline;
        this.centerVerticalGuideline = centerVerticalGuideline;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.dateText = dateText;
        this.dateValueText = dateValueText;
        this.valueText = valueText;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.referenceText = referenceText;
        this.dateLabel = dateLabel;
        this.timeText = timeText;
        this.balanceText = balanceText;
        this.bonusText = bonusText;
        this.pointsText = pointsText;
        this.noteText = noteText;
    }

    // Abstract, so what the views show for a given value, including null, is decided entirely by
    // the subclass implementation.
    public abstract void setBelvoTiaData(@Nullable BelvoTiaResponse.BelvoTiaData belvoTiaData);
}
