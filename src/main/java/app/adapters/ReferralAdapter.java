/*
 * Shows referrals in item_referral rows, filling three text views per row from the matching
 * Referral. The adapter keeps its own copy of the list, and setReferrals replaces it in full.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Referral;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the signed-in user referred: name, email and the bonus earned.
 */
public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ViewHolder> {

    private final Context context;
    private final List<Referral> referrals;

    public ReferralAdapter(Context context, List<Referral> referrals) {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the rows until setReferrals
        // is called. A null list gives an empty one.
        this.referrals = referrals == null ? new ArrayList<>() : new ArrayList<>(referrals);
    }

    /**
     * referrals must not be null: the old rows are cleared first, and addAll then throws on null.
     */
    public void setReferrals(List<Referral> referrals) {
        this.referrals.clear();
        this.referrals.addAll(referrals);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_referral, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Referral referral = referrals.get(position);
        holder.name.setText(referral.getName());
        holder.email.setText(referral.getEmail());
        // The bonus is shown as String.valueOf renders it, with no currency sign or rounding
        // added.
        holder.bonus.setText(String.valueOf(referral.getBonus()));
    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView email;
        final TextView bonus;

        ViewHolder(View view) {
            super(view);
            // The three views are looked up once per holder, not on each bind.
            name = view.findViewById(R.id.referral_name);
            email = view.findViewById(R.id.referral_email);
            bonus = view.findViewById(R.id.referral_bonus);
        }
    }
}
