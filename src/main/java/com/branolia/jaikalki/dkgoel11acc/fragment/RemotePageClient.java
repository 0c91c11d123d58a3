/*
 * Web client for remote pages: a finished load hides the progress bar and stops the swipe-refresh
 * spinner, and followed links open in the same WebView.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RemotePageClient extends WebViewClient
{
	public final SecondTabFragment fragment;

	public
	RemotePageClient(SecondTabFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public
	void onPageFinished (WebView view, String url)
	{
		super.onPageFinished(view, url);
		this.fragment.progressBar.setVisibility(View.GONE);
		this.fragment.swipeRefresh.setRefreshing(false);
	}

	@Override
	public
	void onPageStarted (WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public
	boolean shouldOverrideUrlLoading (WebView view, String url)
	{
		// Loads the link itself and returns true, so the WebView does not handle it a second time.
		this.fragment.webView.loadUrl(url);
		return true;
	}
}
