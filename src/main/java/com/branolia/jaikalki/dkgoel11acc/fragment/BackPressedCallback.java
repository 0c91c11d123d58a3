package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;

/**
 * Enabled from construction (super(true)), so back goes to the home fragment instead of the
 * default back handling.
 */
class BackPressedCallback extends OnBackPressedCallback {

    private final SubCategoryFragment fragment;

    public BackPressedCallback(SubCategoryFragment subCategoryFragment) {
        super(true);
        fragment = subCategoryFragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (isEnabled()) {
            // The callback is removed when its fragment is destroyed, so the fragment is attached here.
            MainActivity mainActivity = (MainActivity) fragment.requireActivity();
            mainActivity.showHomeFragment();
        }
    }
}
