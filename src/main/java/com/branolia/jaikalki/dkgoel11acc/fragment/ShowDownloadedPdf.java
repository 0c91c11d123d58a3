package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Main-thread step after a download (PdfDownloadTask tabs 1 and 2): closes the progress dialog,
 * then opens the downloaded file in the tab that asked for it (kind 1 the first tab, kind 2 the
 * second), or tells that the download failed.
 */
public final class ShowDownloadedPdf implements Runnable {
    public final Object owner;
    public final ProgressDialog dialog;
    public final boolean downloadResult;
    public final String fileName;
    public final int kind;

    public ShowDownloadedPdf(Object owner, ProgressDialog dialog, boolean downloadResult, String fileName, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.downloadResult = downloadResult;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (!downloadResult) {
            Toast.makeText(((Fragment) owner).requireContext(), "Download failed", Toast.LENGTH_SHORT).show();
        } else if (kind == 1) {
            ((FirstTabFragment) owner).openLocalPdf(fileName);
        } else {
            ((SecondTabFragment) owner).loadLocalPdf(fileName);
        }
    }
}
