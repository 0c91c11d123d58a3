package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.util.Log;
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
    public final int type;
    public final FirstTabFragment fragment;

    public FirstTabCallbacks(FirstTabFragment firstTabFragment, int i) {
        this.type = i;
        this.fragment = firstTabFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The response is cast to String. A null response changes nothing.
        String str = (String) obj;
        FirstTabFragment firstTabFragment = this.fragment;
        if (str != null) {
            firstTabFragment.webView.setVisibility(0);
            firstTabFragment.pdfView.setVisibility(8);
            firstTabFragment.progressBar.setVisibility(8);
            firstTabFragment.swipeRefreshLayout.setVisibility(0);
            // Views are switched and WebView settings applied before parsing. On a JSONException
            // the web view therefore stays shown with its previous content.
            firstTabFragment.webView.getSettings().setAllowContentAccess(true);
            firstTabFragment.webView.getSettings().setBuiltInZoomControls(true);
            firstTabFragment.webView.getSettings().setDisplayZoomControls(true);
            firstTabFragment.webView.getSettings().setJavaScriptEnabled(true);
            firstTabFragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            firstTabFragment.webView.getSettings().setDomStorageEnabled(true);
            try {
                JSONObject json = new JSONObject(str);
                // optString returns "" for a missing key, so absent "content" loads an empty page.
                String content = json.optString("content");
                String title = json.optString("title");
                if (title != null) {
                    ((AppCompatActivity) firstTabFragment.requireActivity()).getSupportActionBar().setTitle(title);
                }
                firstTabFragment.webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
                // Pull-to-refresh gets the parsed content, so it redisplays it without a new
                // request.
                firstTabFragment.swipeRefreshLayout.setOnRefreshListener(new FragmentEventHandler(firstTabFragment, content, 1));
                return;
            } catch (JSONException e) {
                Log.e("JSONException", e.toString());
                return;
            }
        }
        String[] permissions = FirstTabFragment.storagePermissions;
        firstTabFragment.getClass();
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnPageChangeListener
    public final void onPageChanged(int page, int pageCount) {
        int type = this.type;
        FirstTabFragment firstTabFragment = this.fragment;
        switch (type) {
            case 1:
                // page is zero-based: page 0 of 12 shows "1/12". All three branches are identical.
                firstTabFragment.currentPage = page;
                ((ShowPdfActivity) firstTabFragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
                if (firstTabFragment.titleTextView.getVisibility() == 0) {
                    firstTabFragment.titleTextView.setVisibility(8);
                }
                firstTabFragment.progressBar.setVisibility(8);
                // Until the options menu exists, page data is not loaded here.
                if (firstTabFragment.optionsMenuCreated) {
                    firstTabFragment.loadPageData();
                    return;
                }
                return;
            case 6:
                firstTabFragment.currentPage = page;
                ((ShowPdfActivity) firstTabFragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
                if (firstTabFragment.titleTextView.getVisibility() == 0) {
                    firstTabFragment.titleTextView.setVisibility(8);
                }
                firstTabFragment.progressBar.setVisibility(8);
                if (firstTabFragment.optionsMenuCreated) {
                    firstTabFragment.loadPageData();
                    return;
                }
                return;
            default:
                firstTabFragment.currentPage = page;
                ((ShowPdfActivity) firstTabFragment.requireActivity()).setSubtitle((page + 1) + "/" + pageCount);
                if (firstTabFragment.titleTextView.getVisibility() == 0) {
                    firstTabFragment.titleTextView.setVisibility(8);
                }
                firstTabFragment.progressBar.setVisibility(8);
                if (firstTabFragment.optionsMenuCreated) {
                    firstTabFragment.loadPageData();
                    return;
                }
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = this.type;
        FirstTabFragment firstTabFragment = this.fragment;
        switch (i) {
            case 3:
                firstTabFragment.swipeRefreshLayout.setRefreshing(true);
                // Type 3 turns the spinner on and leaves it on here.
                firstTabFragment.webView.loadUrl(firstTabFragment.tabModel.firstTabPdf);
                return;
            default:
                firstTabFragment.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
    public final void loadComplete(int nbPages) {
        int i = this.type;
        FirstTabFragment firstTabFragment = this.fragment;
        switch (i) {
            case 0:
                if (firstTabFragment.optionsMenuCreated) {
                    firstTabFragment.loadPageData();
                    return;
                }
                return;
            case 5:
                if (firstTabFragment.optionsMenuCreated) {
                    firstTabFragment.loadPageData();
                    return;
                }
                return;
            default:
                if (firstTabFragment.optionsMenuCreated) {
                    firstTabFragment.loadPageData();
                    return;
                }
                return;
        }
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnErrorListener
    public final void onError(Throwable throwable) {
        int i = this.type;
        FirstTabFragment firstTabFragment = this.fragment;
        switch (i) {
            case 2:
                String[] permissions = FirstTabFragment.storagePermissions;
                // Duration 0 is Toast.LENGTH_SHORT. A null message shows as " null".
                Toast.makeText(firstTabFragment.requireActivity(), " " + throwable.getMessage(), 0).show();
                firstTabFragment.pdfView.setVisibility(8);
                firstTabFragment.progressBar.setVisibility(8);
                firstTabFragment.titleTextView.setVisibility(0);
                return;
            default:
                firstTabFragment.pdfView.setVisibility(8);
                firstTabFragment.progressBar.setVisibility(8);
                firstTabFragment.titleTextView.setVisibility(0);
                return;
        }
    }
}
