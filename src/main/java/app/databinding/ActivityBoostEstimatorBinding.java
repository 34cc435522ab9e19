/*
 * Holds references to the views of the boost estimator screen and a protected slot for its
 * RewardBoostViewModel, so activity code can reach widgets without looking them up. A concrete
 * subclass receives the views already resolved and passes them to the constructor, which only
 * stores them. The inflate methods create the layout and return the matching binding. The view
 * model arrives through setViewModel, which is abstract here, so storing it and refreshing views
 * depend on the subclass. Because the fields are final and assigned once in the constructor, they
 * can be read only after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import boost.RewardBoostViewModel;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup;
import com.jbvincey.nestedradiobutton.NestedRadioButton;

public abstract class ActivityBoostEstimatorBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can read it while binding; it starts as null, and nothing in this
     * class assigns it.
     */
    protected RewardBoostViewModel viewModel;
    public final NestedRadioButton radioOptionA;
    public final NestedRadioButton radioOptionB;
    public final NestedRadioButton radioOptionC;
    public final TextView amountLabel;
    public final TextView feeLabel;
    public final TextView balanceLabel;
    public final TextView estimateLabel;
    public final TextView estimateValue;
    public final TextView currencyName;
    public final TextView currencyLabel;
    public final Button actionButton;
    public final TextView resultLabel;
    public final TextView resultValue;
    public final CardView resultCard;
    public final View divider;
    public final NestedConstraintRadioGroup radioGroup;
    public final Button selectCurrencyBtn;
    public final ScrollView scrollView;
    public final TextView textView7;
    /**
     * A binding of an included toolbar layout rather than a plain view, so the toolbar's own views
     * are reached through this object.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView textView79;
    public final TextView convertAmount;
    public final TextView totalLabel;
    public final TextView totalValue;
    public final CardView amountCard;
    public final CurrencyEditText amountInput;
    public final ImageView backIcon;

    /**
     * Called only by subclasses. _localFieldCount goes straight to ViewDataBinding and sizes the
     * observable slots a subclass may register. The parameters come in a different order than the
     * field declarations, so a new view must be added to both the parameter list and the
     * assignment list.
     */
    protected ActivityBoostEstimatorBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            NestedRadioButton radioOptionA, NestedRadioButton radioOptionB,
            NestedRadioButton radioOptionC, TextView amountLabel,
            TextView feeLabel, TextView balanceLabel, TextView estimateLabel,
            TextView estimateValue, TextView currencyName, TextView currencyLabel,
            Button actionButton, TextView resultLabel, TextView resultValue,
            CardView resultCard, View divider,
            NestedConstraintRadioGroup radioGroup, Button selectCurrencyBtn, ScrollView scrollView,
            TextView textView7, ToolbarBinding toolbarBinding, TextView textView79, TextView convertAmount,
            TextView totalLabel, TextView totalValue, CardView amountCard,
            CurrencyEditText amountInput, ImageView backIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioOptionA = radioOptionA;
        this.radioOptionB = radioOptionB;
        this.radioOptionC = radioOptionC;
        this.amountLabel = amountLabel;
        this.feeLabel = feeLabel;
        this.balanceLabel = balanceLabel;
        this.estimateLabel = estimateLabel;
        this.estimateValue = estimateValue;
        this.currencyName = currencyName;
        this.currencyLabel = currencyLabel;
        this.actionButton = actionButton;
        this.resultLabel = resultLabel;
        this.resultValue = resultValue;
        this.resultCard = resultCard;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.selectCurrencyBtn = selectCurrencyBtn;
        this.scrollView = scrollView;
        this.textView7 = textView7;
        this.toolbarBinding = toolbarBinding;
        this.textView79 = textView79;
        this.convertAmount = convertAmount;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.amountCard = amountCard;
        this.amountInput = amountInput;
        this.backIcon = backIcon;
    }

    /**
     * Passes along whatever default binding component DataBindingUtil currently holds and
     * delegates to the two-argument overload.
     */
    public static ActivityBoostEstimatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBoostEstimatorBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root has no container
        // layout params and the caller must attach it, for example with setContentView. The cast
        // holds only when data binding resolves this layout to a subclass of this type.
        return (ActivityBoostEstimatorBinding) ViewDataBinding.inflateInternal(inflater,
                com.teldabex.app.R.layout.activity_boost_estimator, null,
                false, component);
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(RewardBoostViewModel viewModel);
}
