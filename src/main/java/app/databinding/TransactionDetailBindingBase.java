/*
 * Declares the views of the transaction detail layout, including five included layouts held as
 * child bindings and four Guidelines. It also holds the two variables a subclass binds: a
 * TransactionDetails and a TransactionDetailDialog.TransactionDetailListener. Each view field is
 * public and final and is set once by the protected constructor, whose long parameter list must be
 * passed in exactly the declared order. The setters are abstract, so a subclass decides how each
 * variable is stored and rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dialog.TransactionDetailDialog;

import com.teldabex.teldabex.models.transactiondetail.TransactionDetails;

public abstract class TransactionDetailBindingBase extends ViewDataBinding {

    public final LinearLayout headerLayout;

    public final TextView titleText;

    public final Button shareButton;

    /**
     * A child binding of type FundingDetailBinding for an included layout, so its views are
     * reached through this object rather than directly.
     */
    public final FundingDetailBinding amountInclude;

    public final WithdrawalDetailBinding statusInclude;

    public final ConstraintLayout detailsLayout;

    public final TextView subtitleText;

    public final TextView dateText;

    /**
     * The four guidelines only position other views inside the ConstraintLayout and carry no
     * content of their own.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final ImageView iconImage;

    /**
     * Like amountInclude, statusInclude, summaryInclude and noteInclude, this is a nested binding;
     * each of the five uses a different binding type.
     */
    public final P2PDetailBinding p2pInclude;

    public final ConstraintLayout footerLayout;

    public final Button footerButton;

    public final StakingDetailBinding summaryInclude;

    public final ImageView badgeImage;

    public final ConstraintLayout badgeLayout;

    public final TextView amountText;

    public final TextView feeText;

    public final TextView totalText;

    public final ConstraintLayout rowOneLayout;

    public final TextView rowOneLabel;

    public final TextView rowOneValue;

    public final TextView rowTwoLabel;

    public final ConstraintLayout rowTwoLayout;

    public final TextView rowThreeLabel;

    public final TextView rowThreeValue;

    public final TransferDetailBinding noteInclude;

    /**
     * Protected so the subclass that implements setTransactionDetails can store and read it.
     */
    protected TransactionDetails mTransactionDetails;

    /**
     * Typed as the dialog's listener interface, whatever the field name suggests.
     */
    protected TransactionDetailDialog.TransactionDetailListener mViewModel;

    /**
     * Each argument is stored unchanged; passing two views of the same type in swapped positions
     * would still compile but bind the wrong fields.
     */
    protected TransactionDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout, TextView titleText, Button shareButton, FundingDetailBinding amountInclude, WithdrawalDetailBinding statusInclude, ConstraintLayout detailsLayout, TextView subtitleText, TextView dateText, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, ImageView iconImage, P2PDetailBinding p2pInclude, ConstraintLayout footerLayout, Button footerButton, StakingDetailBinding summaryInclude, ImageView badgeImage, ConstraintLayout badgeLayout, TextView amountText, TextView feeText, TextView totalText, ConstraintLayout rowOneLayout, TextView rowOneLabel, TextView rowOneValue, TextView rowTwoLabel, ConstraintLayout rowTwoLayout, TextView rowThreeLabel, TextView rowThreeValue, TransferDetailBinding noteInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.amountInclude = amountInclude;
        this.statusInclude = statusInclude;
        this.detailsLayout = detailsLayout;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.iconImage = iconImage;
        this.p2pInclude = p2pInclude;
        this.footerLayout = footerLayout;
        this.footerButton = footerButton;
        this.summaryInclude = summaryInclude;
        this.badgeImage = badgeImage;
        this.badgeLayout = badgeLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.rowOneLayout = rowOneLayout;
        this.rowOneLabel = rowOneLabel;
        this.rowOneValue = rowOneValue;
        this.rowTwoLabel = rowTwoLabel;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLabel = rowThreeLabel;
        this.rowThreeValue = rowThreeValue;
        this.noteInclude = noteInclude;
    }

    /**
     * Left abstract; the concrete binding supplies the storing and any rebind.
     */
    public abstract void setTransactionDetails(TransactionDetails transactionDetails);

    /**
     * A subclass must implement both setters before it can be instantiated.
     */
    public abstract void setViewModel(TransactionDetailDialog.TransactionDetailListener viewModel);

}
