/*
 * Web client for asset HTML pages: when a page finishes it hides the progress bar and, once the
 * menu exists, refreshes page state, while tapped links load nothing.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LocalPageClient extends WebViewClient
{
	public final SecondTabFragment fragment;

	public
	LocalPageClient(SecondTabFragment fragment)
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
		// offlineMenuItem is null until onCreateMenu runs, and a page can finish before that.
		if (this.fragment.menuCreated)
		{
			this.fragment.refreshPageState();
		}

	}

	@Override
	public
	boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request)
	{
		// Returning true tells the WebView the URL was handled, so the current page stays.
		return true;
	}
}
