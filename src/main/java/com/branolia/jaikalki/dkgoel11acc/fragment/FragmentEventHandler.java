package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.util.Log;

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
    public final int type;
    public final Fragment fragment;
    public final Object extra;

    public FragmentEventHandler(Fragment fragment, Object obj, int i) {
        this.type = i;
        this.fragment = fragment;
        this.extra = obj;
    }

    @Override // com.branolia.jaikalki.dkgoel11acc.Adapter.BottomTitleAdapter.onItemClickListener
    public final void onItemClick(FabModel fabModel) {
        int i = this.type;
        Object obj = this.extra;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj;
                // The fab is shown again before the sheet closes.
                firstTabFragment.secondFab.setVisibility(0);
                // One is subtracted from the page number, so page 3 is passed as 2.
                firstTabFragment.pdfView.jumpTo(fabModel.getPageNumber() - 1, false);
                bottomSheetDialog.dismiss();
                return;
            default:
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) obj;
                secondTabFragment.movableFab.setVisibility(0);
                secondTabFragment.pdfView.jumpTo(fabModel.getPageNumber() - 1, false);
                bottomSheetDialog2.dismiss();
                return;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        HomeFragment homeFragment = (HomeFragment) this.fragment;
        TemplateView templateView = (TemplateView) this.extra;
        homeFragment.nativeAd = ad;
        templateView.setNativeAd(ad);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = this.type;
        Object obj = this.extra;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                String str = (String) obj;
                // Refresh redisplays the HTML captured at construction; nothing is fetched again.
                // loadDataWithBaseURL returns before rendering, so the spinner is cleared
                // immediately.
                firstTabFragment.swipeRefreshLayout.setRefreshing(true);
                firstTabFragment.webView.loadDataWithBaseURL(null, str, "text/html; charset=utf-8", "utf-8", null);
                firstTabFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                String str2 = (String) obj;
                secondTabFragment.swipeRefresh.setRefreshing(true);
                secondTabFragment.webView.loadDataWithBaseURL(null, str2, "text/html; charset=utf-8", "utf-8", null);
                secondTabFragment.swipeRefresh.setRefreshing(false);
                return;
        }
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnErrorListener
    public final void onError(Throwable throwable) {
        int i = this.type;
        Object obj = this.extra;
        Fragment fragment = this.fragment;
        switch (i) {
            case 2:
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                File file = (File) obj;
                String[] permissions = FirstTabFragment.storagePermissions;
                // "re-download" goes to FileDeleteListener type 0, which deletes the file and
                // downloads it again. "Cancel" uses DismissClickListener 1. Afterwards the PDF
                // view and progress bar are set to 8 (GONE) and the title text to 0 (VISIBLE).
                AlertDialog.Builder builder = new AlertDialog.Builder(firstTabFragment.requireContext());
                builder.setTitle("Error while trying to find file!");
                builder.setMessage("While trying to open file, we encountered error, it may be corrupted or deleted, Please keep your internet on and download again!");
                builder.setPositiveButton("re-download", new FileDeleteListener(firstTabFragment, file, 0));
                DismissClickListener dismissClickListener = new DismissClickListener(1);
                builder.setNegativeButton("Cancel", dismissClickListener);
                builder.create().show();
                firstTabFragment.pdfView.setVisibility(8);
                firstTabFragment.progressBar.setVisibility(8);
                firstTabFragment.titleTextView.setVisibility(0);
                return;
            default:
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                File file2 = (File) obj;
                String[] permissions2 = SecondTabFragment.storagePermissions;
                secondTabFragment.getClass();
                // Only the second tab logs the throwable. Its dialog uses FileDeleteListener type
                // 1 and DismissClickListener 3.
                Log.e("OnError", " " + throwable.toString());
                AlertDialog.Builder builder2 = new AlertDialog.Builder(secondTabFragment.requireContext());
                builder2.setTitle("Error while trying to find file!");
                builder2.setMessage("While trying to open file, we encountered error, it may be corrupted or deleted, Please keep your internet on and download again!");
                builder2.setPositiveButton("re-download", new FileDeleteListener(secondTabFragment, file2, 1));
                DismissClickListener dismissClickListener2 = new DismissClickListener(3);
                builder2.setNegativeButton("Cancel", dismissClickListener2);
                builder2.create().show();
                secondTabFragment.pdfView.setVisibility(8);
                secondTabFragment.progressBar.setVisibility(8);
                secondTabFragment.titleView.setVisibility(0);
                return;
        }
    }
}
