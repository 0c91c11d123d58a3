/*
 * Sets up the notes screen once its view exists. It registers a menu provider, sets the title,
 * loads a banner ad, sets up the list and a GIF empty view, and observes the notes LiveData.
 * FragmentListObserver with kind 1 then swaps in a new NoteAdapter on each change and passes this
 * fragment as the adapter's listener. Row actions come back through onNoteAction. "select" opens
 * an edit dialog saved by NoteSaveListener, and any other action opens a delete confirmation
 * handled by DialogActionListener. The back-press callback registered in onCreate sends the user
 * to the home fragment.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.NoteActionListener;
import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.NoteAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;
import com.branolia.jaikalki.dkgoel11acc.database.NoteViewModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists the user's notes. Each row calls back through onNoteAction to edit or delete its note, and
 * an animated image takes the list's place while there are no notes.
 */
public class MyNoteFragment extends Fragment implements NoteActionListener, MenuProvider {
    public static final int position = 0;
    public NoteViewModel viewModel;
    public final ArrayList<NoteMdl> notes = new ArrayList<>();
    /**
     * Replaced by FragmentListObserver on every list change.
     */
    public NoteAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Shown only while the notes list is empty, and hidden otherwise.
     */
    public ImageView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each fragment instance registers its own callback, which starts enabled (see
        // NotesBackCallback) and goes away with the fragment.
        NotesBackCallback callback = new NotesBackCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_note, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Tying the provider to the view lifecycle removes it when the view is destroyed, so a
        // re-created view does not register it twice.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.my_notes));
        AdView adView = view.findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);
        emptyView = view.findViewById(R.id.empty_view);
        // Glide decodes the drawable as an animated GIF into the empty view.
        Glide.with(emptyView).asGif().load(R.drawable.web_bg).into(emptyView);
        // Scoped to this fragment, so the same ViewModel survives configuration changes.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        notes.clear();
        // Observing with the view lifecycle stops updates once the view is destroyed. Kind 1
        // selects the notes branch of the observer.
        viewModel.notes.observe(getViewLifecycleOwner(), new FragmentListObserver(1, this));
    }

    @Override
    public void onNoteAction(String type, NoteMdl data) {
        // The comparison is case-sensitive. Any other value, including a differently cased
        // "select", opens the delete dialog, and a null type throws.
        if (type.equals("select")) {
            Context context = requireContext();
            Dialog dialog = new Dialog(context, R.style.FullHeightDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_note_dialog);
            TextView textView = dialog.findViewById(R.id.message);
            textView.setText(data.title);
            EditText editText = dialog.findViewById(R.id.content);
            editText.setText(data.details);
            View button = dialog.findViewById(R.id.button_send);
            // The save listener gets the edit field, the note being edited and the dialog.
            button.setOnClickListener(new NoteSaveListener(this, editText, data, context, dialog));
            View cancelButton = dialog.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(new DismissDialogListener(dialog, 2));
            // The dialog spans the full width, and its height follows its content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // ADJUST_RESIZE lets the dialog shrink when the keyboard opens, so the edit field is
            // not covered.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.show();
        } else {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.popup_delete);
            View lock = dialog.findViewById(R.id.lock_ic);
            lock.setVisibility(View.GONE);
            TextView textView = dialog.findViewById(R.id.popuptext);
            textView.setText("Are you sure? You want to delete note");
            View delete = dialog.findViewById(R.id.button_ok);
            // Kind 1 is passed to the confirm listener together with the dialog and the note to
            // delete.
            delete.setOnClickListener(new DialogActionListener(this, dialog, data, 1));
            View cancelButton = dialog.findViewById(R.id.cancel);
            cancelButton.setOnClickListener(new DismissDialogListener(dialog, 1));
            Window window = dialog.getWindow();
            // Throws NullPointerException if the dialog has no window, before setLayout is called.
            Objects.requireNonNull(window);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves every menu item unhandled, so other menu providers or the
        // activity can consume it.
        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    }


    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }
}
