/*
 * Runnable that performs one of three actions, selected by kind. Kind 0 deletes the bookmark
 * through the bookmark DAO. Kind 1 and any other kind set a menu item's icon from whether a
 * bookmark exists.
 */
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
                // Deletion goes through the DAO of the database tied to the row listener's
                // fragment's activity.
                PdfDatabase.getDatabase(((BookmarkRowListener) target).fragment.requireActivity()).getBookMarkDao().deleteBookMark(bookmark);
                break;
            case 1:
                FirstTabFragment firstTabFragment = (FirstTabFragment) target;
                MenuItem menuItem = firstTabFragment.refreshMenuItem;
                int drawable = R.drawable.ic_menu_edit;
                // Here a bookmark counts only if it is non-null and has a positive id. A bookmark
                // with id 0 still gets the edit icon.
                if (bookmark != null && bookmark.id > 0) {
                    drawable = R.drawable.ic_menu_offline;
                }
                menuItem.setIcon(drawable);
                break;
            default:
                SecondTabFragment secondTabFragment = (SecondTabFragment) target;
                MenuItem offlineMenuItem = secondTabFragment.offlineMenuItem;
                // Unlike kind 1, any non-null bookmark counts here, whatever its id.
                if (bookmark != null) {
                    offlineMenuItem.setIcon(R.drawable.ic_menu_offline);
                } else {
                    offlineMenuItem.setIcon(R.drawable.ic_menu_edit);
                }
                break;
        }

    }
}
