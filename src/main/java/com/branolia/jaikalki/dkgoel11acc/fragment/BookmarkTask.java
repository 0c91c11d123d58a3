/*
 * Runs one bookmark step for a SecondTabFragment, chosen by caseIndex. Case 0 looks up the current
 * page's bookmark and posts it to the main thread in an IconUpdateTask. Case 1 deletes the page's
 * bookmark if one exists and inserts a new one if not. It then posts a second BookmarkTask, with
 * index 2 or 3, to the main thread. That second task shows the matching Snackbar on
 * fragment.pdfView. Only cases 0 and 1 touch the database, and the main-thread work is always
 * handed on through AppExecutors.getInstance().mainThread.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarkDao;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class BookmarkTask implements Runnable {
    /**
     * Selects the branch in run(): 0 looks up, 1 toggles, 2 shows the deletion message, and any
     * other value shows the bookmarked message.
     */
    public final int caseIndex;
    /**
     * Source of the page, title, categories, tab, password and pdfView; these are read when run()
     * executes, not when the task is built.
     */
    public final SecondTabFragment fragment;

    public BookmarkTask(SecondTabFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                // The lookup key is the 1-based page plus title, mainCat, subCat and secondTabName. A
                // null result is passed on unchanged to IconUpdateTask.
                BookMarked bookMark = PdfDatabase.getDatabase(fragment.requireContext()).getBookMarkDao().getBookMark(fragment.currentPage + 1, fragment.title, fragment.mainCat, fragment.subCat, fragment.tab.secondTabName);
                // Index 2 tells IconUpdateTask which branch to take.
                AppExecutors.getInstance().mainThread.execute(new IconUpdateTask(fragment, bookMark, 2));
                return;
            }
            case 1: {
                // Toggles the bookmark of the current page
                PdfDatabase database = PdfDatabase.getDatabase(fragment.requireContext().getApplicationContext());
                // The new row is filled in before the lookup but is inserted only when the lookup
                // at 55 returns null; otherwise it is discarded.
                BookMarked bookMarked = new BookMarked();
                bookMarked.title = fragment.title;
                TabsModel tabsModel = fragment.tab;
                bookMarked.firstPageType = tabsModel.firstTabType;
                bookMarked.firstTabName = tabsModel.firstTabName;
                bookMarked.firstTabPdf = tabsModel.firstTabPdf;
                bookMarked.secondTabName = tabsModel.secondTabName;
                bookMarked.secondPageType = tabsModel.secondTabType;
                bookMarked.secondTabPdf = tabsModel.secondTabPdf;
                bookMarked.password = fragment.password;
                bookMarked.isFirstTabPassword = tabsModel.isFirstTabPassword;
                bookMarked.showSecondFab = tabsModel.showSecondFab;
                bookMarked.isSecondTabPassword = tabsModel.isSecondTabPassword;
                bookMarked.showFirstFab = tabsModel.showFirstFab;
                bookMarked.subTitle = fragment.subTitle;
                // currentPage, the shown page, is 0-based in the fragment and stored 1-based. For example, page
                // index 0 is stored as 1.
                bookMarked.pageNumber = fragment.currentPage + 1;
                bookMarked.mainCat = fragment.mainCat;
                bookMarked.subCat = fragment.subCat;
                // queAns gets the same secondTabName that the lookup at 55 passes as its last key.
                bookMarked.queAns = tabsModel.secondTabName;
                // Passes the same five values just written into bookMarked: page, title, mainCat,
                // subCat and secondTabName.
                BookMarked existingBookMark = database.getBookMarkDao().getBookMark(fragment.currentPage + 1, fragment.title, fragment.mainCat, fragment.subCat, fragment.tab.secondTabName);
                BookMarkDao bookMarkDao = database.getBookMarkDao();
                if (existingBookMark != null) {
                    bookMarkDao.deleteBookMark(existingBookMark);
                    // The message is posted as a new task because Snackbar.make works on a view;
                    // index 2 shows the deletion text.
                    AppExecutors.getInstance().mainThread.execute(new BookmarkTask(fragment, 2));
                    return;
                } else {
                    bookMarkDao.insertBookMark(bookMarked);
                    // Index 3 has no case of its own, so it reaches the default branch.
                    AppExecutors.getInstance().mainThread.execute(new BookmarkTask(fragment, 3));
                    return;
                }
            }

            case 2: {
                Snackbar snackbar = Snackbar.make(fragment.pdfView, "You have deleted bookmarked for this page!", Snackbar.LENGTH_SHORT);
                snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
                snackbar.show();
                return;
            }
            // Handles index 3, posted after an insert, and any index other than 0, 1 or 2.
            default: {
                Snackbar snackbar = Snackbar.make(fragment.pdfView, "Page Bookmarked!", Snackbar.LENGTH_SHORT);
                snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
                snackbar.show();
                return;
            }
        }
    }
}
