package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hands a loaded interstitial to the fragment. A failure leaves the fragment's previous value,
 * which may be null.
 */
class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final SubCategoryFragment fragment;

    public InterstitialLoadCallback(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        //Called when an ad is successfully loaded.
        fragment.interstitialAd = interstitialAd;
    }

    /**
     * Nothing is retried here; the next onStart requests a new ad.
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        //Called when an ad is failed to load.
    }
}
