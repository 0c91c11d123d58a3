/*
 * Carries one of several small jobs for a PDF tab fragment or the home screen, chosen by type, so
 * one Runnable class can run either on a database thread or on the main thread. Types 0 and 1 look
 * up a bookmark by one-based page, title, both categories and tab name, using the same five keys,
 * so they agree on what counts as bookmarked. Type 0 then posts a new instance of itself as type 2
 * or 3 to report the outcome. Types 2 and 3 build Snackbars on the fragment's pdfView, which is
 * why type 0 posts them to mainThread instead of showing them itself.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarkDao;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Dispatches on type. Types 0 and 1 read the database and post their UI step through AppExecutors'
 * mainThread. Type 0 toggles the bookmark for the current page and type 1 passes the current
 * page's bookmark, or null, to IconUpdateTask. Types 2 and 3 show a snackbar. Any other type
 * expects a HomeBackCallback target.
 */
public final class BookmarkRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 3 have their own cases, and any other value takes the
     * default branch.
     */
    public final int type;
    /**
     * Cast in run according to type: FirstTabFragment for 0 to 3 and HomeBackCallback otherwise. A
     * mismatched pair throws ClassCastException only when run is called, not at construction.
     */
    public final Object target;

    public BookmarkRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                FirstTabFragment firstTabFragment = (FirstTabFragment) target;
                // The database handle is opened with the application context, not the fragment's
                // own context.
                PdfDatabase pdfDatabase = PdfDatabase.getDatabase(firstTabFragment.requireContext().getApplicationContext());
                BookMarked bookMarked = new BookMarked();
                bookMarked.title = firstTabFragment.title;
                bookMarked.firstPageType = firstTabFragment.tabModel.firstTabType;
                String firstTabName = firstTabFragment.tabModel.firstTabName;
                bookMarked.firstTabName = firstTabName;
                bookMarked.firstTabPdf = firstTabFragment.tabModel.firstTabPdf;
                bookMarked.secondTabName = firstTabFragment.tabModel.secondTabName;
                bookMarked.secondPageType = firstTabFragment.tabModel.secondTabType;
                bookMarked.secondTabPdf = firstTabFragment.tabModel.secondTabPdf;
                bookMarked.password = firstTabFragment.password;
                bookMarked.isFirstTabPassword = firstTabFragment.tabModel.isFirstTabPassword;
                bookMarked.isSecondTabPassword = firstTabFragment.tabModel.isSecondTabPassword;
                // currentPage is zero-based because FirstTabCallbacks copies it from the PDF
                // view's page index, so the stored pageNumber is one-based. Page index 4 is saved
                // as 5, and FragmentEventHandler turns it back into index 4 with pageNumber - 1.
                bookMarked.pageNumber = firstTabFragment.currentPage + 1;
                bookMarked.mainCat = firstTabFragment.mainCategory;
                // tabModel.firstTabName is stored in both firstTabName and queAns.
                bookMarked.queAns = firstTabName;
                bookMarked.showSecondFab = firstTabFragment.tabModel.showSecondFab;
                bookMarked.showFirstFab = firstTabFragment.tabModel.showFirstFab;
                bookMarked.subTitle = firstTabFragment.subTitle;
                bookMarked.subCat = firstTabFragment.subCategory;
                // A bookmark only matches when page, title, mainCategory, subCategory and
                // tabModel.firstTabName all match.
                BookMarked bookMark = pdfDatabase.getBookMarkDao().getBookMark(firstTabFragment.currentPage + 1, firstTabFragment.title, firstTabFragment.mainCategory, firstTabFragment.subCategory, firstTabFragment.tabModel.firstTabName);
                BookMarkDao bookMarkDao = pdfDatabase.getBookMarkDao();
                // An existing bookmark for this page is removed, otherwise a new one is stored
                if (bookMark != null) {
                    bookMarkDao.deleteBookMark(bookMark);
                    // Posting a fresh instance with type 2 moves the snackbar onto the main
                    // thread. The break leaves the switch; without it control would fall into case
                    // 1 and run a second lookup.
                    AppExecutors.getInstance().mainThread.execute(new BookmarkRunnable(2, firstTabFragment));
                    break;
                } else {
                    bookMarkDao.insertBookMark(bookMarked);
                    // Type 3 reports the insert in the same way that type 2 reports the delete.
                    AppExecutors.getInstance().mainThread.execute(new BookmarkRunnable(3, firstTabFragment));
                    break;
                }
            case 1:
                FirstTabFragment fragment = (FirstTabFragment) target;
                // The lookup runs on the current thread, and only its result is handed to
                // IconUpdateTask on the main thread. That result is the matching BookMarked, or
                // null when no row matches.
                AppExecutors.getInstance().mainThread.execute(new IconUpdateTask(fragment, PdfDatabase.getDatabase(fragment.requireContext()).getBookMarkDao().getBookMark(fragment.currentPage + 1, fragment.title, fragment.mainCategory, fragment.subCategory, fragment.tabModel.firstTabName), 1));
                break;
            case 2:
                // Both snackbar types anchor a short slide-in message on the fragment's pdfView.
                // Type 2 follows a delete in type 0 and type 3 follows an insert.
                Snackbar deletedSnackbar = Snackbar.make(((FirstTabFragment) target).pdfView, "You have deleted bookmarked for this page!", Snackbar.LENGTH_SHORT);
                deletedSnackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
                deletedSnackbar.show();
                break;
            case 3:
                Snackbar addedSnackbar = Snackbar.make(((FirstTabFragment) target).pdfView, "Page Bookmarked!", Snackbar.LENGTH_SHORT);
                addedSnackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
                addedSnackbar.show();
                break;
            default:
                ((HomeBackCallback) target).fragment.backPressedOnce = false;
                break;
        }
    }
}
