package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.view.MenuItem;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;

/**
 * The meaning of target depends on kind: 0 means BookmarkRowListener (delete), 1 means
 * FirstTabFragment and any other value means SecondTabFragment.
 */
public final class IconUpdateTask implements Runnable {
    public final BookMarked bookmark;
    public final int kind;
    public final Object target;

    public IconUpdateTask(Object target, BookMarked bookmark, int kind) {
        this.kind = kind;
        this.target = target;
        this.bookmark = bookmark;
    }

    public void run() {
        switch (kind) {
            case 0:
                //SET:BookMarkedFragment
                BookMarked bookmarkNote = bookmark;
                // Runs a database delete, so this task must not run on the main thread.
                PdfDatabase.getDatabase((((BookmarkRowListener) target).fragment.requireActivity())).getBookMarkDao().deleteBookMark(bookmarkNote);
                break;
            case 1:
                //SET:FirstTabFragment
                FirstTabFragment currentFragment = (FirstTabFragment) target;
                MenuItem menuItem = currentFragment.refreshMenuItem;
                BookMarked bookMarked = bookmark;
                int drawable = R.drawable.ic_menu_edit;
                // A bookmark whose id is 0 or negative counts as not saved.
                if (bookMarked != null && bookMarked.id > 0) {
                    drawable = R.drawable.ic_menu_offline;
                }
                menuItem.setIcon(drawable);
                break;
            default:
                //SET:SecondTabFragment
                SecondTabFragment currentFragment1 = (SecondTabFragment) target;
                MenuItem menuItem1 = currentFragment1.offlineMenuItem;
                BookMarked bookMarked1 = bookmark;
                final int drawable1 = R.drawable.ic_menu_edit;
                // Unlike kind 1, any non-null bookmark counts, whatever its id.
                if (bookMarked1 != null) {
                    menuItem1.setIcon(R.drawable.ic_menu_offline);
                } else {
                    menuItem1.setIcon(drawable1);
                }
                break;
        }

    }
}
