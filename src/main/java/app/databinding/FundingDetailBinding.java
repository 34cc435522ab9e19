/*
 * Declares the view fields and two bindable variables for a funding-detail layout, and leaves
 * their setters to a subclass. The constructor passes the binding component, root and
 * observed-field count on to ViewDataBinding, then stores each view reference. The funding detail
 * and callback fields are written only by a subclass, through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.transactiondetail.FundingDetail;

public abstract class FundingDetailBinding extends ViewDataBinding {
    protected FundingDetail mFundingDetail;
    protected app.dialog.TransactionDetailDialog.TransactionDetailListener mCallback;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView amountText;
    public final androidx.constraintlayout.widget.Guideline startGuide;
    public final androidx.constraintlayout.widget.Guideline endGuide;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    public final TextView valueText;
    public final TextView labelText;

    /**
     * Each argument is stored in the field of the same name, so the caller must pass its views in
     * this parameter order.
     */
    protected FundingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , TextView titleText
        , TextView amountText
        , androidx.constraintlayout.widget.Guideline startGuide
        , androidx.constraintlayout.widget.Guideline endGuide
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , TextView valueText
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.amountText = amountText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.valueText = valueText;
        this.labelText = labelText;
    }
    /**
     * Abstract, so code that holds only this type can still set both variables, while the concrete
     * binding decides how they reach the views.
     */
    public abstract void setFundingDetail(FundingDetail FundingDetail);
    public abstract void setCallback(app.dialog.TransactionDetailDialog.TransactionDetailListener Callback);
}
