/*
 * Routes PDF viewer, swipe-refresh and Volley callbacks for one FirstTabFragment back into that
 * fragment's public views and fields. A Volley response switches the tab from the PDF view to the
 * WebView and renders the JSON "content" field as HTML. It then installs a FragmentEventHandler so
 * that later refreshes redraw the same HTML without a new request. Page changes and load
 * completion call loadPageData only once the fragment's optionsMenuCreated flag is true. Errors
 * replace the PDF view and spinner with the title text.
 */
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
 * Callbacks for one FirstTabFragment. onPageChanged and loadComplete act the same for every
 * type. Type only matters in onRefresh (3 reloads the URL, otherwise the spinner stops) and
 * onError (2 adds a toast). onResponse ignores type.
 */
public final class FirstTabCallbacks implements OnLoadCompleteListener, OnPageChangeListener, OnErrorListener, SwipeRefreshLayout.OnRefreshListener, Response.Listener {
    /**
     * Picks the branch in onRefresh and onError. onPageChanged and loadComplete switch on it, but
     * every branch runs the same steps.
     */
    public final int type;
    /**
     * Every callback reads and writes this fragment's public views directly. Callbacks that call
     * requireActivity throw IllegalStateException if the fragment is no longer attached.
     */
    public final FirstTabFragment fragment;

    public FirstTabCallbacks(FirstTabFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast assumes the request delivers a String body. A null body leaves every view as it
        // was.
        String body = (String) response;
        if (body != null) {
            // The views are switched before parsing, so the WebView and refresh layout stay
            // visible even when the JSON turns out to be malformed.
            fragment.webView.setVisibility(View.VISIBLE);
            fragment.pdfView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            fragment.webView.getSettings().setAllowContentAccess(true);
            fragment.webView.getSettings().setBuiltInZoomControls(true);
            fragment.webView.getSettings().setDisplayZoomControls(true);
            // The WebView settings are applied again on each response, before any content is
            // loaded.
            fragment.webView.getSettings().setJavaScriptEnabled(true);
            fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            fragment.webView.getSettings().setDomStorageEnabled(true);
            try {
                JSONObject json = new JSONObject(body);
                // With org.json, optString returns an empty string when the key is missing, so
                // content and title are never null here.
                String content = json.optString("content");
                String title = json.optString("title");
                if (title != null) {
                    ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setTitle(title);
                }
                // A null base URL loads the HTML as inline data. The charset is given both in the
                // MIME type and as the encoding argument.
                fragment.webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
                // Replaces the refresh listener with FragmentEventHandler type 1, which holds this
                // content string. A pull-to-refresh then reloads that string instead of fetching
                // again.
                fragment.swipeRefreshLayout.setOnRefreshListener(new FragmentEventHandler(fragment, content, 1));
                return;
            } catch (JSONException e) {
                // Malformed JSON is only logged. The WebView is already visible but receives no
                // new content.
                Log.e("JSONException", e.toString());
                return;
            }
        }
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        switch (type) {
            case 1:
                // The page index is stored zero-based, and the subtitle shows it one-based. For
                // example, page 0 of 12 shows as "1/12", and BookmarkRunnable adds 1 to it when it
                // saves or looks up a bookmark.
                fragment.currentPage = page;
                ((ShowPdfActivity) fragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
                if (fragment.titleTextView.getVisibility() == View.VISIBLE) {
                    fragment.titleTextView.setVisibility(View.GONE);
                }
                // The spinner is hidden on every page change, so the first page event ends the
                // loading state.
                fragment.progressBar.setVisibility(View.GONE);
                // loadPageData runs only after the options menu exists. Before that, the page
                // index is still recorded but no page data is loaded.
                if (fragment.optionsMenuCreated) {
                    fragment.loadPageData();
                    return;
                }
                return;
            // Same steps as case 1 and the default branch.
            case 6:
                fragment.currentPage = page;
                ((ShowPdfActivity) fragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
                if (fragment.titleTextView.getVisibility() == View.VISIBLE) {
                    fragment.titleTextView.setVisibility(View.GONE);
                }
                fragment.progressBar.setVisibility(View.GONE);
                if (fragment.optionsMenuCreated) {
                    fragment.loadPageData();
                    return;
                }
                return;
            default:
                fragment.currentPage = page;
                ((ShowPdfActivity) fragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
                if (fragment.titleTextView.getVisibility() == View.VISIBLE) {
                    fragment.titleTextView.setVisibility(View.GONE);
                }
                fragment.progressBar.setVisibility(View.GONE);
                if (fragment.optionsMenuCreated) {
                    fragment.loadPageData();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (type) {
            case 3:
                // Type 3 shows the refresh spinner and reloads tabModel.firstTabPdf as a URL in
                // the WebView.
                fragment.swipeRefreshLayout.setRefreshing(true);
                fragment.webView.loadUrl(fragment.tabModel.firstTabPdf);
                return;
            default:
                // Every other type ends the refresh gesture at once, without reloading anything.
                fragment.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }

    @Override
    public final void loadComplete(int nbPages) {
        // nbPages is not used. Each branch only calls loadPageData, and only when the options menu
        // has been created.
        switch (type) {
            case 0:
                if (fragment.optionsMenuCreated) {
                    fragment.loadPageData();
                    return;
                }
                return;
            case 5:
                if (fragment.optionsMenuCreated) {
                    fragment.loadPageData();
                    return;
                }
                return;
            default:
                if (fragment.optionsMenuCreated) {
                    fragment.loadPageData();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (type) {
            case 2:
                // A null message shows as " null".
                Toast.makeText(fragment.requireActivity(), " " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                // Both branches then swap the PDF view and spinner for the title text view.
                fragment.pdfView.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.titleTextView.setVisibility(View.VISIBLE);
                return;
            default:
                fragment.pdfView.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.titleTextView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
