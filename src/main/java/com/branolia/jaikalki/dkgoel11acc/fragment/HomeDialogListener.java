/*
 * Handles the buttons of HomeFragment's exit dialog, which it reaches through home.fragment. Cases
 * 0 and 3 only dismiss the dialog. Cases 1 and 4 dismiss it, destroy the native ad, disable the
 * callback and finish the activity. Case 2 and the default dismiss it and call
 * HomeFragment.openPlayStore. They then destroy the ad, re-enable the callback and set adLoaded to
 * true, without finishing the activity.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/** Buttons of the exit dialog shown from the home screen. */
public final class HomeDialogListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Gives access to the fragment's dialog and ad, and its setEnabled state is changed by the
     * exit and store branches.
     */
    public final HomeBackCallback home;

    public HomeDialogListener(HomeBackCallback home, int caseIndex) {
        this.caseIndex = caseIndex;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                home.fragment.exitDialog.dismiss();
                return;
            case 1: {
                HomeFragment homeFragment = home.fragment;
                homeFragment.exitDialog.dismiss();
                NativeAd nativeAd = homeFragment.nativeAd;
                // nativeAd may be null; destroy is then skipped and the rest of the branch still
                // runs.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // setEnabled(false) runs before finish(), while the fragment and host are still alive.
                home.setEnabled(false);
                homeFragment.requireActivity().finish();
                return;
            }
            case 2: {
                HomeFragment homeFragment = home.fragment;
                homeFragment.exitDialog.dismiss();
                // openPlayStore is called before the ad is destroyed. The activity keeps running
                // in this branch.
                HomeFragment.openPlayStore(homeFragment.requireActivity());
                NativeAd nativeAd = homeFragment.nativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // Unlike the exit branches, this one sets the callback enabled and adLoaded to
                // true.
                home.setEnabled(true);
                homeFragment.adLoaded = true;
                return;
            }
            case 3:
                home.fragment.exitDialog.dismiss();
                return;
            case 4: {
                HomeFragment homeFragment = home.fragment;
                homeFragment.exitDialog.dismiss();
                NativeAd nativeAd = homeFragment.nativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // Same sequence as case 1.
                home.setEnabled(false);
                homeFragment.requireActivity().finish();
                return;
            }
            // Same sequence as case 2; any index above 4 lands here.
            default: {
                HomeFragment homeFragment = home.fragment;
                homeFragment.exitDialog.dismiss();
                HomeFragment.openPlayStore(homeFragment.requireActivity());
                NativeAd nativeAd = homeFragment.nativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                home.setEnabled(true);
                homeFragment.adLoaded = true;
                return;
            }
        }
    }
}
