package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarkDao;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.google.android.material.snackbar.Snackbar;

/**
 * Dispatches on type. Types 0 and 1 read the database and post their UI step through AppExecutors'
 * mainThread. Type 0 toggles the bookmark for the current page and type 1 passes the current
 * page's bookmark, or null, to IconUpdateTask. Types 2 and 3 show a snackbar. Any other type
 * expects a HomeFragment$6 target.
 */
public final class BookmarkRunnable implements Runnable {
    public final int type;
    public final Object target;

    public BookmarkRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                FirstTabFragment firstTabFragment = (FirstTabFragment) obj;
                String[] permissions = FirstTabFragment.storagePermissions;
                PdfDatabase pdfDatabase = PdfDatabase.getDatabase(firstTabFragment.b0().getApplicationContext());
                BookMarked bookMarked = new BookMarked();
                bookMarked.l = firstTabFragment.title;
                bookMarked.b = firstTabFragment.tabModel.o;
                String str = firstTabFragment.tabModel.k;
                bookMarked.d = str;
                bookMarked.i = firstTabFragment.tabModel.m;
                bookMarked.e = firstTabFragment.tabModel.l;
                bookMarked.c = firstTabFragment.tabModel.p;
                bookMarked.j = firstTabFragment.tabModel.n;
                bookMarked.h = firstTabFragment.password;
                bookMarked.f = firstTabFragment.tabModel.q;
                bookMarked.g = firstTabFragment.tabModel.r;
                // currentPage is zero-based and the stored page is one-based, so index 4 is saved
                // as 5. The lookup below adds the same 1, so both must stay in step.
                bookMarked.k = firstTabFragment.currentPage + 1;
                bookMarked.n = firstTabFragment.mainCategory;
                // tabModel.k is stored in both d and o.
                bookMarked.o = str;
                boolean showSecondFab = firstTabFragment.tabModel.t;
                bookMarked.q = showSecondFab;
                bookMarked.p = firstTabFragment.tabModel.s;
                bookMarked.m = firstTabFragment.subTitle;
                bookMarked.r = firstTabFragment.subCategory;
                // A bookmark only matches when page, title, mainCategory, subCategory and
                // tabModel.k all match.
                BookMarked bookMark = pdfDatabase.getBookMarkDao().getBookMark(firstTabFragment.currentPage + 1, firstTabFragment.title, firstTabFragment.mainCategory, firstTabFragment.subCategory, firstTabFragment.tabModel.k);
                BookMarkDao bookMarkDao = pdfDatabase.getBookMarkDao();
                // An existing bookmark for this page is removed, otherwise a new one is stored
                if (bookMark != null) {
                    bookMarkDao.deleteBookMark(bookMark);
                    // The snackbar is posted to the main thread as type 2 or 3 instead of being
                    // shown here.
                    AppExecutors.getInstance().mainThread.execute(new BookmarkRunnable(2, firstTabFragment));
                    break;
                } else {
                    bookMarkDao.insertBookMark(bookMarked);
                    AppExecutors.getInstance().mainThread.execute(new BookmarkRunnable(3, firstTabFragment));
                    break;
                }
            case 1:
                FirstTabFragment firstTabFragment2 = (FirstTabFragment) obj;
                String[] permissions2 = FirstTabFragment.storagePermissions;
                AppExecutors.getInstance().mainThread.execute(new IconUpdateTask(firstTabFragment2, PdfDatabase.getDatabase(firstTabFragment2.b0()).getBookMarkDao().getBookMark(firstTabFragment2.currentPage + 1, firstTabFragment2.title, firstTabFragment2.mainCategory, firstTabFragment2.subCategory, firstTabFragment2.tabModel.k), 1));
                break;
            case 2:
                Snackbar snackbar = Snackbar.h(((FirstTabFragment) obj).pdfView, "You have deleted bookmarked for this page!");
                // Mode 0 is Snackbar's slide animation.
                snackbar.i.setAnimationMode(0);
                snackbar.i();
                break;
            case 3:
                Snackbar snackbar2 = Snackbar.h(((FirstTabFragment) obj).pdfView, "Page Bookmarked!");
                snackbar2.i.setAnimationMode(0);
                snackbar2.i();
                break;
            default:
                ((HomeFragment$6) obj).fragment.backPressedOnce = false;
                break;
        }
    }
}
