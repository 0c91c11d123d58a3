/*
 * Binds a list of NoteMdl entries to note_item rows, showing each title beside a color swatch and
 * a menu icon. onCreateViewHolder inflates a row and caches its views in ViewHolder, and
 * onBindViewHolder fills them and attaches two NoteClickListener objects that carry this adapter,
 * so they can reach the fragment field it holds. The notes list is kept by reference rather than
 * copied, so a caller that changes it must notify the adapter before the row count and contents
 * match.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.Activties.NoteActionListener;
import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;
import com.branolia.jaikalki.dkgoel11acc.fragment.MyNoteFragment;

import java.util.ArrayList;
import java.util.Random;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {
    /**
     * Declared as NoteActionListener yet assigned a MyNoteFragment, which compiles only because
     * that fragment type implements the interface.
     */
    public final NoteActionListener fragment;
    /**
     * Raw list read by position; each element is cast to NoteMdl in onBindViewHolder, so any other
     * element type fails there with ClassCastException.
     */
    public final ArrayList notes;
    public final Context context;

    public NoteAdapter(Context context, ArrayList notes, MyNoteFragment myNoteFragment) {
        this.context = context;
        this.notes = notes;
        this.fragment = myNoteFragment;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, leaving
        // RecyclerView to add it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.note_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        NoteMdl note = (NoteMdl) notes.get(position);

        holder.title.setText(note.title);
        // The two listeners differ only in the last argument: 0 for a tap on the whole row, 1 for
        // a tap on the icon.
        holder.itemView.setOnClickListener(new NoteClickListener(this, note, 0));
        holder.icon.setOnClickListener(new NoteClickListener(this, note, 1));

        // A new color is drawn on every bind, so the same note can show a different swatch after
        // scrolling or a refresh; each channel runs 0 to 255 with full alpha.
        Random random = new Random();
        int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        holder.colorView.setBackground(drawable);
    }

    @Override
    public final int getItemCount() {
        return this.notes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;
        public final View colorView;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_title);
            this.icon = view.findViewById(R.id.mnuButton);
            this.colorView = view.findViewById(R.id.colorView);
        }
    }
}
