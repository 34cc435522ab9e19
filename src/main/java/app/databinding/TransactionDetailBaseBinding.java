/*
 * Declares the views of a transaction detail layout: two detail rows, each with a title and a
 * value text, two guidelines and the root. It also declares a DummyTransaction variable marked
 * @Bindable. The constructor hands setup to ViewDataBinding and stores each view as given.
 * TransactionDetailBinding supplies these views and writes the transaction's two strings into the
 * value texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.DummyTransaction;

public abstract class TransactionDetailBaseBinding extends ViewDataBinding {

    /**
     * TransactionDetailBinding.setTransaction writes this field, and its executeBindings reads it.
     */
    @Bindable
    protected DummyTransaction mTransaction;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout busdRecievedDetailRow;
    @NonNull
    public final android.widget.TextView busdRecievedTitle;
    @NonNull
    public final android.widget.TextView busdRecievedValue;
    /**
     * ConstraintLayout guidelines only position other views and carry no data.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline32;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline33;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wntSentDetailRow;
    @NonNull
    public final android.widget.TextView wntSentTitle;
    @NonNull
    public final android.widget.TextView wntSentValue;

    /**
     * Parameter order differs from the slot order TransactionDetailBinding reads; for example, the
     * first argument is its slot 6 and the sixth is slot 0.
     */
    protected TransactionDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout busdRecievedDetailRow
        , android.widget.TextView busdRecievedTitle
        , android.widget.TextView busdRecievedValue
        , androidx.constraintlayout.widget.Guideline guideline32
        , androidx.constraintlayout.widget.Guideline guideline33
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout wntSentDetailRow
        , android.widget.TextView wntSentTitle
        , android.widget.TextView wntSentValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busdRecievedDetailRow = busdRecievedDetailRow;
        this.busdRecievedTitle = busdRecievedTitle;
        this.busdRecievedValue = busdRecievedValue;
        this.guideline32 = guideline32;
        this.guideline33 = guideline33;
        this.rootLayout = rootLayout;
        this.wntSentDetailRow = wntSentDetailRow;
        this.wntSentTitle = wntSentTitle;
        this.wntSentValue = wntSentValue;
    }

}
