package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Re-download action. The local file is removed if present, the dialog is closed and the download
 * starts again. Type 0 uses FirstTabFragment's tabModel.firstTabPdf; any other type uses
 * SecondTabFragment's tab.secondTabPdf.
 */
public final class FileDeleteListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment fragment;
    public final File file;

    public FileDeleteListener(Fragment fragment, File file, int type) {
        this.type = type;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                // A missing file goes straight to the download. The result of delete() is not
                // checked.
                if (file.exists()) {
                    file.delete();
                }
                dialogInterface.dismiss();
                firstTabFragment.downloadPdf(firstTabFragment.tabModel.firstTabPdf);
                return;
            default:
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                if (file.exists()) {
                    file.delete();
                }
                dialogInterface.dismiss();
                secondTabFragment.downloadPdf(secondTabFragment.tab.secondTabPdf);
                return;
        }
    }
}
