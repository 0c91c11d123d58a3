package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;

/**
 * The home screen's back callback (the exit dialog, written out in HomeFragment.onCreate) under
 * the name HomeDialogListener and BookmarkRunnable reach it by: they read its fragment.
 */
public abstract class HomeFragment$6 extends OnBackPressedCallback {
    public final HomeFragment fragment;

    public HomeFragment$6(HomeFragment fragment) {
        super(true);
        this.fragment = fragment;
    }
}
