/*
 * Tells a grid layout how many columns each list position fills, giving heading entries two
 * columns and every other entry one.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branolia.jaikalki.dkgoel11acc.model.FabModel;

import java.util.ArrayList;

class HeadingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ArrayList items;

    public HeadingSpanSizeLookup(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        // Each element must be a FabModel and position must be in range, or the cast or lookup
        // throws.
        FabModel fabModel = (FabModel) items.get(position);
        return fabModel.isHeading() ? 2 : 1; // Headings span two columns
    }

}
