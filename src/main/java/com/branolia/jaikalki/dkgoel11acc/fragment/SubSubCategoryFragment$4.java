package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same as the $3 callback plus an empty onAdShowedFullScreenContent(). Dismissal and failure to
 * show both open the model's PDF, so the ad outcome never blocks it.
 */
class SubSubCategoryFragment$4 extends FullScreenContentCallback {
    public final SubSubCategoryFragment fragment;
    public final SubSubCatModel model;

    public SubSubCategoryFragment$4(SubSubCategoryFragment subSubCategoryFragment, SubSubCatModel subSubCatModel) {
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
