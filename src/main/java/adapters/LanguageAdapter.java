/*
 * Shows every entry of Languages.list as a radio-style row and keeps track of one choice.
 * selectedPosition decides which row is drawn as checked. selectedLanguage is the index a caller
 * reads back; it is seeded from selectedPosition when the adapter is attached and then set
 * together with it on each tap. A tap on the row or on its RadioButton goes through the same
 * listener, and afterwards every row is rebound so that the old mark clears.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.language.Languages;
import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import charging.Language;

/**
 * Rows of Languages.list (flag, English and native name). The row at selectedPosition is marked;
 * tapping a row marks it and makes its index the selectedLanguage that "Apply" saves.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * A value outside the range of Languages.list leaves every row unchecked, because no position
     * can equal it.
     */
    public int selectedPosition;
    public int selectedLanguage;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView engName;
        public final TextView selfName;
        public final RadioButton check;

        public Holder(View view) {
            super(view);
            this.flag = view.findViewById(R.id.languageFlag);
            this.engName = view.findViewById(R.id.languageEngName);
            this.selfName = view.findViewById(R.id.languageSelfName);
            this.check = view.findViewById(R.id.languageCheck);
        }
    }

    /** The screen sets selectedPosition to the saved index before attaching; that is the choice until a tap. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.selectedLanguage = this.selectedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Language language = (Language) Languages.list.get(position);
        holder.flag.setImageResource(language.flagId);
        holder.engName.setText(language.engLang);
        holder.selfName.setText(language.selfLang);
        // Both the RadioButton and the row's selected state are set on every bind because holders
        // are recycled. A holder last used for the checked row would otherwise keep its mark.
        boolean selected = position == this.selectedPosition;
        holder.check.setChecked(selected);
        holder.itemView.setSelected(selected);
        View.OnClickListener select = v -> {
            // The position is read at tap time rather than captured at bind time, so it stays
            // correct after the rows shift. NO_POSITION means the holder is no longer bound, and
            // such a tap is ignored.
            int tapped = holder.getBindingAdapterPosition();
            if (tapped == RecyclerView.NO_POSITION) return;
            this.selectedLanguage = tapped;
            this.selectedPosition = tapped;
            // A full rebind clears the previous row's mark and draws the new one. A repeated tap
            // on the same row only redraws.
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(select);
        // The RadioButton is clickable and handles its own clicks, which do not reach the row, so
        // it needs the same listener for its taps to change the selection.
        holder.check.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return Languages.list.size();
    }
}
