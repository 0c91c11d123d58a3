package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;

/**
 * Kind 2 treats the adapter as a SeeAllAdapter and passes the topic to its listener. A null
 * listener drops the click. Any other kind (TopicAdapter's rows) notifies no listener.
 */
public final class TopicClickListener implements View.OnClickListener {
    public final int kind;

    public final RecyclerView.Adapter adapter;
    public final TopicModel model;

    public TopicClickListener(RecyclerView.Adapter adapter, TopicModel model, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                SeeAllAdapter.onItemClickListener listener = ((SeeAllAdapter) adapter).itemClickListener;
                if (listener != null) {
                    listener.onItemClick(model);
                }
                return;
            default:
                return;
        }
    }

}
