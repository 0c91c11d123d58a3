/*
 * Renders a list whose entries are told apart by runtime class: NativeAd entries become ad rows
 * and every other entry is cast to BookMarked. getItemViewType and onCreateViewHolder pick the
 * holder from the same test, so onBindViewHolder can branch on the holder's class and trust the
 * cast. The row listener is a public field set after construction; while it is null, taps on rows
 * do nothing.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/**
 * Bookmarks list with native ads mixed in: items holds BookMarked and NativeAd entries. A bookmark
 * row opens the bookmark through listener.onItemClick; its delete icon goes through
 * CategoryClickListener kind 0, which reports onItemLongClick (delete).
 */
public class BookMarkedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BOOKMARK = 0;
    private static final int TYPE_AD = 1;

    public final ArrayList<Object> items;
    public onItemClickListener listener;

    public interface onItemClickListener {
        void onItemLongClick(BookMarked bookMarked);

        void onItemClick(BookMarked bookMarked);
    }

    /** The list is kept as passed, not copied; its owner refills it and notifies. */
    public BookMarkedAdapter(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a NativeAd is taken as a bookmark, so items may hold only these
        // two classes or the cast in onBindViewHolder throws ClassCastException.
        return items.get(position) instanceof NativeAd ? TYPE_AD : TYPE_BOOKMARK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.native_ad_item, parent, false));
        }
        return new BookmarkViewHolder(inflater.inflate(R.layout.bookmark_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // RecyclerView gives this position a holder made for its view type, so an AdViewHolder
        // here always pairs with a NativeAd entry.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).templateView.setNativeAd((NativeAd) item);
            return;
        }
        BookMarked bookMarked = (BookMarked) item;
        BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) holder;
        // A bookmark without a title falls back to its main category, e.g. title null and mainCat
        // "Math" shows "Math".
        bookmarkHolder.title.setText(bookMarked.title != null ? bookMarked.title : bookMarked.mainCat);
        // The stored page number is shown as it is, so pageNumber 5 reads "Page 5".
        bookmarkHolder.page.setText("Page " + bookMarked.pageNumber);
        bookmarkHolder.row.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still receives the tap.
            if (listener != null) {
                listener.onItemClick(bookMarked);
            }
        });
        // The position passed is the one bound now; it changes only when this row is bound again.
        bookmarkHolder.delete.setOnClickListener(new CategoryClickListener(this, bookMarked, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final View row;
        public final TextView title;
        public final TextView page;
        public final ImageView delete;

        public BookmarkViewHolder(@NonNull View view) {
            super(view);
            row = view.findViewById(R.id.bookmarkRow);
            title = view.findViewById(R.id.bookmarkTitle);
            page = view.findViewById(R.id.bookmarkPage);
            delete = view.findViewById(R.id.bookmarkDelete);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final TemplateView templateView;

        public AdViewHolder(@NonNull View view) {
            super(view);
            templateView = view.findViewById(R.id.my_template);
        }
    }
}
