/*
 * Binds a layout to a CryptoWithdrawViewModel held in mHandler. Four text views show the model's
 * amount, currency name, currency label and address, and two buttons forward clicks to callbacks
 * on the model. setHandler raises a dirty bit and requests a rebind, and executeBindings copies
 * the model's values into the views. onItemClick looks up the callback on the current handler at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

import listeners.ClickListener;
import app.viewmodel2.CryptoWithdrawViewModel;

public class NetworkChainBinding extends EditAmountBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  /**
   * Bit 0x1 marks a new handler and bit 0x2 a full invalidation. The -1 start is replaced by 2
   * through invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.network_chain_text, 7);
    sViewsWithIds.put(R.id.wnt_wallet_icon, 8);
  }

  public NetworkChainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Double amountValue = null;
    java.lang.String currencyNameHandlerCurrencyName = null;
    java.lang.String networkChainHandlerAddressAddress = null;
    java.lang.String currencyLabel = null;
    CryptoWithdrawViewModel handler = mHandler;
    java.lang.String amountString = null;

    // Mask 0x3 fires for either bit, so both setHandler and invalidateAll refresh the texts.
    if ((dirtyFlags & 0x3L) != 0) {
        if (handler != null) {
          currencyNameHandlerCurrencyName = handler.getCurrencyName();
          networkChainHandlerAddressAddress = handler.getAddress();
          amountValue = handler.getAmount();
          currencyLabel = handler.getCurrencyLabel();
        }

        // a missing amount is shown as 0.0
        amountString = String.valueOf(ViewDataBinding.safeUnbox(amountValue));
    }
    // Listeners are attached only on invalidateAll (bit 0x2), which the constructor triggers. A
    // later setHandler need not reattach them, because onItemClick reads mHandler when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback2);
      this.clearButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null handler the three other texts are cleared to null, while the input still gets
      // the unboxed amount string; an amount of 2.5 shows as "2.5".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, amountString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, currencyNameHandlerCurrencyName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, currencyLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, networkChainHandlerAddressAddress);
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
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 41, the id that setHandler notifies, is accepted; other ids return false.
    if (41 == variableId) {
      setHandler((CryptoWithdrawViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(CryptoWithdrawViewModel Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    CryptoWithdrawViewModel handler = mHandler;

    // sourceId is the number each ClickListener was built with: 1 is actionButton's listener,
    // which calls getOnError, and 2 is clearButton's, which calls getOnAccept.
    switch(sourceId) {
      case 1: {
        // A null handler or a null callback makes the click do nothing.
        if (handler != null) {
          kotlin.jvm.functions.Function0 handlerOnError = handler.getOnError();
          if (handlerOnError != null) {
            handlerOnError.invoke();
          }
        }
        break;
      }
      case 2: {
        if (handler != null) {
          kotlin.jvm.functions.Function0 handlerOnAccept = handler.getOnAccept();
          if (handlerOnAccept != null) {
            handlerOnAccept.invoke();
          }
        }
        break;
      }
    }
  }

  private NetworkChainBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nine slots: the root at 0, tagged views at 1 to 6 and id-table views at 7 and 8. Arguments
    // follow the superclass parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (ImageView) bindings[8]
        );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.actionButton.setTag(null);
    this.inputField.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.errorText.setTag(null);
    this.labelText.setTag(null);
    this.clearButton.setTag(null);
    setRootTag(root);
    // Both listeners must exist before the first executeBindings attaches them, so they are built
    // before invalidateAll.
    mCallback2 = new ClickListener(this, 1);
    mCallback3 = new ClickListener(this, 2);
    invalidateAll();
  }
}
