package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every view type inflates the same row layout from the parent's context, so the adapter stores no
 * context of its own.
 */
public class PapersAdapter extends RecyclerView.Adapter<PapersAdapter.ViewHolder> {

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.papers_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    public interface onItemClickListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view.findViewById(R.id.card_view);
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.image_view);
            MaterialTextView textView = (MaterialTextView) view.findViewById(R.id.text_view);

        }
    }
}
