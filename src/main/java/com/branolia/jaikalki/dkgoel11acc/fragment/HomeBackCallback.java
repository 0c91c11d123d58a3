package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;

/**
 * The home screen's back callback (the exit dialog, written out in HomeFragment.onCreate); it
 * keeps its fragment, which HomeDialogListener and BookmarkRunnable read.
 */
public abstract class HomeBackCallback extends OnBackPressedCallback {
    public final HomeFragment fragment;

    public HomeBackCallback(HomeFragment fragment) {
        super(true);
        this.fragment = fragment;
    }
}
