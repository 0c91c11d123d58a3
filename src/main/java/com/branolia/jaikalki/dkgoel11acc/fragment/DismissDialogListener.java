/*
 * Dismisses its dialog on click; every branch, 0, 1, 2 and default, does the same thing.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.app.Dialog;
import android.view.View;

/** Dismisses the given dialog; the case index tells which fragment created it. */
public final class DismissDialogListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All four branches are identical, so caseIndex never changes what a click does.
        switch (caseIndex) {
            case 0: {
                dialog.dismiss();
                return;
            }

            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
