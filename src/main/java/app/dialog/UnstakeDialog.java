/*
 * Shows a bottom sheet for unstaking that displays the maximum amount and, for types other than 1,
 * an estimated penalty. The penalty is loaded from StakingRepository as LiveData and observed with
 * the hosting context cast to a LifecycleOwner. The observer is removed in onStop and attached
 * again in onStart. The constructor shows the dialog right away, and callers attach the cancel and
 * confirm actions through the two setters.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.stakingimpl.EstimatedPenaltyResponse;

import app.util.ViewUtil;
import app.viewmodel.StakingRepository;
import app.databinding.DialogUnstakeBinding;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.Locale;

public class UnstakeDialog extends BottomSheetDialog {

    private long remainingDays;

    private DialogUnstakeBinding binding;
    /**
     * Despite its name this holds the StakingRepository passed in, and it is only used to fetch
     * the penalty LiveData.
     */
    private StakingRepository viewModel;
    private double estimatedLoss;
    private Context context;
    /**
     * One stored observer instance, so removeObserver in onStop matches what was added.
     */
    private final Observer<EstimatedPenaltyResponse> penaltyObserver = this::onPenaltyLoaded;
    /**
     * Stays null for type 1, so onStart and onStop skip observing in that case.
     */
    private LiveData<EstimatedPenaltyResponse> penalty;

    public UnstakeDialog(Context context, StakingRepository pageViewModel, double maxAmount, int type, long numberOfDaysRemaining) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unstake, null);
        // The inflated layout serves only as the parent for layout parameters; the binding's own
        // root is what gets shown.
        binding = DialogUnstakeBinding.inflate(getLayoutInflater(), (ViewGroup) view, false);
        this.viewModel = pageViewModel;
        setCancelable(true);
        setContentView(binding.getRoot());
        setAmount(maxAmount);
        hideSections(type);
        // Creating and showing here means the sheet is visible as soon as the constructor returns.
        create();
        show();
    }

    // Type 1 hides the penalty details, any other type loads them
    private void hideSections(int type) {
        if (type == 1) {
            binding.cardView.setVisibility(View.GONE);
            binding.amountText.setVisibility(View.GONE);
            binding.balanceText.setVisibility(View.GONE);
            binding.totalText.setVisibility(View.GONE);
            binding.feeText.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        } else {
            loadPenalty();
        }
    }

    private void onPenaltyLoaded(EstimatedPenaltyResponse estimatedPenaltyResponse) {
        // A null response ends loading and shows an error toast, leaving the penalty texts
        // unchanged.
        if (estimatedPenaltyResponse != null) {
            setLoading(false);
            estimatedLoss = estimatedPenaltyResponse.getEstimatedPenalty().getEstimatedLoss();
            remainingDays = estimatedPenaltyResponse.getEstimatedPenalty().getNumberOfDaysRemaining();
            binding.feeText.setText(context.getString(R.string.stake_lock_days_remaining, String.valueOf(remainingDays)));
            // Formatted with grouping and three decimals, so 1234.5 becomes "1,234.500" in a
            // locale that groups with commas, followed by the unit text.
            binding.amountText.setText(String.format(Locale.getDefault(), "%,.3f WNT", estimatedLoss));
        } else {
            setLoading(false);
            ViewUtil.showShortToast(context, context.getString(R.string.error_laading_penalty));
        }
    }

    private void setAmount(double amount) {
        binding.statusText.setText(String.format(Locale.getDefault(), "%,.3f WNT", amount));
    }

    public void loadPenalty() {
        setLoading(true);
        penalty = viewModel.getEstimatedPenalty();
        // The cast throws ClassCastException if the dialog was built with a context that is not a
        // LifecycleOwner.
        penalty.observe((LifecycleOwner) context
, penaltyObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (penalty != null) {
            // LiveData delivers its latest value to an observer that becomes active again, so
            // onPenaltyLoaded runs again after each restart.
            penalty.observe((LifecycleOwner) context, penaltyObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (penalty != null) {
            penalty.removeObserver(penaltyObserver);
        }
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // The panel is visible only while loading, and the confirm button is disabled and
            // greyed until the penalty has arrived or failed.
            binding.contentPanel.setVisibility(View.VISIBLE);
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary_unselected));
        } else {
            binding.contentPanel.setVisibility(View.GONE);
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary));
        }
    }

    public void setCancelListener(View.OnClickListener onClickListener){
        binding.cancelButton.setOnClickListener(onClickListener);
    }

    public void setConfirmListener(View.OnClickListener onClickListener){
        binding.confirmButton.setOnClickListener(onClickListener);
    }


}
