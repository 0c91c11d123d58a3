/*
 * Handles clicks on dialog confirm buttons, and the fragment's type depends on caseIndex:
 * FirstTabFragment for case 0, MyNoteFragment for case 1, SecondTabFragment otherwise. Cases 0 and
 * default validate a typed page number against pdfView's page count. If it is valid they close the
 * dialog and jump to that page; if not they set an error on the field. Case 1 closes the dialog,
 * deletes the note through the fragment's view model and redraws the adapter.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;

/** Handles the confirm button of the "go to page" and note dialogs. */
public final class DialogActionListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object data;
    public final Fragment fragment;
    public final KeyEvent.Callback view;

    /**
     * What callback and data must be depends on caseIndex. Index 0 and the default take an EditText and an
     * AlertDialog. Index 1 takes a Dialog and a NoteMdl. Any other pairing throws
     * ClassCastException in onClick.
     */
    public DialogActionListener(Fragment fragment, KeyEvent.Callback callback, Object data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.view = callback;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Becomes 1 only when the input is non-empty, all digits and parses to a value from 1 to
        // pageCount. With 30 pages, "30" passes, while "0" and "31" fail.
        int valid = 0;
        switch (caseIndex) {
            case 0: {
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                EditText editText = (EditText) this.view;
                AlertDialog alertDialog = (AlertDialog) data;
                String input = editText.getText().toString();
                // isDigitsOnly rejects signs, so negative values never reach parsing. A digit
                // string too long for an int, such as "99999999999", makes parseInt throw; the
                // exception is caught and valid stays 0.
                if (!TextUtils.isEmpty(input) && TextUtils.isDigitsOnly(input)) {
                    int pageCount = firstTabFragment.pdfView.getPageCount();
                    try {
                        int page = Integer.parseInt(input);
                        if (page > 0 && page <= pageCount) {
                            valid = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (valid != 0) {
                    alertDialog.dismiss();
                    // Parsing again cannot throw here, because valid is set only after the same
                    // string parsed. Subtracting 1 turns the typed 1-based page into jumpTo's
                    // 0-based index, so typing 5 jumps to index 4.
                    firstTabFragment.pdfView.jumpTo(Integer.parseInt(input) - 1, true);
                    return;
                }
                // The dialog is left open on error so the user can correct the number.
                editText.setError(firstTabFragment.getString(R.string.invalid_page_number));
                return;
            }

            case 1: {
                MyNoteFragment myNoteFragment = (MyNoteFragment) fragment;
                Dialog dialog = (Dialog) this.view;
                NoteMdl noteMdl = (NoteMdl) data;
                // The dialog is closed before the note is deleted; notifyDataSetChanged then
                // redraws every row of the adapter.
                dialog.dismiss();
                myNoteFragment.viewModel.deleteNote(noteMdl);
                myNoteFragment.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                EditText editText = (EditText) this.view;
                AlertDialog alertDialog = (AlertDialog) data;
                String input = editText.getText().toString();
                if (!TextUtils.isEmpty(input) && TextUtils.isDigitsOnly(input)) {
                    int pageCount = secondTabFragment.pdfView.getPageCount();
                    try {
                        // Integer.valueOf is unboxed for the range check, so the rule is the same
                        // as case 0: from 1 to pageCount inclusive.
                        Integer value = Integer.valueOf(input);
                        if (value > 0 && value <= pageCount) {
                            valid = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (valid != 0) {
                    alertDialog.dismiss();
                    secondTabFragment.pdfView.jumpTo(Integer.parseInt(input) - 1, true);
                    return;
                }
                editText.setError(secondTabFragment.getString(R.string.invalid_page_number));
                return;
            }
        }
    }
}
