/*
 * Shows the user's data tokens as two-line rows of device name and usage percentage. Unlike
 * adapters that take the caller's list, this one creates its own. It is refilled only by clear
 * followed by addAll, and each call refreshes every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.teldabex.models.UsedToken;

import java.util.ArrayList;
import java.util.List;

/** Rows of the user's data tokens: the device they are used on and the share used. */
public class TokensAdapter extends RecyclerView.Adapter<TokensAdapter.TokenHolder> {
    private final Context context;
    /**
     * Created here and never exposed, so clear and addAll are the only ways to change what is
     * shown.
     */
    private final List<UsedToken> tokens = new ArrayList<>();

    public TokensAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        tokens.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<UsedToken> newTokens) {
        tokens.addAll(newTokens);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TokenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TokenHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TokenHolder holder, int position) {
        UsedToken token = tokens.get(position);
        holder.title.setText(token.getDeviceName());
        // The percentage is appended in its plain string form, so a value of 40 reads "40% used".
        holder.detail.setText(token.getPercentageUsed() + "% used");
    }

    @Override
    public int getItemCount() {
        return tokens.size();
    }

    static class TokenHolder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        TokenHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
