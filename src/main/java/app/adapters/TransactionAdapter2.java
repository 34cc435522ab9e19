/*
 * RecyclerView adapter that fills Transaction rows from transaction_item by finding views by id
 * and setting them directly. For each row it takes the sign from the credit flag. The amount is
 * either converted with the last rate and currency stored in AppPreferences or shown as the raw
 * WNT amount, then coloured green or red. The icon is chosen by category. Taps go to an optional
 * OnTransactionClickListener. addTransactions and clearTransactions change the backing list in
 * place and then refresh the whole list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import app.model.WalletType;
import app.util.AppPreferences;
import com.teldabex.teldabex.models.Transaction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying transactions in a RecyclerView
 */
public class TransactionAdapter2 extends RecyclerView.Adapter<TransactionAdapter2.TransactionViewHolder> {

    private final Context context;
    /**
     * Caller's list, changed in place by addTransactions and clearTransactions, so it must be
     * modifiable.
     */
    private final List<Transaction> transactions;
    private final AppPreferences walletConfig;
    private OnTransactionClickListener listener;
    /**
     * Groups thousands, keeps at most two decimals and drops trailing zeros: 1234.5 formats as
     * "1,234.5" and 2469.0 as "2,469".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,###.##");
    /**
     * Fixed pattern: day/month/year followed by 24-hour time, formatted with the device's default
     * locale.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Fixed for the adapter's lifetime; for every row it decides whether the amount is converted
     * or shown as WNT.
     */
    private final WalletType currencyType;

    public TransactionAdapter2(Context context, List<Transaction> transactions, WalletType currencyType) {
        this.context = context;
        this.transactions = transactions;
        this.walletConfig = AppPreferences.getInstance(context);
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        this.currencyType = currencyType;
    }

    public void addTransactions(List<Transaction> newTransactions) {
        transactions.addAll(newTransactions);
        notifyDataSetChanged();
    }

    public void clearTransactions() {
        transactions.clear();
        notifyDataSetChanged();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);

        // Category must be non-null, because the icon choice below calls equals on it.
        String category = transaction.getCategory();
        String sign = transaction.isCredit() ? "+" : "-";

        holder.category.setText(category); // type
        holder.subCategory.setText(transaction.getTransactionSubCategory());

        if(currencyType != WalletType.WNT) { // set amount for non WNT transaction
            // Converted value is the amount times the stored rate. For example, a credit of 100 at
            // rate 2.5 gives "+ 250 " followed by the stored currency. The sign comes only from
            // isCredit, not from the amount's own sign.
            String convertedAmount = amountFormat.format(transaction.getAmount() * walletConfig.getLastRate());
            holder.amountText.setText(String.format("%s %s %s", sign, convertedAmount, walletConfig.getLastCurrency()));
        } else {
            // WNT branch shows getRealAmount as returned, without applying amountFormat.
            holder.amountText.setText(String.format("%s %s WNT", sign, transaction.getRealAmount())); // amount
        }

        holder.dateText.setText(dateFormat.format(transaction.getCreatedAt())); // created at

        // Set the color resource
        holder.amountText.setTextColor(context.getResources().getColor(transaction.isCredit() ? R.color.green : R.color.red, null));
        // Hidden on every bind, so a recycled row never shows it.
        holder.amountToReceiveText.setVisibility(View.GONE);

        // Only the exact strings "Withdraw" and "Transfer" get their own icons; any other category
        // falls through to the funding icon.
        if(category.equals("Withdraw")) {
            holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_trans_withdrawal));
        } else if(category.equals("Transfer")) {
            holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_trans_transfer));
        } else {
            holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_trans_funding));
        }

        // Lambda captures this row's transaction and replaces the listener set when the holder was
        // last bound.
        holder.root.setOnClickListener(v -> onItemClick(transaction, v));
    }

    private void onItemClick(Transaction transaction, View v) {
        // Clicks are ignored until setOnTransactionClickListener has been given a non-null
        // listener.
        if(listener != null) {
            listener.onTransactionClick(transaction);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void setOnTransactionClickListener(OnTransactionClickListener listener) {
        this.listener = listener;
    }

    public interface OnTransactionClickListener {
        void onTransactionClick(Transaction transaction);
    }

    /**
     * Looks up each row's views by id once, when it is inflated, so binding reuses them instead of
     * searching again.
     */
    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView category;
        TextView subCategory;
        TextView dateText;
        TextView amountText;
        TextView amountToReceiveText;
        ConstraintLayout root;

        TransactionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            category = itemView.findViewById(R.id.category);
            dateText = itemView.findViewById(R.id.date_text); // created at
            subCategory = itemView.findViewById(R.id.sub_category);
            amountText = itemView.findViewById(R.id.amount_text);
            amountToReceiveText = itemView.findViewById(R.id.amount_to_receive_text);
            root = itemView.findViewById(R.id.root);
        }
    }
}
