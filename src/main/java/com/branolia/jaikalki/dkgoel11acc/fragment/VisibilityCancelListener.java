package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * On dialog cancel, sets the fab to 0 (View.VISIBLE). Type 0 uses FirstTabFragment's secondFab;
 * any other type uses SecondTabFragment's movableFab.
 */
public final class VisibilityCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Fragment fragment;

    public VisibilityCancelListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ((FirstTabFragment) fragment).secondFab.setVisibility(0);
                return;
            default:
                ((SecondTabFragment) fragment).movableFab.setVisibility(0);
                return;
        }
    }
}
