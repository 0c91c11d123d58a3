package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides open the tapped item's PDF. The item therefore opens when the ad fails to show
 * as well as when it is dismissed.
 */
class SubSubCategoryAdCallback extends FullScreenContentCallback {
    public final SubSubCategoryFragment fragment;
    public final SubSubCatModel model;

    public SubSubCategoryAdCallback(SubSubCategoryFragment subSubCategoryFragment, SubSubCatModel subSubCatModel) {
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
}
