package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.Adapter.BookMarkedAdapter;

/**
 * The bookmark list's row listener (written out in BookMarkedFragment.onViewCreated); it keeps
 * its fragment, which IconUpdateTask's delete reads.
 */
public abstract class BookmarkRowListener implements BookMarkedAdapter.onItemClickListener {
    public final BookMarkedFragment fragment;

    public BookmarkRowListener(BookMarkedFragment fragment) {
        this.fragment = fragment;
    }
}
