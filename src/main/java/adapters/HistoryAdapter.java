/*
 * Shows connection history entries as two-line rows. The title is the entry's name. The detail
 * line joins a sign, the rounded amount and the formatted data usage, all through the Messages
 * helpers. Items live in the caller's list, which add appends to.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.teldabex.models.HistoryItem;

import java.util.ArrayList;

import utils.Messages;

/** Rows of the connection history: the name, the amount (credit or debit) and the data used. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {
    private final Context context;
    /**
     * The caller's list, not a copy. Appending through add changes it for the caller too.
     */
    private final ArrayList<HistoryItem> items;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public void add(HistoryItem item) {
        items.add(item);
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        HistoryItem item = items.get(position);
        holder.title.setText(item.getName());
        // Only isCredit chooses the sign. A credit of 5 reads "+" followed by roundAmount's text
        // for 5, then a middle dot, then formatBytes of the usage.
        holder.detail.setText((item.isCredit() ? "+" : "-") + Messages.roundAmount(item.getAmount())
                + " · " + Messages.formatBytes(item.getUsage()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        HistoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
