/*
 * Inflates papers_item rows for a RecyclerView; the adapter keeps no list of items, its ViewHolder
 * caches no child views, and the nested click interface declares no methods.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;

public class PapersAdapter extends RecyclerView.Adapter<PapersAdapter.ViewHolder> {

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context and the row is not attached to the parent,
        // leaving RecyclerView to add it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.papers_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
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
        }
    }
}
