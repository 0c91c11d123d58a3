/*
 * Opens the held item's PDF through fragment.openPdf once a full-screen ad is either dismissed or
 * fails to show, so the item opens in both outcomes.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.annotation.NonNull;

import com.branolia.jaikalki.dkgoel11acc.model.SubCategoryModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Both are set once in the constructor. The fragment must still be attached when the ad
     * callback fires, because openPdf calls requireContext.
     */
    private final SubCategoryFragment fragment;
    private final SubCategoryModel subCategoryModel;

    public FullScreenCallback(SubCategoryFragment fragment, SubCategoryModel subCategoryModel) {
        this.fragment = fragment;
        this.subCategoryModel = subCategoryModel;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        fragment.openPdf(subCategoryModel);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        //Called when an ad fails to show full screen content.
        fragment.openPdf(subCategoryModel);
    }
}
