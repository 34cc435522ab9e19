/*
 * Holds the view references and the data variable for bindings of a detail layout with six rows. A
 * concrete subclass passes the inflated views to the constructor, which stores them in public
 * final fields, and implements setP2PDetail to accept the detail. Rows one to five each have a
 * layout, a label and a value; row six has only its layout. The five Guideline fields keep the
 * layout's guides reachable from code.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.transactiondetail.P2PDetail;

public abstract class P2PDetailBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can keep the current detail here; nothing in this class reads it.
     */
    protected P2PDetail p2pDetail;

    @NonNull
    public final ConstraintLayout rowOneLayout;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineInnerEnd;

    @NonNull
    public final Guideline guidelineInnerStart;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextView rowOneLabel;

    @NonNull
    public final TextView rowOneValue;

    @NonNull
    public final TextView rowTwoLabel;

    @NonNull
    public final TextView rowTwoValue;

    @NonNull
    public final TextView rowThreeLabel;

    @NonNull
    public final ConstraintLayout rowTwoLayout;

    @NonNull
    public final TextView rowThreeValue;

    @NonNull
    public final ConstraintLayout rowThreeLayout;

    @NonNull
    public final TextView rowFourLabel;

    @NonNull
    public final ConstraintLayout rowFourLayout;

    @NonNull
    public final TextView rowFiveValue;

    @NonNull
    public final ConstraintLayout rowFiveLayout;

    @NonNull
    public final TextView rowFourValue;

    @NonNull
    public final TextView rowFiveLabel;

    @NonNull
    public final ConstraintLayout rowSixLayout;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * uses. The view arguments are stored unchanged, but their parameter order differs from the
     * order the fields are declared in. A subclass must therefore pass views in this signature's
     * order, not the field order.
     */
    protected P2PDetailBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rowOneLayout, TextView rowOneLabel, TextView rowOneValue,
            ConstraintLayout rowTwoLayout, TextView rowTwoLabel, TextView rowTwoValue,
            Guideline guidelineStart, Guideline guidelineInnerStart, Guideline guidelineMiddle,
            Guideline guidelineInnerEnd, Guideline guidelineEnd, ConstraintLayout rowThreeLayout,
            TextView rowThreeLabel, TextView rowThreeValue, ConstraintLayout rowFourLayout,
            TextView rowFourLabel, TextView rowFourValue, ConstraintLayout rowFiveLayout,
            TextView rowFiveLabel, TextView rowFiveValue, ConstraintLayout rowSixLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rowOneLayout = rowOneLayout;
        this.rowOneLabel = rowOneLabel;
        this.rowOneValue = rowOneValue;
        this.rowTwoLayout = rowTwoLayout;
        this.rowTwoLabel = rowTwoLabel;
        this.rowTwoValue = rowTwoValue;
        this.guidelineStart = guidelineStart;
        this.guidelineInnerStart = guidelineInnerStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineInnerEnd = guidelineInnerEnd;
        this.guidelineEnd = guidelineEnd;
        this.rowThreeLayout = rowThreeLayout;
        this.rowThreeLabel = rowThreeLabel;
        this.rowThreeValue = rowThreeValue;
        this.rowFourLayout = rowFourLayout;
        this.rowFourLabel = rowFourLabel;
        this.rowFourValue = rowFourValue;
        this.rowFiveLayout = rowFiveLayout;
        this.rowFiveLabel = rowFiveLabel;
        this.rowFiveValue = rowFiveValue;
        this.rowSixLayout = rowSixLayout;
    }

    /**
     * Subclasses accept a new detail here, and the parameter may be null.
     */
    public abstract void setP2PDetail(@Nullable P2PDetail p2pDetail);
}
