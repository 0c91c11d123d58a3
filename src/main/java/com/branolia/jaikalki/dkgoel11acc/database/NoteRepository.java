/*
 * Opens the shared database, takes its DAO and fetches the notes LiveData once, at construction,
 * so every observer of allNotes sees the same live query. Writes go through the AsyncTask
 * subclasses, whose doInBackground makes the blocking DAO call and its transaction off the main
 * thread.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

class NoteRepository {
    public final BookMarkDao noteDao;
    public final LiveData allNotes;

    public NoteRepository(Application application) {
        PdfDatabase database = PdfDatabase.getDatabase(application);
        noteDao = database.getBookMarkDao();
        // No query runs here; the query first runs when the LiveData gets an active observer.
        allNotes = noteDao.getAllNotes();
    }

    // Task that inserts a note using AsyncTask

    public static class InsertNoteAsyncTask extends AsyncTask<NoteMdl, Void, Void> {
        public final BookMarkDao noteDao;

        public InsertNoteAsyncTask(BookMarkDao noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected Void doInBackground(final NoteMdl... notes) {
            // Only the first argument is used, so execute must receive at least one note; any
            // extra notes are ignored.
            noteDao.insertNote(notes[0]);
            return null;
        }
    }


    public static class UpdateNoteAsyncTask extends AsyncTask<Void, Void, Void> {
        public final BookMarkDao noteDao;
        public final String title;
        public final String details;

        /**
         * The constructor takes details before title, while updateNote takes title first; each
         * value is stored in its own field to keep them apart.
         */
        public UpdateNoteAsyncTask(BookMarkDao noteDao, String details, String title) {
            this.noteDao = noteDao;
            this.title = title;
            this.details = details;
        }
        @Override
        protected Void doInBackground(final Void... voids) {
            noteDao.updateNote(title, details);
            return null;
        }
    }

    // Task that deletes a note using AsyncTask

    public static class DeleteNoteAsyncTask extends AsyncTask<NoteMdl, Void, Void> {
        public final BookMarkDao noteDao;

        public DeleteNoteAsyncTask(BookMarkDao noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected Void doInBackground(final NoteMdl... notes) {
            // As with insert, only the first note is deleted and at least one must be passed.
            noteDao.deleteNote(notes[0]);
            return null;
        }
    }
}
