/*
 * Robolectric tests that start MainActivity, open the bookmarks or notes screen through its
 * options menu, and check the rows shown and what tapping, deleting and editing them does. Each
 * test first stores rows through the PdfDatabase DAO on a worker thread, or through a
 * NoteViewModel. It then polls the RecyclerView with TestSupport.until, laying it out by hand
 * until the adapter and the laid-out children both reach the expected count. Dialogs are reached
 * through ShadowDialog's latest dialog, so each check must follow the click that opened that
 * dialog. Back presses and the close item must return to HomeFragment.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.BookMarkedAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.TestSupport;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarkDao;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;
import com.branolia.jaikalki.dkgoel11acc.database.NoteViewModel;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.Executors;

/** The bookmarks screen and the notes screen, reached from MainActivity's options menu. */
@RunWith(RobolectricTestRunner.class)
public class SavedScreensTest {
    /**
     * Note title in the mainCat_title form that the viewer's note dialog writes.
     */
    private static final String TITLE = "DK Goel Solutions_Chapter 2";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @After
    public void closeDatabase() {
        // The database instance is a static field shared by every test in the process, so it is
        // closed and cleared after each test.
        if (PdfDatabase.instance != null) {
            PdfDatabase.instance.close();
            PdfDatabase.instance = null;
        }
    }

    /** Starts the app and picks the options menu item, as the user does. */
    private void open(int menuItem) {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the tasks the menu click posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown list once it holds that many rows. */
    private RecyclerView rows(int id, int count) {
        RecyclerView list = activity.findViewById(id);
        TestSupport.until(() -> {
            // The list is measured and laid out by hand at 1080 by 4000, tall enough for the seven
            // rows checked here, so children exist to count and to click.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // Both counts must match; with count 0 this waits for a deleted row to leave the list.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return list;
    }

    private static View row(RecyclerView list, int position, int child) {
        // The view holder is null for a row that is not laid out, so callers get the list from
        // rows() first; child 0 means the whole row.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return child == 0 ? row : row.findViewById(child);
    }

    private void assertHome() {
        TestSupport.fragment(activity, HomeFragment.class);
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the note's row (of two): its edit dialog. */
    private Dialog tapNote(int position) {
        // Waits for exactly two rows, the state of the notes test at each call.
        row(rows(R.id.recyclerView, 2), position, 0).performClick();
        return dialog();
    }

    private static void save(Dialog edit, String details) {
        ((TextView) edit.findViewById(R.id.content)).setText(details);
        edit.findViewById(R.id.button_send).performClick();
    }

    /** The shown notes as "title: details". */
    private HashSet<String> shownNotes() {
        HashSet<String> details = new HashSet<>();
        // Reads the fragment adapter's notes and keys them in a set, so the row order does not
        // matter.
        for (Object note : TestSupport.fragment(activity, MyNoteFragment.class).adapter.notes) {
            details.add(((NoteMdl) note).title + ": " + ((NoteMdl) note).details);
        }
        return details;
    }

    @Test
    public void bookmarksReopenTheirPdfAtTheirPageAndDelete() throws Exception {
        // A 9-page and a 5-page PDF, so the page count shows which tab the viewer opened.
        File book = TestSupport.pdf(new File(app.getFilesDir(), "book.pdf"), 9, null);
        File pdf = TestSupport.pdf(new File(app.getFilesDir(), "sol.pdf"), 5, null);
        BookMarked saved = new BookMarked();
        saved.firstTabName = "DK-Goel-Solution:";
        saved.firstPageType = "file";
        saved.firstTabPdf = book.getPath();
        saved.secondTabName = "Ncert-Book:";
        // The type is upper case here and lower case in the first tab, so the intent check shows
        // each type copied as stored.
        saved.secondPageType = "FILE";
        saved.secondTabPdf = pdf.getPath();
        saved.showFirstFab = true;
        saved.showSecondFab = false;
        saved.pageNumber = 4;
        saved.title = "Chapter 2";
        saved.mainCat = "DK Goel Solutions";
        saved.queAns = "Ncert-Book:"; // page 4 of the second tab
        BookMarkDao dao = PdfDatabase.getDatabase(app).getBookMarkDao();
        // Inserts off the main thread and blocks on get(), so the row is stored before the screen
        // opens.
        Executors.newSingleThreadExecutor().submit(() -> dao.insertBookMark(saved)).get();

        open(R.id.menu_bookmarks);
        RecyclerView list = rows(R.id.rec_bookmarked, 1);
        assertEquals("BookMarks", activity.getSupportActionBar().getTitle());
        // The empty-list image stays hidden while a bookmark is listed; it shows again at 163 once
        // the list is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_img_bookmarked).getVisibility());
        assertEquals("Chapter 2", ((TextView) row(list, 0, R.id.bookmarkTitle)).getText().toString());

        row(list, 0, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), intent.getComponent().getClassName());
        TabsModel tabs = intent.getParcelableExtra("tabs");
        assertEquals(asList(book.getPath(), "file", "DK-Goel-Solution:", pdf.getPath(), "FILE", "Ncert-Book:", true, false),
                asList(tabs.firstTabPdf, tabs.firstTabType, tabs.firstTabName, tabs.secondTabPdf, tabs.secondTabType,
                        tabs.secondTabName, tabs.showFirstFab, tabs.showSecondFab));
        assertEquals(asList(4, "Chapter 2", "DK Goel Solutions", true, "Ncert-Book:"), asList(intent.getIntExtra("pageNumber", 0),
                intent.getStringExtra("title"), intent.getStringExtra("mainCat"), intent.getBooleanExtra("isBookMarked", false),
                intent.getStringExtra("queAns")));
        ShowPdfActivity viewer = Robolectric.buildActivity(ShowPdfActivity.class, intent).setup().get();
        // queAns names the second tab, so the viewer opens on pager item 1.
        assertEquals(1, ((ViewPager2) viewer.findViewById(R.id.viewPager)).getCurrentItem());
        SecondTabFragment second = TestSupport.fragment(viewer, SecondTabFragment.class);
        TestSupport.until(() -> second.pdfView.getPageCount() == 5);
        // The stored page 4 is one-based and PDFView counts from 0, giving 3; the subtitle "4/5"
        // is page 4 of sol.pdf's 5 pages.
        assertEquals(3, second.pdfView.getCurrentPage());
        assertEquals("4/5", viewer.getSupportActionBar().getSubtitle().toString());

        // The list is fetched again after the viewer was built, and the row's delete icon is
        // tapped.
        row(rows(R.id.rec_bookmarked, 1), 0, R.id.bookmarkDelete).performClick();
        rows(R.id.rec_bookmarked, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_img_bookmarked).getVisibility());
        // Looks the row up by page, title, main category, a null fourth key and tab name; null
        // means the delete reached the database.
        assertNull(Executors.newSingleThreadExecutor().submit(() -> dao.getBookMark(4, "Chapter 2", "DK Goel Solutions", null, "Ncert-Book:")).get());

        // Both the close item and back on the bookmarks screen must lead to the home screen.
        shadowOf(activity).clickMenuItem(R.id.close);
        assertHome();
        shadowOf(activity).clickMenuItem(R.id.menu_bookmarks);
        TestSupport.fragment(activity, BookMarkedFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertHome();
    }

    /** A native ad that loads goes in after the third of six bookmarks, and the list shows it. */
    @Test
    public void loadedAdIsShownAfterEveryThirdBookmark() throws Exception {
        BookMarkDao dao = PdfDatabase.getDatabase(app).getBookMarkDao();
        for (int page = 1; page <= 6; page++) {
            BookMarked saved = new BookMarked();
            saved.title = "Chapter " + page;
            saved.pageNumber = page;
            // Each row has only a title and a page; the worker thread stores them one at a time,
            // in page order.
            Executors.newSingleThreadExecutor().submit(() -> dao.insertBookMark(saved)).get();
        }
        open(R.id.menu_bookmarks);
        rows(R.id.rec_bookmarked, 6);
        BookMarkedFragment bookmarks = TestSupport.fragment(activity, BookMarkedFragment.class);
        // Calls the listener's ad callback directly with a minimal NativeAd, so no ad network is
        // needed.
        new FragmentClickListener(bookmarks).onNativeAdLoaded(new NativeAd() {
            @Override
            public void destroy() {
            }
        });
        // Seven adapter items: six bookmarks plus one ad.
        RecyclerView list = rows(R.id.rec_bookmarked, 7);
        // The ad takes position 3, right after three bookmarks, which moves "Chapter 4" to
        // position 4.
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof BookMarkedAdapter.AdViewHolder);
        assertEquals("Chapter 4", ((TextView) row(list, 4, R.id.bookmarkTitle)).getText().toString());
    }

    @Test
    public void notesAreEditedAndDeletedOnlyAfterOk() {
        open(R.id.menu_notes);
        assertEquals(activity.getString(R.string.my_notes), activity.getSupportActionBar().getTitle());
        // The empty view must show before any note exists.
        TestSupport.until(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // A separate NoteViewModel inserts the notes, and the screen's list must still pick them
        // up.
        NoteViewModel notes = new NoteViewModel(app);
        notes.insertNote(new NoteMdl(TITLE, "first idea"));
        notes.insertNote(new NoteMdl("Other PDF", "kept"));
        rows(R.id.recyclerView, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        Dialog edit = tapNote(0);
        // Row 0 is the note titled TITLE; its dialog shows the title and the current text.
        assertEquals(asList(TITLE, "first idea"), asList(text(edit, R.id.message), text(edit, R.id.content)));
        save(edit, "second idea");
        assertEquals("Note updated", ShadowToast.getTextOfLatestToast());
        // Compared as sets, so the order in which the rows are re-sorted does not matter.
        TestSupport.until(() -> shownNotes().equals(new HashSet<>(asList(TITLE + ": second idea", "Other PDF: kept"))));
        assertEquals("second idea", text(tapNote(0), R.id.content));
        // Cancel closes the reopened dialog without saving.
        dialog().findViewById(R.id.cancel_btn).performClick();

        row(rows(R.id.recyclerView, 2), 0, R.id.mnuButton).performClick();
        assertEquals("Are you sure? You want to delete note", text(dialog(), R.id.popuptext));
        // Cancel closes the confirmation, and the next line still finds two rows.
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(dialog().isShowing());
        row(rows(R.id.recyclerView, 2), 0, R.id.mnuButton).performClick();
        // Only OK deletes, leaving the other note.
        dialog().findViewById(R.id.button_ok).performClick();
        rows(R.id.recyclerView, 1);
        assertEquals(new HashSet<>(asList("Other PDF: kept")), shownNotes());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertHome();
    }

    /** After back from the notes screen, its back handler must not outlive it. */
    @Test
    public void backAfterTheNotesScreenDoesNotReachItsOldHandler() {
        open(R.id.menu_notes);
        TestSupport.fragment(activity, MyNoteFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertHome();
        // The second back, on the home screen, opens a dialog; after its update_app button, a
        // third back must finish the activity rather than reach the notes screen's old handler.
        activity.getOnBackPressedDispatcher().onBackPressed();
        dialog().findViewById(R.id.update_app).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
