/*
 * Alert dialog that shows staking text with a confirm button and a cancel icon that dismisses it.
 * Two constructors fill the same inflated layout: the four-argument one sets a header, a
 * description and the button label, and the six-argument one also reveals and fills a second
 * header and description pair. The on-screen views are found in dialogView with findViewById, and
 * dialogView is what setView installs. create() runs last in each constructor, after setView, so
 * the dialog is built around that view. Callers then use setConfirmListener and setLoading on the
 * same confirmButton reference.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldabex.app.R;

import app.databinding.StakingInfoDialogBinding;

import androidx.appcompat.content.res.AppCompatResources;

public class StakingInfoDialog extends AlertDialog {
    private final View dialogView;
    private final StakingInfoDialogBinding binding;
    Button confirmButton;
    TextView description;
    private ConstraintLayout progressLayout;
    TextView header;
    ImageView cancelIcon;
    private Context context;
    TextView secondaryHeader;
    TextView secondaryDescription;

    /**
     * The description argument becomes the text of header_text and ticker becomes the text of
     * description_text, so the parameter names do not say where each text appears.
     */
    public StakingInfoDialog(Context context, String description, String ticker, String proceedBtnText) {
        super(context);
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_generic_staking_info, null);
        binding = StakingInfoDialogBinding.inflate(getLayoutInflater(), (ViewGroup) dialogView, false);
        setCancelable(true);
        bindText(description, ticker, proceedBtnText);
        this.header = dialogView.findViewById(R.id.header_text);
        this.description = dialogView.findViewById(R.id.description_text);
        this.progressLayout = dialogView.findViewById(R.id.progressLayout);
        this.confirmButton = dialogView.findViewById(R.id.confirmBtn);
        this.cancelIcon = dialogView.findViewById(R.id.cancelIcon);
        this.header.setText(description);
        this.description.setText(ticker);
        this.confirmButton.setText(proceedBtnText);
        // setView must come before create() so that the built dialog uses dialogView as its
        // content.
        this.setView(dialogView);
        this.cancelIcon.setOnClickListener(this::onCancelClicked);
        this.create();
    }

    private void bindText(String description, String ticker, String proceedBtnText) {
        binding.stakeAmountText.setText(description);
        binding.titleText.setText(ticker);
        binding.confirmButton.setText(proceedBtnText);
    }

    /**
     * true shows progressLayout and disables confirmButton with the unselected background; false
     * hides progressLayout and restores the button. It relies on the findViewById lookups made in
     * either constructor.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            progressLayout.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);
            confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary_unselected));
        } else {
            progressLayout.setVisibility(View.GONE);
            confirmButton.setEnabled(true);
            confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary));
        }
    }


    /**
     * Follows the same steps as the four-argument constructor, and also shows and fills
     * header_text2 with symbol and description_text2 with hashId. The cancel icon is wired to
     * onDismissClicked.
     */
    public StakingInfoDialog(Context context, String description, String ticker, String symbol, String hashId, String proceedBtnText) {
        super(context);
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_generic_staking_info, null);
        binding = StakingInfoDialogBinding.inflate(getLayoutInflater(), (ViewGroup) dialogView, false);
        setCancelable(true);
        bindText(description, ticker, proceedBtnText);
        this.header = dialogView.findViewById(R.id.header_text);
        this.description = dialogView.findViewById(R.id.description_text);
        this.progressLayout = dialogView.findViewById(R.id.progressLayout);
        this.secondaryHeader = dialogView.findViewById(R.id.header_text2);
        this.secondaryDescription = dialogView.findViewById(R.id.description_text2);
        // Only this constructor switches these two views to VISIBLE; the four-argument one leaves
        // them as the layout defines them.
        secondaryHeader.setVisibility(View.VISIBLE);
        secondaryDescription.setVisibility(View.VISIBLE);
        this.confirmButton = dialogView.findViewById(R.id.confirmBtn);
        this.cancelIcon = dialogView.findViewById(R.id.cancelIcon);
        this.header.setText(description);
        this.description.setText(ticker);
        this.secondaryHeader.setText(symbol);
        this.secondaryDescription.setText(hashId);
        this.confirmButton.setText(proceedBtnText);
        this.setView(dialogView);
        this.cancelIcon.setOnClickListener(this::onDismissClicked);
        this.create();
    }

    /**
     * Both handlers simply dismiss; which one the cancel icon uses depends on the constructor that
     * ran.
     */
    private void onCancelClicked(View view) {
        this.dismiss();
    }

    private void onDismissClicked(View view) {
        this.dismiss();
    }

    /**
     * Each call replaces the previous listener. Nothing here dismisses the dialog after confirm.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
