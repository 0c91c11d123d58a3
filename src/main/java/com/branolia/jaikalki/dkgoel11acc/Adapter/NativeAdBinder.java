/*
 * Receives a loaded native ad and shows it in an ad row of either the sub-category or the
 * sub-sub-category adapter, chosen by kind. The holder is cast to that adapter's AdViewHolder. Its
 * template view is first given a style and then the ad.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    /**
     * 0 selects SubCategoryAdapter and any other value selects SubSubCategoryAdapter. The adapter
     * and holder must be of the matching types, or the casts throw ClassCastException.
     */
    public final int kind;

    public final RecyclerView.Adapter adapter;
    /**
     * This holder was captured before the ad load finished. The ad goes into it whenever the load
     * callback arrives, so it must still be the ad row's holder at that point.
     */
    public final RecyclerView.ViewHolder holder;

    public NativeAdBinder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;

    }
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 0:
                SubCategoryAdapter categoryAdapter = (SubCategoryAdapter) adapter;
                ColorDrawable background = new ColorDrawable();
                background.setColor(ContextCompat.getColor(categoryAdapter.activity, R.color.ad_back));

                // The builder has no options set, so the template view gets a default style.
                NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder();
                ((SubCategoryAdapter.AdViewHolder) holder).templateView.setStyles(styleBuilder.build());
                ((SubCategoryAdapter.AdViewHolder) holder).templateView.setNativeAd(nativeAd);
                return;
            default:
                SubSubCategoryAdapter subAdapter = (SubSubCategoryAdapter) adapter;
                ColorDrawable subBackground = new ColorDrawable();
                subBackground.setColor(ContextCompat.getColor(subAdapter.activity, R.color.ad_back));

                NativeTemplateStyle.Builder subStyleBuilder = new NativeTemplateStyle.Builder();
                ((SubSubCategoryAdapter.AdViewHolder) holder).templateView.setStyles(subStyleBuilder.build());
                ((SubSubCategoryAdapter.AdViewHolder) holder).templateView.setNativeAd(nativeAd);
        }
    }
}
