/*
 * Gives UI code the notes LiveData and fire-and-forget insert, update and delete calls, each
 * starting a new one-shot AsyncTask over the repository's DAO. The repository is created once per
 * view model.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class NoteViewModel extends AndroidViewModel {
    public final NoteRepository repository;
    public final LiveData notes;

    public NoteViewModel(@NonNull Application application) {
        super(application);
        repository = new NoteRepository(application);
        notes = repository.allNotes;
    }

    public void insertNote(NoteMdl note) {
        // execute runs tasks one after another on AsyncTask's serial executor, so writes apply in
        // the order they are issued.
        new NoteRepository.InsertNoteAsyncTask(repository.noteDao).execute(note);

    }

    public void updateNoteDetails(String details, String title) {
        new NoteRepository.UpdateNoteAsyncTask(repository.noteDao, details, title).execute();

    }

    public void deleteNote(NoteMdl note) {
        new NoteRepository.DeleteNoteAsyncTask(repository.noteDao).execute(note);
    }

}
