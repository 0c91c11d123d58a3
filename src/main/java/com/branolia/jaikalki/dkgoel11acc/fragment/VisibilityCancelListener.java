package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * On dialog cancel, sets the fab to View.VISIBLE. Type 0 uses FirstTabFragment's secondFab;
 * any other type uses SecondTabFragment's movableFab.
 */
public final class VisibilityCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Fragment fragment;

    public VisibilityCancelListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                ((FirstTabFragment) fragment).secondFab.setVisibility(View.VISIBLE);
                return;
            default:
                ((SecondTabFragment) fragment).movableFab.setVisibility(View.VISIBLE);
                return;
        }
    }
}
