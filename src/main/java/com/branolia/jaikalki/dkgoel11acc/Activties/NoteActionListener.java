package com.branolia.jaikalki.dkgoel11acc.Activties;

import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;

/**
 * Receives a note row's action from NoteAdapter: "select" (edit the note) or "delete".
 */
public interface NoteActionListener {
    void onNoteAction(String action, NoteMdl note);
}
