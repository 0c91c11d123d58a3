/*
 * Saves or updates a note from a dialog's EditText when its button is clicked. Type 0 and the
 * default insert a new NoteMdl through a NoteViewModel scoped to the tab fragment, pairing the
 * stored title with the typed text. Type 1, set only by the second constructor, sends the new text
 * and the existing note's title to MyNoteFragment's viewModel. The data field holds either a
 * String title or a NoteMdl, and onClick's casts depend on type agreeing with it.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;
import com.branolia.jaikalki.dkgoel11acc.database.NoteViewModel;

import java.io.Serializable;

public final class NoteSaveListener implements View.OnClickListener {

    public final int type;
    public final Fragment fragment;

    public final Context context;
    public final Dialog dialog;
    /**
     * Holds the String title from the first constructor or the NoteMdl from the second.
     */
    public final Serializable data;
    public final EditText editText;

    /**
     * Callers pass 0 for a FirstTabFragment, or any value other than 0 or 1 for a
     * SecondTabFragment. Type 1 expects data to be a NoteMdl, and only the second constructor
     * stores one.
     */
    public NoteSaveListener(Fragment fragment, Context context, Dialog dialog, String title, EditText editText, int type) {
        this.type = type;
        this.fragment = fragment;
        this.context = context;
        this.dialog = dialog;
        this.data = title;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                String title = (String) data;
                // The toast and dismiss come first, so the EditText is read after its dialog has
                // been dismissed.
                Toast.makeText(context, "Note saved", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // ViewModelProvider(firstTabFragment) returns the NoteViewModel scoped to that
                // fragment, creating it on first use.
                new ViewModelProvider(firstTabFragment).get(NoteViewModel.class).insertNote(new NoteMdl(title, editText.getText().toString()));
                return;
            }
            case 1: {
                MyNoteFragment myNoteFragment = (MyNoteFragment) fragment;
                NoteMdl noteMdl = (NoteMdl) data;
                // Only the new text and noteMdl.title are passed on, and the rest of the NoteMdl
                // is not used.
                myNoteFragment.viewModel.updateNoteDetails(editText.getText().toString(), noteMdl.title);
                Toast.makeText(context, "Note updated", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            default: {
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                String title = (String) data;
                Toast.makeText(context, "Note saved", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                new ViewModelProvider(secondTabFragment).get(NoteViewModel.class).insertNote(new NoteMdl(title, editText.getText().toString()));
                return;
            }
        }
    }

    /**
     * Fixes type to 1, so data is always a NoteMdl on this path.
     */
    public NoteSaveListener(MyNoteFragment myNoteFragment, EditText editText, NoteMdl noteMdl, Context context, Dialog dialog) {
        this.type = 1;
        this.fragment = myNoteFragment;
        this.editText = editText;
        this.data = noteMdl;
        this.context = context;
        this.dialog = dialog;
    }
}
