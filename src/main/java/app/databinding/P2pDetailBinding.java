/*
 * Binds one P2PDetail record to five value TextViews in a ConstraintLayout: buy amount, buy
 * currency, liquidity provider, sell amount and sell currency. setP2PDetail stores the record,
 * sets bit 0 and requests a rebind; executeBindings then reads the five getters once and writes
 * all five texts together. The row layouts, title texts and guidelines found by id go to
 * P2PDetailBinding so callers can reach them; nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactiondetail.P2PDetail;

public class P2pDetailBinding extends P2PDetailBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids for the static parts of the layout map to slots 6 to 20. Slots 0 to 5 hold the root and
   * the five bound value texts, which mapBindings finds by tag instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.provider_detail_row, 6);
    sViewsWithIds.put(R.id.provider_title, 7);
    sViewsWithIds.put(R.id.guideline27, 8);
    sViewsWithIds.put(R.id.buy_currency_detail_row, 9);
    sViewsWithIds.put(R.id.buy_currency_title, 10);
    sViewsWithIds.put(R.id.guideline28, 11);
    sViewsWithIds.put(R.id.sell_currency_detail_row, 12);
    sViewsWithIds.put(R.id.sell_currency_title, 13);
    sViewsWithIds.put(R.id.guideline29, 14);
    sViewsWithIds.put(R.id.buy_amount_detail_row, 15);
    sViewsWithIds.put(R.id.buy_amount_title, 16);
    sViewsWithIds.put(R.id.guideline30, 17);
    sViewsWithIds.put(R.id.sell_amount_detail_row, 18);
    sViewsWithIds.put(R.id.sell_amount_title, 19);
    sViewsWithIds.put(R.id.guideline31, 20);
  }

  public P2pDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 21 slots: 6 tagged views plus the 15 ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private P2pDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent constructor's parameter list. The bound value texts
    // come from slots 1 to 5, and the root, slot 0, is the last argument.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (Guideline) bindings[8]
        , (Guideline) bindings[11]
        , (Guideline) bindings[14]
        , (Guideline) bindings[17]
        , (Guideline) bindings[20]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // Tags used to find the bound views are cleared once mapping is done.
    this.rowOneValue.setTag(null);
    this.rowTwoValue.setTag(null);
    this.rowThreeValue.setTag(null);
    this.rowFourValue.setTag(null);
    this.rowFiveValue.setTag(null);
    this.rowSixLayout.setTag(null);
    // Stores this binding on the root so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }
  // bit 0: p2pDetail changed, bit 1: everything invalidated
  private long mDirtyFlags = -1L;
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setP2PDetail arriving during the pass sets
    // bit 0 again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      P2PDetail p2pDetail = this.p2pDetail;
        java.lang.String buyCurrencyP2pDetailAndroidString = null;
        java.lang.String amountInBuyCurrencyP2pDetailAndroidString = null;
        java.lang.String liquidityProviderP2pDetailAndroidString = null;
        java.lang.String amountInSellCurrencyP2pDetailAndroidString = null;
        java.lang.String sellCurrencyP2pDetailAndroidString = null;



    // Mask 0x3 fires on bit 0 (a new record) or bit 1 (invalidateAll). For example, after
    // setP2PDetail the flags are 1, and 1 & 3 = 1. A null record skips the getters and leaves all
    // five strings null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (p2pDetail != null) {
            // read p2pDetail.buyCurrency
            buyCurrencyP2pDetailAndroidString = p2pDetail.getBuyCurrency();
            // read p2pDetail.formattedBuyAmount
            amountInBuyCurrencyP2pDetailAndroidString = p2pDetail.getFormattedBuyAmount();
            // read p2pDetail.formattedSellAmount
            amountInSellCurrencyP2pDetailAndroidString = p2pDetail.getFormattedSellAmount();
            // read p2pDetail.sellCurrency
            sellCurrencyP2pDetailAndroidString = p2pDetail.getSellCurrency();
            // read p2pDetail.liquidityProvider
            liquidityProviderP2pDetailAndroidString = p2pDetail.getLiquidityProvider();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Values go to the views by position: rowOne gets the formatted buy amount, rowTwo the buy
        // currency, rowThree the liquidity provider, rowFour the formatted sell amount and rowFive
        // the sell currency. A null record passes null to each.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowOneValue, amountInBuyCurrencyP2pDetailAndroidString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTwoValue, buyCurrencyP2pDetailAndroidString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowThreeValue, liquidityProviderP2pDetailAndroidString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowFourValue, amountInSellCurrencyP2pDetailAndroidString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowFiveValue, sellCurrencyP2pDetailAndroidString);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId , Object variable) {
      boolean variableSet = true;
      // Only id 38 is accepted; an object of the wrong type under that id fails with
      // ClassCastException at the cast, and any other id returns false.
      if (38 == variableId) {
          setP2PDetail((com.teldabex.teldabex.models.transactiondetail.P2PDetail) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

      @Override
      public void setP2PDetail(com.teldabex.teldabex.models.transactiondetail.P2PDetail P2PDetail) {
        this.p2pDetail = P2PDetail;
        synchronized(this) {
            // Sets bit 0 under the same lock that executeBindings uses to clear the flags;
            // notifyPropertyChanged(38) then informs observers before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
      }
}
