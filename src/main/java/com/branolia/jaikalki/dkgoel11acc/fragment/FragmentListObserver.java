/*
 * Reacts to LiveData list changes for two screens, with kind choosing which one. With kind 0 it
 * fills the bookmark list, shows the empty image only when there are no bookmarks, and starts a
 * new native-ad request sized to the list. Any other kind updates the notes screen. It toggles the
 * empty view and the list against each other and attaches a fresh NoteAdapter built on the
 * delivered list.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.branolia.jaikalki.dkgoel11acc.Adapter.NoteAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListObserver implements Observer {
    /**
     * 0 selects the bookmark branch, and every other value selects the notes branch.
     */
    public final int kind;
    public final Fragment fragment;


    public FragmentListObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;

    }

    @Override
    public void onChanged(Object listObjects) {
        switch (kind) {
            case 0: {
                BookMarkedFragment currentFragment = (BookMarkedFragment) fragment;
                // The cast is unchecked, so the observed LiveData must emit List<BookMarked>.
                List<BookMarked> bookMarkedList = (List<BookMarked>) listObjects;
                int visibility;
                if (bookMarkedList.size() > 0) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                currentFragment.imageView.setVisibility(visibility);
                currentFragment.items.clear();
                currentFragment.items.addAll(bookMarkedList);
                currentFragment.bookMarkedAdapter.notifyDataSetChanged();
                int bookMarkedListSize = currentFragment.items.size();

                // One native ad is requested per three bookmarks, with integer division. For
                // example, 7 bookmarks give 2 ads and 2 bookmarks give 0.
                int adCount = bookMarkedListSize / 3;

                AdLoader.Builder builder = new AdLoader.Builder(currentFragment.requireActivity(), currentFragment.getString(R.string.ad_unit_id));
                builder.forNativeAd(new FragmentClickListener(currentFragment));
                builder.withAdListener(new BookmarkAdListener(currentFragment));

                AdLoader adLoader = builder.build();
                // The loader is stored before loadAds because
                // FragmentClickListener.onNativeAdLoaded reads
                // currentFragment.adLoader.isLoading() when each ad arrives.
                currentFragment.adLoader = adLoader;
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAds(adRequest, adCount);
                break;
            }
            default: {
                MyNoteFragment currentFragment = (MyNoteFragment) fragment;
                List<NoteMdl> notes = (List<NoteMdl>) listObjects;
                int visibility;
                if (notes.size() > 0) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                currentFragment.emptyView.setVisibility(visibility);
                int listVisibility;
                if (notes.size() > 0) {
                    listVisibility = View.VISIBLE;
                } else {
                    listVisibility = View.GONE;
                }
                currentFragment.recyclerView.setVisibility(listVisibility);
                // The list must be an ArrayList, or this cast throws. A new adapter is created on
                // every change, with the fragment as its action listener.
                currentFragment.adapter = new NoteAdapter(currentFragment.requireContext(), (ArrayList<NoteMdl>) notes, currentFragment);
                currentFragment.recyclerView.setAdapter(currentFragment.adapter);
                currentFragment.adapter.notifyDataSetChanged();
                break;
            }
        }

    }
}
