package com.branolia.jaikalki.dkgoel11acc.Activties;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog. The kind tells which dialog made it (1 first tab's
 * file error, 2 the home FAB's first-use hint, 3 second tab's file error); every kind dismisses.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
