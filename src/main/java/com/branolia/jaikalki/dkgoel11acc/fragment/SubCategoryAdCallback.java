/*
 * After a full-screen ad, opens the topic's subcategory whether the ad was dismissed or failed to
 * show, so the user reaches it either way.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class SubCategoryAdCallback extends FullScreenContentCallback {
    private final HomeFragment fragment;
    private final TopicModel topicModel;

    public SubCategoryAdCallback(HomeFragment fragment, TopicModel topicModel) {
        this.fragment = fragment;
        this.topicModel = topicModel;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        HomeFragment.openSubCategory(fragment, topicModel);
    }

    /**
     * A failed show still navigates, so an ad error never blocks the tap.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeFragment.openSubCategory(fragment, topicModel);
    }
}
