/*
 * Forwards a note row click to the adapter's fragment as a named action together with the note
 * bound to this listener: kind 0 sends "select" and any other kind sends "delete".
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.view.View;

import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;

public final class NoteClickListener implements View.OnClickListener {
    public final int kind;

    public final NoteAdapter adapter;
    public final NoteMdl note;

    public NoteClickListener(NoteAdapter adapter, NoteMdl note, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.fragment.onNoteAction("select", note);
                return;
            default:
                adapter.fragment.onNoteAction("delete", note);
                return;
        }
    }
}
