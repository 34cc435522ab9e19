/*
 * A wallet picker that shows one balance's type and amount and offers a dropdown dialog for
 * choosing another. setBalances hands the list to the dialog, selects the first balance if none is
 * selected yet, and shows the select button only when the adapter holds more than one item. A
 * choice made in the dialog goes through onBalanceChosen to updateBalance, which every selection
 * path uses and which notifies the listener. A listener set after setBalances misses the automatic
 * first selection.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ListDropdownDialog;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Balance;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BalanceAdapter;

import app.model.WalletType;

public class WalletSelector extends LinearLayout
{
    private TextView                                 titleLabel;

    private TextView                                 amountLabel;

    private LinearLayout                             layout;

    private ImageButton                              selectButton;

    private BalanceAdapter                           adapter;

    private ListDropdownDialog<Balance>              dialog;

    private Balance                                  currentBalance;

    private WalletSelectListener                     selectListener;


    public interface WalletSelectListener
    {
        void onBalanceSelected(Balance balance);
    }


    public WalletSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initViews();
    }

    private void initViews()
    {
        inflate(getContext(), R.layout.view_wallet_selector, this);

        adapter = new BalanceAdapter(new ArrayList<>());

        titleLabel = findViewById(R.id.title_label);

        amountLabel = findViewById(R.id.amount_label);

        layout = findViewById(R.id.layout);

        selectButton = findViewById(R.id.select_wallet_button);

        dialog = new ListDropdownDialog<>(getContext(),
 getContext().getString(R.string.select_wallet_label), adapter,  (balance) -> WalletSelector.this.onBalanceChosen(balance));

    }

    private void showDialog(View v)
    {
        dialog.show();
    }


    private void onBalanceChosen(Balance balance)
    {
        updateBalance(balance);

        dialog.dismiss();
    }


    public void setBalances(List<Balance> balances)
    {
        dialog.setBalances(balances);

        // Only the first call with a non-empty list picks a balance, so later refreshes keep the
        // user's choice, and an empty list selects nothing.
        if (currentBalance == null && !balances.isEmpty())
            updateBalance(balances.get(0));

        // The picker is only offered when there is more than one wallet to choose from
        if (adapter.getItems().size() <= 1)
        {
            selectButton.setVisibility(GONE);

            setOnClickListener(null);
        }
        else
        {
            selectButton.setVisibility(VISIBLE);

            // The whole view becomes the tap target: two balances show the button and open the
            // list on tap, while one balance hides it and clears the handler.
            setOnClickListener(this::showDialog);
        }
    }


    public void updateBalance(Balance balance)
    {
        currentBalance = balance;

        titleLabel.setText(balance.getFormattedType());

        amountLabel.setText(balance.getFormattedAmount());

        // The layout is made visible only here, so it keeps its inflated state until a balance is
        // shown.
        layout.setVisibility(VISIBLE);

        if (selectListener != null)
            selectListener.onBalanceSelected(balance);


    }

    public Balance getCurrentBalance()  {   return currentBalance;  }

    /**
     * Needs a selected balance, that is, a prior updateBalance call made directly or through
     * setBalances with a non-empty list.
     */
    public WalletType getWalletType()   {   return currentBalance.getType();    }

    /**
     * Selects the first adapter item whose type is the same object as type. A null type or no
     * match leaves the current selection as it is, and the balances must already be loaded for any
     * match to exist.
     */
    public void setDefaultBalance(WalletType type)
    {
        if (type == null)
            return;

        List<Balance> balances = adapter.getItems();

        for(int i = 0; i < balances.size(); i++)
        {
            Balance balance = balances.get(i);

            if(balance.getType() == type)
            {
                updateBalance(balance);

                break;
            }
        }
    }

    public void setWalletSelectListener(WalletSelectListener listener)	{	selectListener = listener;  }
}
