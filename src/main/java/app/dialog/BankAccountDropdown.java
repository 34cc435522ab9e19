package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.BankAccount;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BaseBindingAdapter;
import app.callback.CountryClickListener;

/**
 * Bottom sheet listing the user's bank accounts, with a button to add a new one. A pick goes to
 * the select listener; the add button closes the sheet and runs the add listener.
 */
public class BankAccountDropdown extends ListDropdownDialog<BankAccount> {

    private BankAccountDropdown(Context context, View view, BaseBindingAdapter<BankAccount> adapter,
                                CountryClickListener<BankAccount> onSelect) {
        super(context, view, adapter, onSelect);
    }

    public static BankAccountDropdown create(Context context, CountryClickListener<BankAccount> onSelect,
                                             View.OnClickListener onAddAccount) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_account_dropdown, null);
        BankAccountDropdown dialog = new BankAccountDropdown(context, view,
                new BaseBindingAdapter<>(R.layout.bank_account_selector_item, new ArrayList<>()), onSelect);
        view.findViewById(R.id.add_account_btn).setOnClickListener(v -> {
            dialog.dismiss();
            onAddAccount.onClick(v);
        });
        return dialog;
    }

    /** Replaces the listed accounts. */
    public void setItems(List<BankAccount> accounts) {
        setBalances(accounts);
    }
}
