/*
 * Shows bank withdrawals in item_fiat_withdrawal rows with a formatted amount, the status text and
 * the creation date and time. The adapter holds and mutates the caller's list. addItems appends a
 * page and reports only the new range, so rows already on screen are not rebound. clear empties
 * the list and refreshes everything.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.FiatWithdrawal;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the withdrawals list: amount, status and date of each bank withdrawal.
 */
public class WithdrawalsAdapter extends RecyclerView.Adapter<WithdrawalsAdapter.ViewHolder> {
    private final Context context;
    private final List<FiatWithdrawal> withdrawals;
    /**
     * Groups thousands and always shows two decimals, using the default locale's separators.
     * 1234.5 becomes 1,234.50 and 0 becomes 0.00.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,##0.00");

    public WithdrawalsAdapter(Context context, List<FiatWithdrawal> withdrawals) {
        this.context = context;
        this.withdrawals = withdrawals;
    }

    public void addItems(List<FiatWithdrawal> items) {
        // Read before addAll, this is the first new position. With 10 rows and 5 added, positions
        // 10 to 14 are reported as inserted, and an empty batch reports a range of zero.
        int start = withdrawals.size();
        withdrawals.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        withdrawals.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fiat_withdrawal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FiatWithdrawal withdrawal = withdrawals.get(position);
        holder.amount.setText(amountFormat.format(withdrawal.getAmount()));
        holder.status.setText(withdrawal.getStatus());
        Date createdAt = withdrawal.getCreatedAt();
        // A missing date sets an empty string so a recycled row does not keep the previous
        // withdrawal's date. Present dates use the default locale's date-time style.
        holder.date.setText(createdAt != null ? DateFormat.getDateTimeInstance().format(createdAt) : "");
    }

    @Override
    public int getItemCount() {
        return withdrawals.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView amount, status, date;

        ViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.withdrawal_amount);
            status = view.findViewById(R.id.withdrawal_status);
            date = view.findViewById(R.id.withdrawal_date);
        }
    }
}
