/*
 * Shows a list of TopicModel entries in see_all_item cards with a native ad row at position 1.
 * getItemViewType picks the row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either fills a card from the model at that index or starts a fresh ad request
 * for the ad row. When the category is "Book", each card also gets a background color, taken from
 * the model or generated at random. Row taps go through TopicClickListener, which receives this
 * adapter and the tapped model.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;
import com.branolia.jaikalki.dkgoel11acc.widget.MyBoldTextView;
import com.branolia.jaikalki.dkgoel11acc.widget.MyTextView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SeeAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String category;
    /**
     * Raw list held by reference; elements are cast to TopicModel when bound.
     */
    public final List items;
    /**
     * Seeded with the current time once per adapter, so generated pastel colors differ between
     * adapter instances and between binds.
     */
    public final Random random = new Random(System.currentTimeMillis());
    /**
     * Public and not set in the constructor; null until a caller assigns it.
     */
    public onItemClickListener itemClickListener;

    public interface onItemClickListener {
        void onItemClick(TopicModel item);
    }

    public SeeAllAdapter(String category, ArrayList items) {
        this.category = category;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1, including 0, gets the card holder.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        } else if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.see_all_item, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.see_all_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            // The index is the adapter position itself, so no offset is applied for the ad slot.
            TopicModel model = (TopicModel) items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.titleView.setText(model.title);
            viewHolder.imageView.setImageResource(model.imageResId);

            viewHolder.descriptionView.setText(model.description);

            // Other categories never set the card color, leaving the background the layout gives
            // it.
            if (category.equalsIgnoreCase("Book")) {
                int color = model.colorResId;
                // A colorResId of 0 means no resource was given, so a random pastel is generated.
                if (color == 0) {
                    // Random pastel: average a random color with white
                    int red = Color.red(Color.WHITE);
                    int green = Color.green(Color.WHITE);
                    int blue = Color.blue(Color.WHITE);

                    // Averaging with 255 keeps each channel between 127 and 255: a random 0 gives
                    // (255+0)/2 = 127 and 200 gives (255+200)/2 = 227, which lightens any color.
                    red = (red + random.nextInt(256)) / 2;
                    green = (green + random.nextInt(256)) / 2;
                    blue = (blue + random.nextInt(256)) / 2;

                    color = Color.rgb(red, green, blue);
                } else {
                    // Otherwise colorResId is a color resource id, resolved against the card's
                    // context.
                    color = ContextCompat.getColor(viewHolder.cardView.getContext(), color);
                }
                viewHolder.cardView.setCardBackgroundColor(color);
            }

            viewHolder.itemView.setOnClickListener(new TopicClickListener(this, model, 2));
        } else if (holder instanceof AdViewHolder) {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Hidden before the request starts; only bindNativeAd makes it visible, so the row
            // shows nothing until an ad arrives.
            adViewHolder.templateView.setVisibility(View.GONE);

            final Context context = holder.itemView.getContext();
            // Each bind of the ad row builds and sends a new request; nothing keeps a loaded ad
            // between binds.
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.test_native_one));
            builder.forNativeAd(new TabTitleAndNativeAdCallback(holder));
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // On failure the template stays hidden, leaving an empty ad row.
                    adViewHolder.templateView.setVisibility(View.GONE);
                }
            });

            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Casts without checking, so any holder other than an AdViewHolder throws ClassCastException;
     * the ad is set before the template is made visible.
     */
    public static void bindNativeAd(RecyclerView.ViewHolder viewHolder, NativeAd nativeAd) {
        ((AdViewHolder) viewHolder).templateView.setNativeAd(nativeAd);
        ((AdViewHolder) viewHolder).templateView.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Position 1 holds the native ad
    @Override
    public final int getItemViewType(int position) {
        // Only position 1 is an ad; the model at index 1 is never bound since that slot shows the
        // ad, and a list with fewer than two items shows no ad.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final AppCompatImageView imageView;
        public final MyBoldTextView titleView;
        public final MyTextView descriptionView;

        public ViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_view);
            this.imageView = view.findViewById(R.id.image_poster);
            this.titleView = view.findViewById(R.id.card_title);
            this.descriptionView = view.findViewById(R.id.poster_subtitle);
        }
    }
}
