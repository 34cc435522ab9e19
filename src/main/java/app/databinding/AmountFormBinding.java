/*
 * Declares the typed view handles and the view-model slot for an amount-entry layout, on top of
 * the androidx ViewDataBinding base. A subclass finds each view, casts it and passes them all to
 * the protected constructor, which stores them once in public final fields so screen code can
 * reach views without lookups. The BuyViewModel sits in the protected mViewModel field.
 * setViewModel is left to subclasses, and getViewModel returns whatever was last stored there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.p2p.order.BuyViewModel;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldabex.teldabex.views.DropdownSelector;
import com.teldabex.teldabex.views.PoweredBy;

/**
 * Abstract: setViewModel and the ViewDataBinding rebinding hooks are implemented by a subclass,
 * while this class only holds references.
 */
public abstract class AmountFormBinding extends ViewDataBinding {
    @NonNull
    public final CurrencyEditText amountEditText;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final CardView amountCard;

    @NonNull
    public final CurrencyEditText feeEditText;

    @NonNull
    public final TextView feeLabel;

    @NonNull
    public final CardView feeCard;

    @NonNull
    public final DropdownSelector currencySelector;

    @NonNull
    public final TextView currencyLabel;

    @NonNull
    public final TextView rateLabel;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final TextView summaryNote;

    @NonNull
    public final TextView summaryValue;

    @NonNull
    public final DropdownSelector methodSelector;

    @NonNull
    public final TextView methodLabel;

    @NonNull
    public final TextInputEditText memoEditText;

    @NonNull
    public final TextInputLayout memoLayout;

    @NonNull
    public final TextView memoHint;

    @NonNull
    public final CardView poweredCard;

    @NonNull
    public final PoweredBy poweredBy;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ScrollView scrollContainer;

    /**
     * Binding of an included toolbar layout, kept as its own ToolbarBinding, so the toolbar's
     * views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbarInclude;

    @Bindable
    protected BuyViewModel mViewModel;

    protected AmountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CurrencyEditText amountEditText, TextView amountLabel, CardView amountCard,
        CurrencyEditText feeEditText, TextView feeLabel, CardView feeCard,
        DropdownSelector currencySelector, TextView currencyLabel, TextView rateLabel,
        TextView totalLabel, Button submitButton, CardView summaryCard, TextView summaryTitle,
        TextView summaryNote, TextView summaryValue, DropdownSelector methodSelector, TextView methodLabel,
        TextInputEditText memoEditText, TextInputLayout memoLayout, TextView memoHint,
        CardView poweredCard, PoweredBy poweredBy, TextView helpText, TextView footerText,
        ScrollView scrollContainer, ToolbarBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEditText = amountEditText;
        this.amountLabel = amountLabel;
        this.amountCard = amountCard;
        this.feeEditText = feeEditText;
        this.feeLabel = feeLabel;
        this.feeCard = feeCard;
        this.currencySelector = currencySelector;
        this.currencyLabel = currencyLabel;
        this.rateLabel = rateLabel;
        this.totalLabel = totalLabel;
        this.submitButton = submitButton;
        this.summaryCard = summaryCard;
        this.summaryTitle = summaryTitle;
        this.summaryNote = summaryNote;
        this.summaryValue = summaryValue;
        this.methodSelector = methodSelector;
        this.methodLabel = methodLabel;
        this.memoEditText = memoEditText;
        this.memoLayout = memoLayout;
        this.memoHint = memoHint;
        this.poweredCard = poweredCard;
        this.poweredBy = poweredBy;
        this.helpText = helpText;
        this.footerText = footerText;
        this.scrollContainer = scrollContainer;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * The parameter may be null, which clears the model.
     */
    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    /**
     * Returns the stored model as is, or null before one has been set.
     */
    @Nullable
    public BuyViewModel getViewModel() {
        return mViewModel;
    }
}
