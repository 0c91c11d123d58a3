/*
 * Full-screen ad callback that opens the held item's PDF through fragment.openPdf when the ad is
 * dismissed or fails to show. It also overrides the shown event with an empty body, so opening
 * waits until the user closes the ad.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.annotation.NonNull;

import com.branolia.jaikalki.dkgoel11acc.model.SubCategoryModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class ImpressionFullScreenCallback extends FullScreenContentCallback {
    private final SubCategoryFragment fragment;
    private final SubCategoryModel subCategoryModel;

    public ImpressionFullScreenCallback(SubCategoryFragment fragment, SubCategoryModel subCategoryModel) {
        this.fragment = fragment;
        this.subCategoryModel = subCategoryModel;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        //Called when ad is dismissed
        fragment.openPdf(subCategoryModel);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        //Called when ad fails to show.
        fragment.openPdf(subCategoryModel);
    }

    /**
     * Showing the ad opens nothing. The PDF opens only on dismissal or on failure to show.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        //Called when ad is shown.
    }
}
