/*
 * Declares the views of a form with two cards, two text inputs, three icons, four labels and a
 * submit button, and holds the BalanceViewModel the layout binds to. A concrete subclass passes in
 * the views found in the inflated layout and implements setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.BalanceViewModel;

public abstract class FormBinding extends ViewDataBinding {

	protected BalanceViewModel mModel;

	public final androidx.cardview.widget.CardView cardFirst;
	public final androidx.cardview.widget.CardView cardSecond;
	public final android.widget.ImageView iconFirst;
	public final android.widget.Button submitButton;
	public final android.widget.EditText inputFirst;
	public final android.widget.TextView labelFirst;
	public final android.widget.ImageView iconSecond;
	public final android.widget.TextView labelSecond;
	public final android.widget.ImageView iconThird;
	public final android.widget.EditText inputSecond;
	public final android.widget.TextView labelThird;
	public final android.widget.TextView labelFourth;
	/**
	 * localFieldCount is handed to ViewDataBinding as the number of observer slots the subclass
	 * may register. Every view field is final and assigned only here, so the subclass must resolve
	 * all views before calling this constructor.
	 */
	protected FormBinding(Object bindingComponent, View root, int localFieldCount,
						  androidx.cardview.widget.CardView cardFirst, androidx.cardview.widget.CardView cardSecond, android.widget.ImageView iconFirst, android.widget.Button submitButton, android.widget.EditText inputFirst, android.widget.TextView labelFirst, android.widget.ImageView iconSecond, android.widget.TextView labelSecond, android.widget.ImageView iconThird, android.widget.EditText inputSecond, android.widget.TextView labelThird, android.widget.TextView labelFourth) {
		super(bindingComponent, root, localFieldCount);
		this.cardFirst = cardFirst;
		this.cardSecond = cardSecond;
		this.iconFirst = iconFirst;
		this.submitButton = submitButton;
		this.inputFirst = inputFirst;
		this.labelFirst = labelFirst;
		this.iconSecond = iconSecond;
		this.labelSecond = labelSecond;
		this.iconThird = iconThird;
		this.inputSecond = inputSecond;
		this.labelThird = labelThird;
		this.labelFourth = labelFourth;
	}

	public abstract void setModel(BalanceViewModel model);

}
