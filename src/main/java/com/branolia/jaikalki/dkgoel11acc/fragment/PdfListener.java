package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks for one SecondTabFragment, the twin of FirstTabCallbacks. Kinds as SecondTabFragment
 * passes them: 0, 4, 8 load complete; 1, 5, 9 page change; 2 (asset) and 6 (file) load error;
 * 3 pull-to-refresh of a web page; 7 the blog response.
 */
public final class PdfListener implements OnLoadCompleteListener, OnPageChangeListener, OnErrorListener, SwipeRefreshLayout.OnRefreshListener, Response.Listener<String> {
    public final int kind;
    public final SecondTabFragment fragment;

    public PdfListener(SecondTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void loadComplete(int nbPages) {
        // Until the options menu exists, the bookmark icon is not refreshed here.
        if (fragment.menuCreated) {
            fragment.refreshPageState();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based: page 0 of 12 shows "1/12".
        fragment.currentPage = page;
        ((ShowPdfActivity) fragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
        if (fragment.titleView.getVisibility() == View.VISIBLE) {
            fragment.titleView.setVisibility(View.GONE);
        }
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.menuCreated) {
            fragment.refreshPageState();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the asset tab (kind 2) adds a toast. A null message shows as " null".
        if (kind == 2) {
            Toast.makeText(fragment.requireActivity(), " " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
        fragment.pdfView.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        if (kind == 3) {
            // RemotePageClient stops the spinner when the page has loaded.
            fragment.swipeRefresh.setRefreshing(true);
            fragment.webView.loadUrl(fragment.tab.secondTabPdf);
        } else {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(String response) {
        // A null response changes nothing.
        if (response == null) {
            return;
        }
        fragment.webView.setVisibility(View.VISIBLE);
        fragment.pdfView.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.swipeRefresh.setVisibility(View.VISIBLE);
        fragment.webView.getSettings().setAllowContentAccess(true);
        fragment.webView.getSettings().setBuiltInZoomControls(true);
        fragment.webView.getSettings().setDisplayZoomControls(true);
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        fragment.webView.getSettings().setDomStorageEnabled(true);
        try {
            JSONObject json = new JSONObject(response);
            // optString returns "" for a missing key, so absent "content" loads an empty page.
            String content = json.optString("content");
            String title = json.optString("title");
            ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setTitle(title);
            fragment.webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
            // Pull-to-refresh shows the parsed content again without a new request.
            fragment.swipeRefresh.setOnRefreshListener(new FragmentEventHandler(fragment, content, 5));
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }
    }
}
