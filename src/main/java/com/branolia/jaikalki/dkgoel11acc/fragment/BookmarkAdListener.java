/*
 * When a native ad fails to load, fills the bookmark list with the ads already gathered, but only
 * if the fragment's loader has no request still in flight.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

class BookmarkAdListener extends AdListener {
    public final BookMarkedFragment fragment;

    public BookmarkAdListener(BookMarkedFragment bookMarkedFragment) {
        this.fragment = bookMarkedFragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Reads the fragment's adLoader, which must already be set when a failure arrives.
        AdLoader adLoader = this.fragment.adLoader;
        boolean loading = adLoader.isLoading();
        if (!loading) {
            this.fragment.addNativeAds();
        }
    }
}
