/*
 * Opens the topic's PDF through HomeFragment.openPdf once a full-screen ad is dismissed, and also
 * when the ad fails to show, so the PDF opens in both cases.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class TopicPdfAdCallback extends FullScreenContentCallback {
    private final HomeFragment fragment;
    private final TopicModel topicModel;

    /**
     * Holds the fragment and topic until the ad finishes.
     */
    public TopicPdfAdCallback(HomeFragment fragment, TopicModel topicModel) {
        this.fragment = fragment;
        this.topicModel = topicModel;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        HomeFragment.openPdf(fragment, topicModel);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeFragment.openPdf(fragment, topicModel);
    }
}
