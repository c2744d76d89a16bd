/*
 * Feeds a RecyclerView from an in-memory list of ChargingHistory rows. setRows copies the sessions
 * into rows and asks for a full redraw, getItemCount reports the list's size, and onBindViewHolder
 * writes one row's fields into the six TextViews that a Holder looks up once when its view is
 * inflated. The three durations are stored as whole seconds and shown through formatSeconds. The
 * levels line goes through a string resource that takes start and end as its two arguments.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import charging.ChargingHistory;

/**
 * Rows of the saved charging sessions (item_charging_history): start and end level, charger type,
 * duration, time to the full threshold, time beyond it, and the session's quality.
 */
public final class ChargingHistoryAdapter extends RecyclerView.Adapter<ChargingHistoryAdapter.Holder> {
    /**
     * Only setRows notifies the RecyclerView, so code that changes this public list directly must
     * also call a notify method itself.
     */
    public final List<ChargingHistory> rows = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView levels;
        public final TextView chargerType;
        public final TextView duration;
        public final TextView fullChargeDuration;
        public final TextView overchargeDuration;
        public final TextView quality;

        public Holder(View view) {
            super(view);
            this.levels = view.findViewById(R.id.historyLevels);
            this.chargerType = view.findViewById(R.id.historyChargerType);
            this.duration = view.findViewById(R.id.historyDuration);
            this.fullChargeDuration = view.findViewById(R.id.historyFullChargeDuration);
            this.overchargeDuration = view.findViewById(R.id.historyOverchargeDuration);
            this.quality = view.findViewById(R.id.historyQuality);
        }
    }

    /** Replaces the rows with the saved sessions and redraws the list. */
    public void setRows(List<ChargingHistory> sessions) {
        // Clearing and then calling addAll copies the elements, so later changes to the caller's
        // list do not reach the adapter until setRows is called again.
        this.rows.clear();
        this.rows.addAll(sessions);
        // Every visible row is rebound, because the new list may differ in length or content at
        // any position.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so that the layout's own layout params apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charging_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so it is always an index into
        // rows.
        ChargingHistory row = this.rows.get(position);
        Context context = holder.itemView.getContext();
        holder.levels.setText(context.getString(R.string.charging_history_levels, row.chargeStart, row.chargeEnd));
        holder.chargerType.setText(row.chargerType);
        holder.duration.setText(formatSeconds(row.chargeDuration));
        holder.fullChargeDuration.setText(formatSeconds(row.fullChargeDuration));
        holder.overchargeDuration.setText(formatSeconds(row.overchargeDuration));
        holder.quality.setText(row.chargeQuality);
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    /** Seconds as h:mm:ss, for example 3725 as "1:02:05". */
    static String formatSeconds(int seconds) {
        // Hours do not wrap at 24: 90000 seconds gives "25:00:00". Locale.US keeps ASCII digits
        // whatever the device language is.
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
