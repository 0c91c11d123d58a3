/*
 * Shows a list of topics as rows with a title, a description and an image, and attaches a click
 * listener to each row. getItemViewType returns 1 for every row and onCreateViewHolder creates a
 * MyViewHolder each time, so onBindViewHolder takes its first branch. Its other branch builds a
 * native-ad request for holders of any other type.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;
import com.branolia.jaikalki.dkgoel11acc.widget.MyBoldTextView;
import com.branolia.jaikalki.dkgoel11acc.widget.MyTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list of TopicModel items, kept by reference from the constructor rather than copied.
     * onBindViewHolder casts each element, so any other element type throws ClassCastException.
     */
    public final List topics;
    public final Activity activity;


    public TopicAdapter(FragmentActivity activity, ArrayList topics) {
        this.topics = topics;
        this.activity = activity;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        protected AdViewHolder() {
            super(null);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topics_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type, a single pool of MyViewHolder instances is reused for every row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopicModel topic = (TopicModel) topics.get(position);
        if (holder instanceof MyViewHolder) {

            ((MyViewHolder) holder).title.setText(topic.title);
            ((MyViewHolder) holder).description.setText(topic.description);
            ((MyViewHolder) holder).image.setImageResource(topic.imageResId);
            // Each bind creates a new listener carrying this row's topic. On a recycled view it
            // replaces the previous row's listener.
            holder.itemView.setOnClickListener(new TopicClickListener(this, topic, 3));
        } else {
            // The ad unit id comes from a string resource. Loading runs asynchronously and reports
            // through the loaded and failed listeners below.
            AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.ad_id));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    ColorDrawable background = new ColorDrawable();
                    background.setColor(R.color.ad_back);

                    // AdViewHolder keeps no template view to show the ad in
                    ((AdViewHolder) holder).getClass();
                    throw null;
                }
            });
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                    ((AdViewHolder) holder).getClass();
                    throw null;
                }


            }).build();
            AdRequest adRequest = new AdRequest.Builder().build();

            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every topic and adds no extra rows for ads.
        return topics.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final MyBoldTextView title;
        public final MyTextView description;
        public final ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so each bind only sets the text and the
            // image.
            title = itemView.findViewById(R.id.topic_title);
            description = itemView.findViewById(R.id.top_description);
            image = itemView.findViewById(R.id.image);
        }
    }
    public interface onItemClickListener{
    }

}
