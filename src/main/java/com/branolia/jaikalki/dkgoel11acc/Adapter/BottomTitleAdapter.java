/*
 * Binds FabModel titles into a single-selection list whose highlight is worked out in
 * onBindViewHolder from the public selectedPosition. Because of that, changing selectedPosition
 * moves the highlight only after the affected rows are bound again, so any code that changes it
 * has to notify the adapter.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.FabModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

/**
 * Chapter titles of the "Choose title" sheet. The row at selectedPosition (-1 for none) is
 * highlighted and headings are bold; a tap goes through CategoryClickListener kind 1, which
 * selects the row and reports its FabModel to listener.
 */
public class BottomTitleAdapter extends RecyclerView.Adapter<BottomTitleAdapter.TitleViewHolder> {
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    public int selectedPosition = -1;
    public final List<FabModel> items;
    public onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(FabModel fabModel);
    }

    /** The list is kept as passed, not copied. */
    public BottomTitleAdapter(List<FabModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_title_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        FabModel fabModel = items.get(position);
        holder.title.setText(fabModel.getTitle());
        // Both styles are set explicitly so a recycled view does not keep bold from a heading it
        // showed before.
        holder.title.setTypeface(null, fabModel.isHeading() ? Typeface.BOLD : Typeface.NORMAL);
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        // Unselected rows are reset to transparent for the same recycling reason; the selected
        // state is also set so state-based drawables follow it.
        holder.itemView.setBackgroundColor(selected
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.light_blue)
                : Color.TRANSPARENT);
        // The holder and the position bound now go to the listener; the position is refreshed only
        // on the next bind.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, holder, position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bottomTitleText);
        }
    }
}
