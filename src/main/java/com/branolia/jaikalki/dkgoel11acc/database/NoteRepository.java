package com.branolia.jaikalki.dkgoel11acc.database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

/**
 * allNotes is built once here and reused, so every observer of this repository shares one query.
 */
class NoteRepository {
    public final BookMarkDao noteDao;
   public final LiveData allNotes;

    public NoteRepository(Application application) {
        PdfDatabase database = PdfDatabase.getDatabase(application);
        noteDao = database.getBookMarkDao();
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
            // Only the first argument is used. Extra notes are ignored, and calling execute with
            // no note throws ArrayIndexOutOfBoundsException.
            noteDao.insertNote(notes[0]);
            return null;
        }
    }


    public static class UpdateNoteAsyncTask extends AsyncTask<Void, Void, Void> {
        public final BookMarkDao noteDao;
       public final int id;
       public final String details;

        /**
         * Takes details before the note's id, while the DAO call takes the id first.
         */
        public UpdateNoteAsyncTask(BookMarkDao noteDao, String details, int id) {
            this.noteDao = noteDao;
            this.id = id;
            this.details = details;
        }
        @Override
        protected Void doInBackground(final Void... voids) {
            noteDao.updateNote(id, details);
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
            // Only the first note is deleted. Calling execute with none throws
            // ArrayIndexOutOfBoundsException.
            noteDao.deleteNote(notes[0]);
            return null;
        }
    }
}
