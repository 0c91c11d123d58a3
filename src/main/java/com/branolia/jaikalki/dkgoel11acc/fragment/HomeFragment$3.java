package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both callbacks make the same openPdf call, so the result is the same whichever of them fires.
 */
class HomeFragment$3 extends FullScreenContentCallback {
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        HomeFragment.openPdf(null, null);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeFragment.openPdf(null, null);
    }
}
