/*
 * Lists live sessions in the platform's two-line row: the client email on top, and the data used
 * and the duration below. addSessions appends to the list given at construction, which the adapter
 * shares with its caller.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.teldabex.models.DeviceSession;

import java.util.ArrayList;

import utils.Messages;

/** Rows of a device's live sessions: the client and the data it used so far. */
public class LiveSessionAdapter extends RecyclerView.Adapter<LiveSessionAdapter.SessionHolder> {
    private final Context context;
    /**
     * Kept by reference, so the caller's list grows with every addSessions call.
     */
    private final ArrayList<DeviceSession> sessions;

    public LiveSessionAdapter(Context context, ArrayList<DeviceSession> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    public void addSessions(ArrayList<DeviceSession> newSessions) {
        // The start is taken before addAll. Example: with 3 rows and 2 new sessions, rows 3 and 4
        // are announced as inserted.
        int start = sessions.size();
        sessions.addAll(newSessions);
        notifyItemRangeInserted(start, newSessions.size());
    }

    @NonNull
    @Override
    public SessionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform layout holds text1 and text2, which SessionHolder looks up.
        return new SessionHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SessionHolder holder, int position) {
        DeviceSession session = sessions.get(position);
        holder.title.setText(session.getClientEmail());
        // The detail is the formatted usage, a middle dot, then the minutes; for example, a
        // duration of 15 ends the text in " · 15 min".
        holder.detail.setText(Messages.formatBytes(session.getDataUsage()) + " · " + session.getDurationInMinutes() + " min");
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    static class SessionHolder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        SessionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
