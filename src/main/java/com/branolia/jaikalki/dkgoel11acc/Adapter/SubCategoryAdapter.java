/*
 * Lists SubCategoryModel entries in sub_category_item rows and shows a native ad in the row at
 * position 1. onBindViewHolder either fills a row from the model at that index, choosing between
 * an image and a text description, or loads an ad for the ad row using the stored activity as
 * context. Row taps go through CategoryClickListener, which gets this adapter, the model and its
 * position; loaded ads go to NativeAdBinder, which gets this adapter and the holder.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.SubCategoryModel;
import com.branolia.jaikalki.dkgoel11acc.widget.MyBoldTextView;
import com.branolia.jaikalki.dkgoel11acc.widget.MyTextView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the context for AdLoader and for reading the ad unit string resource.
     */
    public final Activity activity;
    /**
     * Not set by the constructor; remains null until assigned.
     */
    public onItemClickListener itemClickListener;
    /**
     * Raw list held by reference; elements are cast to SubCategoryModel when bound.
     */
    public final List items;

    public interface onItemClickListener {
        void onItemClick(SubCategoryModel item, int position);
    }

    public SubCategoryAdapter(FragmentActivity activity, List items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 yields a SubViewHolder.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        } else if (viewType == 0) {
            return new SubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_item, parent, false));
        }
        return new SubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SubViewHolder) {

            SubCategoryModel model = (SubCategoryModel) items.get(position);
            SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.titleView.setText(model.title);
            viewHolder.subtitleView.setText(model.subTitle);
            String description = model.description;
            // The image is shown only when the description is empty and this id is positive; an
            // empty description with an id of 0 falls to the else branch and shows empty text with
            // its divider.
            int iconRes = model.imageResId;
            // Without a description, show the image instead of the text
            if (description.isEmpty() && iconRes > 0) {
                // Both branches set the visibility of all three views because holders are recycled
                // and would otherwise keep the state of the row they showed before.
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.descriptionView.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
                viewHolder.iconView.setImageResource(iconRes);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.descriptionView.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.descriptionView.setText(description);
            }

            // The position is captured at bind time, so it can differ from the row's place after
            // later insertions or removals until the adapter is notified and rebinds.
            viewHolder.itemView.setOnClickListener(new CategoryClickListener(this, model, position, 2));

        } else {
            // Any holder that is not a SubViewHolder is treated as the ad row, and a new request
            // is sent on each bind.
            AdLoader.Builder builder = new AdLoader.Builder(this.activity, this.activity.getString(R.string.test_native_one));
            builder.forNativeAd(new NativeAdBinder(this, holder, 0));
            // Only failure changes the template's visibility here; until then it keeps whatever
            // its layout or an earlier bind gave it.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    ((AdViewHolder) holder).templateView.setVisibility(View.GONE);
                }
            });

            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Position 1 holds the native ad
    @Override
    public final int getItemViewType(int position) {
        // Position 1 shows the ad, so the model at index 1 is never bound.
        if (position == 1) {
            return 1;
        }
        return 0;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final TemplateView templateView;

        public AdViewHolder(View view) {
            super(view);
            this.templateView = view.findViewById(R.id.my_template);
        }
    }

    public static class SubViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView descriptionView;
        public final View divider;
        public final ImageView iconView;
        public final MyBoldTextView titleView;
        public final MyTextView subtitleView;

        public SubViewHolder(View view) {
            super(view);
            this.descriptionView = view.findViewById(R.id.tv_description);
            this.titleView = view.findViewById(R.id.SubCategoryTitle);
            this.subtitleView = view.findViewById(R.id.poster_subtitle);
            this.divider = view.findViewById(R.id.divider);
            this.iconView = view.findViewById(R.id.image_poster);
        }
    }
}
