package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both callbacks make the same openSubCategory call, so the result is the same whichever of them
 * fires.
 */
class HomeFragment$2 extends FullScreenContentCallback {
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        HomeFragment.openSubCategory(null, null);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeFragment.openSubCategory(null, null);
    }
}
