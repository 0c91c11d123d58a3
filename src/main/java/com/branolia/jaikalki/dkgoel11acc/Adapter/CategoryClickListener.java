/*
 * Routes a row click from one of four adapters to that adapter's listener. The int kind picks
 * which adapter and item types the stored references are cast to. Each instance fixes the adapter,
 * item and position when it is constructed. onClick reads the adapter's listener field at click
 * time, so a listener assigned after construction is still used, and a null listener makes the
 * click do nothing.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.model.FabModel;
import com.branolia.jaikalki.dkgoel11acc.model.SubCategoryModel;
import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 is the bookmark adapter, 1 the bottom-title adapter, 2 the
     * sub-category adapter, and any other value the sub-sub-category adapter. It must match the
     * runtime types of adapter and item, or the casts in onClick throw ClassCastException.
     */
    public final int kind;

    public final RecyclerView.Adapter adapter;
    /**
     * Untyped on purpose: it holds a BookMarked, a RecyclerView.ViewHolder, a SubCategoryModel or
     * a SubSubCatModel, depending on kind.
     */
    public final Object item;
    public final int position;


    public CategoryClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BookMarkedAdapter markedAdapter = (BookMarkedAdapter) adapter;
                BookMarked bookMark = (BookMarked) item;
                BookMarkedAdapter.onItemClickListener listener = markedAdapter.listener;
                if (listener != null) {
                    // The bookmark branch hands over only the item, through the listener's
                    // onItemLongClick method, and sends no position.
                    listener.onItemLongClick(bookMark);
                }
                return;
            case 1:
                BottomTitleAdapter titleAdapter = (BottomTitleAdapter) adapter;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                // selectedPosition is set from the holder before notifyDataSetChanged() runs. The FabModel is then
                // looked up by the position stored at construction.
                titleAdapter.selectedPosition = holder.getAdapterPosition();
                titleAdapter.notifyDataSetChanged();
                BottomTitleAdapter.onItemClickListener titleListener = titleAdapter.listener;
                if (titleListener != null) {
                    // If rows have moved since construction, the two positions can differ. For
                    // example, a row built at position 2 that now sits at 3 highlights 3 but
                    // reports item 2.
                    FabModel fabModel = titleAdapter.items.get(position);
                    titleListener.onItemClick(fabModel);
                }
                return;
            case 2:
                SubCategoryAdapter categoryAdapter = (SubCategoryAdapter) adapter;
                SubCategoryModel category = (SubCategoryModel) item;
                SubCategoryAdapter.onItemClickListener itemClickListener = categoryAdapter.itemClickListener;
                if (itemClickListener != null) {
                    // Sub-category and sub-sub-category listeners get both the model and the
                    // stored position.
                    itemClickListener.onItemClick(category, position);
                }
                return;
            default:
                SubSubCategoryAdapter subAdapter = (SubSubCategoryAdapter) adapter;
                SubSubCatModel subModel = (SubSubCatModel) item;
                SubSubCategoryAdapter.onItemClickListener subClickListener = subAdapter.itemClickListener;
                if (subClickListener != null) {
                    subClickListener.onItemClick(subModel, position);
                }
                return;
        }
    }
}
