package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarkDao;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.google.android.material.snackbar.Snackbar;

/**
 * One runnable serves four steps. Indexes 0 and 1 work with the database and post their follow-up
 * to the main-thread executor. Indexes 2 and 3 only show a snackbar, so they are the ones posted
 * there.
 */
public final class BookmarkTask implements Runnable {
    public final int caseIndex;
    public final SecondTabFragment fragment;

    public BookmarkTask(SecondTabFragment secondTabFragment, int i) {
        this.caseIndex = i;
        this.fragment = secondTabFragment;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        SecondTabFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                String[] permissions = SecondTabFragment.storagePermissions;
                // The lookup key is the 1-based page plus title, mainCat, subCat and tabName. A
                // null result is passed on unchanged to IconUpdateTask.
                BookMarked bookMark = PdfDatabase.getDatabase(fragment.b0()).getBookMarkDao().getBookMark(fragment.pageNumber + 1, fragment.title, fragment.mainCat, fragment.subCat, fragment.tab.tabName);
                AppExecutors.getInstance().mainThread.execute(new IconUpdateTask(fragment, bookMark, 2));
                return;
            }
            case 1: {
                // Toggles the bookmark of the current page
                String[] permissions = SecondTabFragment.storagePermissions;
                PdfDatabase database = PdfDatabase.getDatabase(fragment.b0().getApplicationContext());
                BookMarked bookMarked = new BookMarked();
                bookMarked.title = fragment.title;
                TabsModel tabsModel = fragment.tab;
                bookMarked.label = tabsModel.label;
                bookMarked.code = tabsModel.code;
                bookMarked.link = tabsModel.link;
                bookMarked.name = tabsModel.tabName;
                bookMarked.category = tabsModel.category;
                bookMarked.source = tabsModel.source;
                bookMarked.password = fragment.password;
                bookMarked.status = tabsModel.status;
                bookMarked.showFab = fragment.tab.showFab;
                TabsModel tab = fragment.tab;
                bookMarked.details = tab.details;
                bookMarked.description = tab.description;
                bookMarked.subTitle = fragment.subTitle;
                // pageNumber is kept 0-based in the fragment and stored 1-based. For example, page
                // index 0 is stored as 1.
                bookMarked.pageNumber = fragment.pageNumber + 1;
                bookMarked.mainCat = fragment.mainCat;
                bookMarked.subCat = fragment.subCat;
                bookMarked.tabName = tab.tabName;
                // This uses the same five-part key as index 0. If either lookup changes, the icon
                // and this step will disagree about the same page.
                BookMarked existingBookMark = database.getBookMarkDao().getBookMark(fragment.pageNumber + 1, fragment.title, fragment.mainCat, fragment.subCat, fragment.tab.tabName);
                BookMarkDao bookMarkDao = database.getBookMarkDao();
                if (existingBookMark != null) {
                    bookMarkDao.insertBookMark(existingBookMark);
                    // Index 2 is posted when a record for this key already existed, and index 3
                    // when none did.
                    AppExecutors.getInstance().mainThread.execute(new BookmarkTask(fragment, 2));
                    return;
                } else {
                    bookMarkDao.deleteBookMark(bookMarked);
                    AppExecutors.getInstance().mainThread.execute(new BookmarkTask(fragment, 3));
                    return;
                }
            }

            case 2: {
                Snackbar snackbar = Snackbar.h(fragment.pdfView, "You have deleted bookmarked for this page!");
                snackbar.i.setAnimationMode(0);
                snackbar.i();
                return;
            }
            default: {
                Snackbar snackbar = Snackbar.h(fragment.pdfView, "Page Bookmarked!");
                snackbar.i.setAnimationMode(0);
                snackbar.i();
                return;
            }
        }
    }
}
