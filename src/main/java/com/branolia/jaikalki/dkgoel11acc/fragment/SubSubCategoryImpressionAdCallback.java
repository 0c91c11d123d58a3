package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same as SubSubCategoryAdCallback plus an empty onAdShowedFullScreenContent(). Dismissal and failure to
 * show both open the model's PDF, so the ad outcome never blocks it.
 */
class SubSubCategoryImpressionAdCallback extends FullScreenContentCallback {
    public final SubSubCategoryFragment fragment;
    public final SubSubCatModel model;

    public SubSubCategoryImpressionAdCallback(SubSubCategoryFragment subSubCategoryFragment, SubSubCatModel subSubCatModel) {
        this.fragment = subSubCategoryFragment;
        this.model = subSubCatModel;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.fragment.openPdf(this.model);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.fragment.openPdf(this.model);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
