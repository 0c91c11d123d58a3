/*
 * Exercises the Room database directly: bookmarks through BookMarkDao and notes through
 * NoteViewModel. Blocking DAO calls run on another thread through off(). LiveData queries get an
 * observer attached and are polled with TestSupport.until until their value passes a check. The
 * static PdfDatabase instance is closed and cleared after each test.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.branolia.jaikalki.dkgoel11acc.TestSupport;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class PdfDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        if (PdfDatabase.instance != null) {
            PdfDatabase.instance.close();
            PdfDatabase.instance = null;
        }
    }

    /** Room refuses the main thread, so DAO calls run on another one, as the app's executors do. */
    private static <T> T off(Callable<T> call) throws Exception {
        // Each call gets a new single-thread executor. get() waits for the result, and an
        // exception thrown by the call reaches the test wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Observes the LiveData until its value passes the check. */
    static <T> T await(LiveData<T> data, Predicate<T> check) {
        // Room's LiveData runs its query only while it has an active observer, so an empty one is
        // attached. It is never removed.
        data.observeForever(value -> { });
        // A null value means the query has not delivered yet. Since updates arrive after writes,
        // this keeps polling until the contents match.
        TestSupport.until(() -> data.getValue() != null && check.test(data.getValue()));
        return data.getValue();
    }

    /**
     * Title and mainCat are fixed, so page, subCat and the tab name in queAns are what tell these
     * bookmarks apart.
     */
    private static BookMarked bookmark(int page, String subCat, String tab) {
        BookMarked bookMarked = new BookMarked();
        bookMarked.pageNumber = page;
        bookMarked.title = "Chapter 1";
        bookMarked.mainCat = "DK Goel Solutions";
        bookMarked.subCat = subCat;
        bookMarked.queAns = tab;
        bookMarked.firstTabPdf = "data/1.pdf";
        return bookMarked;
    }

    @Test
    public void bookmarkIsFoundByItsKeyListedAndGoneAfterDelete() throws Exception {
        BookMarkDao dao = PdfDatabase.getDatabase(app).getBookMarkDao();
        off(() -> { dao.insertBookMark(bookmark(3, null, "DK-Goel-Solution:")); return null; });
        off(() -> { dao.insertBookMark(bookmark(5, "Part 1", "Ncert-Book:")); return null; });

        // The lookup matches page, title, mainCat, subCat and tab together. A null subCat finds
        // the bookmark stored with null. With the rest equal, page 4 or tab Ncert-Solutions: finds
        // nothing.
        BookMarked found = off(() -> dao.getBookMark(3, "Chapter 1", "DK Goel Solutions", null, "DK-Goel-Solution:"));
        assertNotNull(found);
        assertEquals("data/1.pdf", found.firstTabPdf);
        assertNotNull(off(() -> dao.getBookMark(5, "Chapter 1", "DK Goel Solutions", "Part 1", "Ncert-Book:")));
        assertNull(off(() -> dao.getBookMark(4, "Chapter 1", "DK Goel Solutions", null, "DK-Goel-Solution:")));
        assertNull(off(() -> dao.getBookMark(5, "Chapter 1", "DK Goel Solutions", "Part 1", "Ncert-Solutions:")));

        // Both bookmarks are listed, and the first one has page 3.
        List<BookMarked> all = await(dao.getAllBookMarks(), list -> list.size() == 2);
        assertEquals(3, all.get(0).pageNumber);

        // Deleting the row read back leaves only the Part 1 bookmark, as the following lookup and
        // count show.
        off(() -> { dao.deleteBookMark(found); return null; });
        assertNull(off(() -> dao.getBookMark(3, "Chapter 1", "DK Goel Solutions", null, "DK-Goel-Solution:")));
        await(dao.getAllBookMarks(), list -> list.size() == 1);
    }

    @Test
    public void noteIsListedUpdatedAndDeletedThroughTheViewModel() throws Exception {
        // The view model's writes land later, so each change is checked by waiting on notes until
        // it shows.
        NoteViewModel viewModel = new NoteViewModel(app);
        LiveData<List<NoteMdl>> notes = viewModel.notes;
        viewModel.insertNote(new NoteMdl("DK Goel Solutions_Chapter 1", "first idea"));

        NoteMdl note = await(notes, list -> list.size() == 1).get(0);
        assertEquals("first idea", note.details);

        // The note is updated by its title, and only its details change.
        viewModel.updateNoteDetails("second idea", note.title);
        assertEquals("second idea", await(notes, list -> "second idea".equals(list.get(0).details)).get(0).details);

        viewModel.deleteNote(note);
        assertTrue(await(notes, List::isEmpty).isEmpty());
    }
}
