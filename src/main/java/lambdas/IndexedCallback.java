/*
 * Takes the history screen's saved charging sessions as an untyped value and gives them to the
 * screen's adapter. It then counts the sessions by quality and writes the three counts into the
 * screen's binding. It relies on the activity's lazily made adapter and on its binding being
 * available when it runs.
 */
package lambdas;

import java.util.List;

import adapters.ChargingHistoryAdapter;
import charging.ChargingHistory;
import com.obbetor.fullbatteryalarm.ui.activity.ChargingHistoryActivity;
import databinding.ChargingHistoryBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Kind 7: receives the saved charging sessions of the history screen, hands them to its adapter and
 * fills the healthy / normal / overcharged figures with how many sessions had each quality.
 */
public final class IndexedCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final ChargingHistoryActivity activity;

    public IndexedCallback(int kind, ChargingHistoryActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast is unchecked, so a value that is not a list of ChargingHistory fails here or in
        // the loop with a ClassCastException.
        @SuppressWarnings("unchecked")
        List<ChargingHistory> rows = (List<ChargingHistory>) value;
        ((ChargingHistoryAdapter) this.activity.adapterLazy.getValue()).setRows(rows);
        int healthy = 0;
        int normal = 0;
        int overcharged = 0;
        // Any quality other than exactly "Healthy" or "Overcharged", null included, counts as
        // normal. For example, Healthy, Overcharged, Full and null give healthy 1, normal 2 and
        // overcharged 1. An empty list writes three zeros.
        for (ChargingHistory row : rows) {
            if ("Healthy".equals(row.chargeQuality)) {
                healthy++;
            } else if ("Overcharged".equals(row.chargeQuality)) {
                overcharged++;
            } else {
                normal++;
            }
        }
        ChargingHistoryBinding binding = this.activity.getBinding();
        binding.healthBatteryValue.setText(String.valueOf(healthy));
        binding.normalBatteryValue.setText(String.valueOf(normal));
        binding.overchargedBatteryValue.setText(String.valueOf(overcharged));
        return Unit.INSTANCE;
    }
}
