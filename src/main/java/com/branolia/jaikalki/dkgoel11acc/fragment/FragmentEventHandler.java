/*
 * Connects a fragment to one of four callbacks: picking a page from a list, swipe refresh, PDF
 * load errors and native ad loads. The caller supplies the matching type and an untyped extra, and
 * any mismatch throws ClassCastException only when the callback fires. Picking a page jumps the
 * PDF view and closes the bottom sheet, and refreshing redraws stored HTML. A load error offers a
 * re-download that hands the same File to FileDeleteListener. A loaded ad is kept on HomeFragment
 * and shown in a TemplateView.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branolia.jaikalki.dkgoel11acc.Activties.DismissClickListener;
import com.branolia.jaikalki.dkgoel11acc.Adapter.BottomTitleAdapter;
import com.branolia.jaikalki.dkgoel11acc.model.FabModel;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * Four callback kinds share one class, and fragment and extra change meaning per callback.
 * onItemClick: type 0 is FirstTabFragment, otherwise SecondTabFragment; extra is a
 * BottomSheetDialog. onRefresh: type 1 is first tab, otherwise second; extra is the HTML string.
 * onError: type 2 is first tab, otherwise second; extra is the File. onNativeAdLoaded ignores type.
 */
public final class FragmentEventHandler implements BottomTitleAdapter.onItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnErrorListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * Read only by onItemClick, onRefresh and onError. Each of these uses its own value to mean
     * "first tab", and any other value means the second tab.
     */
    public final int type;
    public final Fragment fragment;
    /**
     * Its class depends on the callback that uses it: BottomSheetDialog, String, File or
     * TemplateView.
     */
    public final Object extra;

    /**
     * The argument order is fragment, extra, type, unlike LongPressListener and
     * VisibilityCancelListener, which take type first.
     */
    public FragmentEventHandler(Fragment fragment, Object extra, int type) {
        this.type = type;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(FabModel fabModel) {
        switch (type) {
            case 0: {
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) extra;
                // The fab is shown again before the jump. VisibilityCancelListener restores the
                // same fab when the sheet is cancelled instead of used.
                firstTabFragment.secondFab.setVisibility(View.VISIBLE);
                // FabModel page numbers are one-based while jumpTo takes a zero-based index, so
                // page 5 jumps to index 4. The false argument jumps without animation.
                firstTabFragment.pdfView.jumpTo(fabModel.getPageNumber() - 1, false);
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) extra;
                // Same steps for the second tab, which uses movableFab in place of secondFab.
                secondTabFragment.movableFab.setVisibility(View.VISIBLE);
                secondTabFragment.pdfView.jumpTo(fabModel.getPageNumber() - 1, false);
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        HomeFragment homeFragment = (HomeFragment) this.fragment;
        TemplateView templateView = (TemplateView) this.extra;
        // The loaded ad is stored on the fragment, so the fragment keeps a reference to it after
        // this callback returns.
        homeFragment.nativeAd = ad;
        templateView.setNativeAd(ad);
    }

    @Override
    public final void onRefresh() {
        switch (type) {
            case 1: {
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                String html = (String) extra;
                // setRefreshing(true) and setRefreshing(false) run back to back. The spinner
                // therefore stops as soon as the load has been started, not when the page finishes
                // rendering.
                firstTabFragment.swipeRefreshLayout.setRefreshing(true);
                firstTabFragment.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
                firstTabFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            default: {
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                String html = (String) extra;
                // The second tab's refresh layout field is named swipeRefresh, not
                // swipeRefreshLayout.
                secondTabFragment.swipeRefresh.setRefreshing(true);
                secondTabFragment.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
                secondTabFragment.swipeRefresh.setRefreshing(false);
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (type) {
            case 2: {
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                File file = (File) extra;
                // "re-download" goes to FileDeleteListener type 0, which deletes the file and
                // downloads it again. "Cancel" uses DismissClickListener 1. Afterwards the PDF
                // view and progress bar are set to GONE and the title text to VISIBLE.
                AlertDialog.Builder builder = new AlertDialog.Builder(firstTabFragment.requireContext());
                builder.setTitle("Error while trying to find file!");
                builder.setMessage("While trying to open file, we encountered error, it may be corrupted or deleted, Please keep your internet on and download again!");
                builder.setPositiveButton("re-download", new FileDeleteListener(firstTabFragment, file, 0));
                DismissClickListener dismissClickListener = new DismissClickListener(1);
                builder.setNegativeButton("Cancel", dismissClickListener);
                builder.create().show();
                firstTabFragment.pdfView.setVisibility(View.GONE);
                firstTabFragment.progressBar.setVisibility(View.GONE);
                firstTabFragment.titleTextView.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                File file = (File) extra;
                // Only the second-tab branch logs the throwable. The first-tab branch discards it.
                Log.e("OnError", " " + throwable.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(secondTabFragment.requireContext());
                builder.setTitle("Error while trying to find file!");
                builder.setMessage("While trying to open file, we encountered error, it may be corrupted or deleted, Please keep your internet on and download again!");
                // FileDeleteListener treats any non-zero type as the second tab, so it deletes
                // this file and downloads tab.secondTabPdf again.
                builder.setPositiveButton("re-download", new FileDeleteListener(secondTabFragment, file, 1));
                // Cancel uses DismissClickListener 3 here, where the first tab uses 1.
                DismissClickListener dismissClickListener = new DismissClickListener(3);
                builder.setNegativeButton("Cancel", dismissClickListener);
                builder.create().show();
                secondTabFragment.pdfView.setVisibility(View.GONE);
                secondTabFragment.progressBar.setVisibility(View.GONE);
                // The second tab's title view field is titleView, where the first tab uses
                // titleTextView.
                secondTabFragment.titleView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
