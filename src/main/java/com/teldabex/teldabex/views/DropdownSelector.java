/*
 * Generic selector row that shows a placeholder until an item is set, then the item's display
 * text. Depending on image mode, it then either hides the plus icon or replaces it with the item's
 * own image. Tapping the row opens the ListDropdownDialog passed to setDropdownDialog, but only
 * when dropdown is enabled in the attributes.
 */
package com.teldabex.teldabex.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.dialog.ListDropdownDialog;
import app.model.PaymentMethod;
import app.util.ViewUtil;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.CryptoPaymentMode;
import com.teldabex.teldabex.models.DeviceManager;
import com.teldabex.teldabex.models.NetworkMode;
import com.teldabex.teldabex.models.PaymentMode;

public class DropdownSelector<T> extends LinearLayout {
    private TextView selectedValueView;
    private ImageView plusIcon;
    private T selectedItem;
    private String placeholder;
    @ColorInt
    private int textColor;
    private boolean dropdownEnabled, imageMode;
    private ListDropdownDialog<T> dialog;
    private ImageButton selectWalletButton;

    public DropdownSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        ViewGroup.inflate(getContext(), R.layout.view_dropdown, this);

        selectedValueView = findViewById(R.id.selected_value);
        selectedValueView.setText(placeholder);

        plusIcon = findViewById(R.id.plus_icon);
        selectWalletButton = findViewById(R.id.select_wallet_button);
        // With dropdown disabled, this button is hidden and setDropdownDialog attaches no click
        // listener.
        selectWalletButton.setVisibility(dropdownEnabled ? View.VISIBLE : View.GONE);

        updatePlusIconVisibility();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropdownSelector);
        String placeholder = ta.getString(2);
        // Image mode and dropdown both default to on, and text color to grey82. A missing or empty
        // placeholder falls back to a string resource.
        imageMode = ta.getBoolean(0, true);
        dropdownEnabled = ta.getBoolean(1, true);
        textColor = ta.getColor(3, getResources().getColor(R.color.grey82, null));

        this.placeholder = TextUtils.isEmpty(placeholder) ? context.getString(R.string.select_item_placeholder) : placeholder;

        ta.recycle();
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        // The item must be non-null, since its class is read. Classes are compared exactly, so a
        // subclass of these models takes the toString branch, the only branch that applies the
        // configured text color. A PaymentMode of type P2P gets a fixed label.
        if (selectedItem.getClass() == DeviceManager.class) {
            selectedValueView.setText(((DeviceManager) selectedItem).getAgentName());
        } else if (this.selectedItem.getClass() == NetworkMode.class) {
            selectedValueView.setText(((NetworkMode) selectedItem).getTitle());
        } else if (this.selectedItem.getClass() == CryptoPaymentMode.class) {
            selectedValueView.setText(((CryptoPaymentMode) selectedItem).getCurrencyCode());
        } else if (this.selectedItem.getClass() == PaymentMode.class) {
            PaymentMode mode = (PaymentMode) selectedItem;

            selectedValueView.setText(mode.getType() == PaymentMethod.P2P
                    ? "Peer to Peer (P2P)" : selectedItem.toString());
        } else {
            selectedValueView.setText(selectedItem.toString());
            selectedValueView.setTextColor(textColor);
        }

        // In image mode the plus icon is hidden once an item is set. Otherwise it stays visible
        // and shows the item's own image.
        if (!imageMode) {
            updateIcon();
        } else {
            updatePlusIconVisibility();
        }
    }

    /**
     * Only PaymentMode and CryptoPaymentMode set an image; other types leave the icon as it is. A
     * crypto mode uses its drawable id when positive, or else loads its SVG URL, which requires
     * the context to be an Activity. With neither, the icon is unchanged.
     */
    private void updateIcon() {
        if (selectedItem.getClass() == PaymentMode.class) {
            PaymentMode mode = (PaymentMode) selectedItem;

            int icon = mode.getIcon();
            plusIcon.setImageResource(icon);
        } else if (selectedItem.getClass() == CryptoPaymentMode.class) {
            CryptoPaymentMode mode = (CryptoPaymentMode) selectedItem;

            if (mode.getImageDrawableId() > 0) {
                int icon = mode.getImageDrawableId();
                plusIcon.setImageResource(icon);
            } else {
                String url = mode.getImageUrlSvg();
                if (url != null) {
                    ViewUtil.loadNgnImage((Activity) getContext(), url, plusIcon);
                }
            }
        }
    }

    private void updatePlusIconVisibility() {
        plusIcon.setVisibility(selectedItem == null ? View.VISIBLE : View.GONE);
    }

    public void setDropdownDialog(ListDropdownDialog<T> dialog) {
        this.dialog = dialog;
        if (dropdownEnabled) {
            // The listener covers the whole row and reads the dialog field on each tap, so a later
            // call swaps the dialog that opens.
            setOnClickListener(this::onDropdownClicked);
        }
    }

    private void onDropdownClicked(View view) {
        dialog.show();
    }

    public T getSelectedItem() {
        return selectedItem;
    }
}
