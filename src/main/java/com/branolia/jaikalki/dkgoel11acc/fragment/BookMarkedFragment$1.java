package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.Adapter.BookMarkedAdapter;

/**
 * The bookmark list's row listener (written out in BookMarkedFragment.onViewCreated) under the
 * name IconUpdateTask reaches it by: the delete task reads its fragment.
 */
public abstract class BookMarkedFragment$1 implements BookMarkedAdapter.onItemClickListener {
    public final BookMarkedFragment fragment;

    public BookMarkedFragment$1(BookMarkedFragment fragment) {
        this.fragment = fragment;
    }
}
