/*
 * Binds the reward boost estimator layout to a RewardBoostViewModel. It maps the layout's views
 * into the parent's fields, watches five LiveData values from the model, and turns taps on three
 * period options and two buttons into model calls. Pending changes are bits in mDirtyFlags:
 * setViewModel, invalidateAll and the LiveData handlers set bits, and executeBindings later takes
 * and clears them, re-reads only the values whose bits are set and pushes them into the views. The
 * included loader layout is a child binding kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup;
import com.jbvincey.nestedradiobutton.NestedRadioButton;
import com.teldabex.teldabex.models.lanlenix.LanleNixAPR;
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterest;

import java.util.List;

import listeners.ClickListener;
import app.model.LockPeriod;
import boost.RewardBoostViewModel;

public class FragmentBoostEstimatorBinding extends ActivityBoostEstimatorBinding implements ClickListener.ClickCallback {
  /**
   * Places the included loader_layout into slot 15 of the bindings array, nested under the view at
   * slot 1. The size 30 matches the slot count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that have ids to their slot in the bindings array, for example toolbar to 14 and
   * weeklyRewardAmountEditText to 19. These slots are filled by id rather than by binding tag.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Views found by their binding tag that have no field in the parent class, so this class keeps
   * them privately.
   */
  private final FrameLayout mboundView1;

  private final AnimationBinding mboundView15;

  private final LinearLayout mboundView2;

  /**
   * Click listeners are created once in the constructor. Each carries the id that onItemClick
   * switches on, and that id differs from the digit in the field name: mCallback2 carries 3,
   * mCallback3 carries 1 and mCallback1 carries 2.
   */
  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback4;

  /**
   * Bits of pending change: 0x1 aprs, 0x2 loading, 0x4 enabled, 0x8 interest, 0x10 expanded, 0x20
   * view model, 0x40 full rebind. The start value of -1 has every bit set until the constructor's
   * invalidateAll replaces it with 0x40.
   */
  private long mDirtyFlags = -1L;

  static {
    // Thirty slots: index 0 is the root ScrollView, 1 to 13 are views found by tag, and 14 to 29
    // come from sViewsWithIds and the include at 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(1, new String[] {"loader_layout"}, new int[] {15}, new int[] {com.teldabex.app.R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.teldabex.app.R.id.toolbar, 14);
    sViewsWithIds.put(com.teldabex.app.R.id.boostEstimatorDescText, 16);
    sViewsWithIds.put(com.teldabex.app.R.id.weeklyRewardAmountCard, 17);
    sViewsWithIds.put(com.teldabex.app.R.id.stakingAmountLabel, 18);
    sViewsWithIds.put(com.teldabex.app.R.id.weeklyRewardAmountEditText, 19);
    sViewsWithIds.put(com.teldabex.app.R.id.weekelyRewardCurrencyCode, 20);
    sViewsWithIds.put(com.teldabex.app.R.id.teldabex_logo, 21);
    sViewsWithIds.put(com.teldabex.app.R.id.currencyCode, 22);
    sViewsWithIds.put(com.teldabex.app.R.id.durationLabel, 23);
    sViewsWithIds.put(com.teldabex.app.R.id.lockedDurationTypeRadioGroup, 24);
    sViewsWithIds.put(com.teldabex.app.R.id.bestDealLabel, 25);
    sViewsWithIds.put(com.teldabex.app.R.id.boostInterestLabel, 26);
    sViewsWithIds.put(com.teldabex.app.R.id.lineView, 27);
    sViewsWithIds.put(com.teldabex.app.R.id.totalCalculatedAmountLabel, 28);
    sViewsWithIds.put(com.teldabex.app.R.id.boostInfoText, 29);
  }

  public FragmentBoostEstimatorBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view once and fills a 30-slot array by tag, id and include. The
    // private constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentBoostEstimatorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observed LiveData fields, matching localFieldId 0 to 4 in onFieldChange.
    // The casts must follow the parent constructor's parameter order. The toolbar slot is wrapped
    // in a ToolbarBinding only when that view exists, otherwise null is passed.
    super(bindingComponent, root, 5
        , (NestedRadioButton) bindings[5]
        , (NestedRadioButton) bindings[4]
        , (NestedRadioButton) bindings[3]
        , (TextView) bindings[25]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[16]
        , (TextView) bindings[29]
        , (TextView) bindings[9]
        , (TextView) bindings[26]
        , (Button) bindings[12]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (CardView) bindings[7]
        , (View) bindings[27]
        , (NestedConstraintRadioGroup) bindings[24]
        , (Button) bindings[13]
        , (ScrollView) bindings[0]
        , (TextView) bindings[18]
        , bindings[14] != null ? ToolbarBinding.bind((View) bindings[14]) : null
        , (TextView) bindings[11]
        , (TextView) bindings[28]
        , (TextView) bindings[10]
        , (TextView) bindings[20]
        , (CardView) bindings[17]
        , (CurrencyEditText) bindings[19]
        , (ImageView) bindings[21]
        );
    // The tags served only to locate these views during mapBindings, so they are cleared once each
    // view is held in a field.
    this.feeLabel.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView15 = (AnimationBinding) bindings[15];
    // Registers the loader include as a child, so rebind requests raised by the include are routed
    // through this binding.
    setContainedBinding(this.mboundView15);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.balanceLabel.setTag(null);
    this.currencyName.setTag(null);
    this.selectCurrencyBtn.setTag(null);
    this.resultCard.setTag(null);
    this.actionButton.setTag(null);
    this.scrollView.setTag(null);
    this.radioOptionA.setTag(null);
    this.radioOptionB.setTag(null);
    this.radioOptionC.setTag(null);
    this.textView79.setTag(null);
    this.totalLabel.setTag(null);
    // Tags the root with this binding, so DataBindingUtil.getBinding on the root view returns it.
    setRootTag(root);
    mCallback2 = new ClickListener(this, 3);
    mCallback3 = new ClickListener(this, 1);
    mCallback1 = new ClickListener(this, 2);
    mCallback5 = new ClickListener(this, 5);
    mCallback4 = new ClickListener(this, 4);
    // Marks everything dirty, so the first executeBindings fills every view and attaches the click
    // listeners; listeners are attached only when bit 0x40 is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x40 alone is enough because every section mask in
        // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and 0x7f) contains it, so all sections
        // run.
        mDirtyFlags = 0x40L;
    }
    // The loader include tracks its own dirty state, so it has to be invalidated separately.
    mboundView15.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if either this binding or the included loader has unapplied
        // changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView15.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 40 is routed to setViewModel. Any other id returns false, which tells the caller
    // the variable does not belong to this layout.
    if (40 == variableId) {
      setViewModel((RewardBoostViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RewardBoostViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every section mask. The next executeBindings therefore re-reads all five
      // LiveData values from the new model and moves each registration to them.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so LiveData read by the loader include updates too; without a lifecycle
    // owner, LiveData changes are not observed at all.
    mboundView15.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 aprs, 1
    // loading, 2 enabled, 3 interest, 4 expanded. Returning true tells the base class the change
    // needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeAprs((LiveData<List<LanleNixAPR>>) object, fieldId);
      case 1 :
        return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeIsEnabled((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeInterest((LiveData<LanleNixEstimatedInterest>) object, fieldId);
      case 4 :
        return onChangeIsExpanded((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAprs(LiveData<List<LanleNixAPR>> aprs, int fieldId) {
    // fieldId 0 means the whole value changed, which is how a LiveData update is reported. Any
    // other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsEnabled(LiveData<Boolean> isEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInterest(LiveData<LanleNixEstimatedInterest> interest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsExpanded(LiveData<Boolean> isExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A change arriving during this pass then sets
    // fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String aprsGetValueGotApr = null;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    String viewModelInterestGetValueGotEstimatedInterestFormatFormat = null;
    double viewModelInterestGetValueGotEstimatedInterest = 0.0;
    int viewModelExpandedViewVISIBLEViewGONE = 0;
    double viewModelInterestGetValueGotTotalEstimatedReturn = 0.0;
    String viewModelInterestTotalEstimatedReturnFormat = null;
    Drawable viewModelEnabledGetValueViewModelStakeButtonDrawableOnViewModelStakeButtonDrawableOff = null;
    String viewModelInterestGetValueGotCurrency = null;
    LanleNixEstimatedInterest viewModelInterestGetValue = null;
    boolean viewModelExpandedGetValue = false;
    LanleNixAPR aprsGetValueGotAprs = null;
    List<LanleNixAPR> aprsGetValue = null;
    RewardBoostViewModel viewModel = this.viewModel;
    Boolean viewModelLoadingGetValue = null;
    LiveData<Boolean> viewModelLoading = null;
    boolean viewModelLoadingViewModelExpandedFalse = false;
    boolean viewModelExpandedGetValueInvertMIsExpanded = false;
    LiveData<List<LanleNixAPR>> aprs = null;
    LiveData<Boolean> viewModelExpanded = null;
    boolean viewModelEnabledGetValue = false;
    LiveData<LanleNixEstimatedInterest> viewModelInterest = null;
    LiveData<Boolean> viewModelEnabled = null;

    if ((dirtyFlags & 0x7fL) != 0) {


        // Runs on an aprs change, a new view model or a full rebind.
        if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.aprs
                if (viewModel != null) {
                  aprs = viewModel.getAprs();
                }
                // Also runs when aprs is null, so the observation of the previous model's LiveData
                // is dropped when the model is gone or replaced.
                updateLiveDataRegistration(0, aprs);


                if (aprs != null) {
                    // read viewModel.aprs.getValue()
                    aprsGetValue = aprs.getValue();
                }


                // Only the first APR in the list is shown. A null or empty list leaves it null,
                // which falls back to 0.0 below.
                if (aprsGetValue != null && !aprsGetValue.isEmpty()) {
                    // read viewModel.aprs.getValue().get(0)
                    aprsGetValueGotAprs = aprsGetValue.get(0);
                }


                // Formats with grouping and two decimals, then appends the literal suffix: 1234.5
                // becomes "1,234.50% APR" and a missing APR gives "0.00% APR". Separators follow
                // the default locale.
                aprsGetValueGotApr = String.format("%,.2f%s", Double.valueOf(aprsGetValueGotAprs != null ? aprsGetValueGotAprs.getApr() : 0.0), "% APR");
        }

        if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.loading
                if (viewModel != null) {
                  viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                  // read viewModel.loading.getValue()
                  viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // safeUnbox turns a null value into false, so loading LiveData with no value yet
                // hides resultCard and actionButton.
                viewModelLoadingViewModelExpandedFalse = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);


            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelLoadingViewModelExpandedFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingViewModelExpandedFalse ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel.interest
                if (viewModel != null) {
                  viewModelInterest = viewModel.getInterest();
                }
                updateLiveDataRegistration(3, viewModelInterest);


                if (viewModelInterest != null) {
                    // read viewModel.interest.getValue()
                    viewModelInterestGetValue = viewModelInterest.getValue();
                }


                // A null interest leaves both amounts at 0.0 and the currency null. The amounts
                // then show "0.00" and both currency texts are cleared.
                if (viewModelInterestGetValue != null) {
                    viewModelInterestGetValueGotEstimatedInterest = viewModelInterestGetValue.getEstimatedInterest();
                    viewModelInterestGetValueGotTotalEstimatedReturn = viewModelInterestGetValue.getTotalEstimatedReturn();
                    viewModelInterestGetValueGotCurrency = viewModelInterestGetValue.getCurrency();
                }
                // Each amount is grouped and rounded to two decimals, so 1500.0 shows as
                // "1,500.00".
                viewModelInterestGetValueGotEstimatedInterestFormatFormat = String.format("%,.2f", Double.valueOf(viewModelInterestGetValueGotEstimatedInterest));
                viewModelInterestTotalEstimatedReturnFormat = String.format("%,.2f", Double.valueOf(viewModelInterestGetValueGotTotalEstimatedReturn));
        }

        if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.expanded
                if (viewModel != null) {
                  viewModelExpanded = viewModel.getExpanded();
                }
                updateLiveDataRegistration(4, viewModelExpanded);


                // A null LiveData or a null value counts as not expanded.
                viewModelExpandedGetValue = ViewDataBinding.safeUnbox(viewModelExpanded != null ? viewModelExpanded.getValue() : null);


            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelExpandedGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.expanded.getValue() ? View.VISIBLE : View.GONE
                viewModelExpandedViewVISIBLEViewGONE = viewModelExpandedGetValue ? View.VISIBLE : View.GONE;


                // read !viewModel.expanded.getValue()
                viewModelExpandedGetValueInvertMIsExpanded = ViewDataBinding.safeUnbox(!viewModelExpandedGetValue);
        }

        // Runs on an enabled change, a new view model or a full rebind.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.enabled
                if (viewModel != null) {
                  viewModelEnabled = viewModel.getEnabled();
                }
                updateLiveDataRegistration(2, viewModelEnabled);


                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);


            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelEnabledGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The drawable is resolved with textView79's context because that view receives it.
            // True picks rounded_btn_primary; false or null picks rounded_btn_primary_unselected.
            viewModelEnabledGetValueViewModelStakeButtonDrawableOnViewModelStakeButtonDrawableOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(textView79.getContext(), viewModelEnabledGetValue ? com.teldabex.app.R.drawable.rounded_btn_primary : com.teldabex.app.R.drawable.rounded_btn_primary_unselected);
        }
    }
    // Background and enabled state change together, so textView79 looks disabled exactly when it
    // stops reacting to taps.
    if ((dirtyFlags & 0x64L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(textView79, viewModelEnabledGetValueViewModelStakeButtonDrawableOnViewModelStakeButtonDrawableOff);
        this.textView79.setEnabled(viewModelEnabledGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // The estimated interest goes to balanceLabel and the total estimated return to
        // totalLabel. The currency string fills both currencyName and selectCurrencyBtn.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceLabel, viewModelInterestGetValueGotEstimatedInterestFormatFormat);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyName, viewModelInterestGetValueGotCurrency);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectCurrencyBtn, viewModelInterestGetValueGotCurrency);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, viewModelInterestTotalEstimatedReturnFormat);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // A loading value of true shows resultCard and actionButton. False or null removes them
        // with GONE, which frees their space.
        this.resultCard.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        this.actionButton.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // The formatted APR string is shown in feeLabel.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeLabel, aprsGetValueGotApr);
    }
    // Listeners are attached only on a full rebind, since the listener objects never change after
    // construction.
    if ((dirtyFlags & 0x40L) != 0) {

        // radioOptionA sends id 3 (TwelveMonths), radioOptionB id 2 (SixMonths), radioOptionC id 1
        // (ThreeMonths), textView79 id 4 (onStake) and actionButton id 5 (onMax).
        this.radioOptionA.setOnClickListener(mCallback2);
        this.radioOptionB.setOnClickListener(mCallback1);
        this.radioOptionC.setOnClickListener(mCallback3);
        this.textView79.setOnClickListener(mCallback4);
        this.actionButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // The loader include is visible only while expanded is true, and actionButton is enabled
        // only while it is false. actionButton's visibility follows loading, while its enabled
        // state follows expanded.
        this.mboundView15.getRoot().setVisibility(viewModelExpandedViewVISIBLEViewGONE);
        this.actionButton.setEnabled(viewModelExpandedGetValueInvertMIsExpanded);
    }
    // Applies the included loader's own pending bindings after this binding's views are set.
    executeBindingsOn(mboundView15);
  }

  // Dispatches clicks from the generated listeners by their source id
  @Override
  public final void onItemClick(int idx, View view) {
     // Every branch checks for a view model first, so taps that arrive before setViewModel do
     // nothing.
     switch(idx) {
        case 1 : {
          RewardBoostViewModel viewModel = this.viewModel;
          boolean viewModelJavaLangObjectNull = false;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            if (LockPeriod.ThreeMonths != null) {
              // selectPeriod receives the enum constant's name as a String, for example
              // "ThreeMonths", not the LockPeriod value itself.
              viewModel.selectPeriod(LockPeriod.ThreeMonths.name());
            }
          }
          break;
        }
        case 2 : {
          RewardBoostViewModel viewModel = this.viewModel;
          boolean viewModelJavaLangObjectNull = false;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            if (LockPeriod.SixMonths != null) {
              viewModel.selectPeriod(LockPeriod.SixMonths.name());
            }
          }
          break;
        }
        case 3 : {
          RewardBoostViewModel viewModel = this.viewModel;
          boolean viewModelJavaLangObjectNull = false;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            if (LockPeriod.TwelveMonths != null) {
              viewModel.selectPeriod(LockPeriod.TwelveMonths.name());
            }
          }
          break;
        }
        case 4 : {
          RewardBoostViewModel viewModel = this.viewModel;
          boolean viewModelJavaLangObjectNull = false;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.onStake();
          }
          break;
        }
        case 5 : {
          RewardBoostViewModel viewModel = this.viewModel;
          boolean viewModelJavaLangObjectNull = false;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.onMax();
          }
          break;
        }
    }
  }
}
