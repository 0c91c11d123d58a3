package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;

import com.branolia.jaikalki.dkgoel11acc.R;

//code to execute on back button press.
class SellAllBackCallback extends OnBackPressedCallback {
    public final SellAllFragment fragment;

    public SellAllBackCallback(SellAllFragment sellAllFragment) {
        // Starts enabled, so this fragment takes back presses from the moment it is registered.
        super(true);
        this.fragment = sellAllFragment;
    }

    @Override
    public void handleOnBackPressed() {
        // only acts while the callback is enabled
        if (isEnabled()) {
            //code to execute on back button press.
            setEnabled(false);
            FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
            // Each back press builds a new HomeFragment and places it in fragment_container.
            transaction.replace(R.id.fragment_container, new HomeFragment());
            transaction.commit();
        }
    }
}
