/*
 * Keeps bonuses in a RecyclerView of two-line rows and hands taps on unclaimed bonuses to a
 * Listener that the screen sets. The adapter mutates the very list passed to its constructor, so
 * clear, addAll, add and update also change the caller's list. Each of them is followed by the
 * matching notify call. update swaps in a new Bonus by id and rebinds only that row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.teldabex.models.Bonus;

import java.util.List;

/** Rows of bonuses; tapping one not claimed yet asks the listener to claim it. */
public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.BonusHolder> {

    public interface Listener {
        void claimBonus(Bonus promo);
    }

    private final Context context;
    private final List<Bonus> bonuses;
    /**
     * May stay null, and taps are then ignored.
     */
    private Listener listener;

    public BonusAdapter(Context context, List<Bonus> bonuses) {
        this.context = context;
        this.bonuses = bonuses;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        bonuses.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Bonus> newBonuses) {
        bonuses.addAll(newBonuses);
        notifyDataSetChanged();
    }

    public void add(Bonus bonus) {
        bonuses.add(bonus);
        // The new bonus sits at the end of the list, so after adding to a list of three, position
        // 2 is reported as inserted.
        notifyItemInserted(bonuses.size() - 1);
    }

    /** Replaces the bonus with the same id. */
    public void update(Bonus bonus) {
        // Linear scan in which the first id match wins. An id that is not present leaves the list
        // and the rows unchanged.
        for (int i = 0; i < bonuses.size(); i++) {
            if (bonuses.get(i).getId() == bonus.getId()) {
                bonuses.set(i, bonus);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public BonusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BonusHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BonusHolder holder, int position) {
        Bonus bonus = bonuses.get(position);
        holder.title.setText(bonus.getName());
        // A claimed bonus shows the word Claimed in place of its description.
        holder.detail.setText(bonus.isClaimed() ? "Claimed" : bonus.getDescription());
        // The lambda captures the bonus bound at this moment. After update replaces that bonus,
        // the rebind from notifyItemChanged installs a listener for the new object and its claimed
        // flag.
        holder.itemView.setOnClickListener(v -> {
            if (!bonus.isClaimed() && listener != null) listener.claimBonus(bonus);
        });
    }

    @Override
    public int getItemCount() {
        return bonuses.size();
    }

    static class BonusHolder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        BonusHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
