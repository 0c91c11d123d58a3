package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branolia.jaikalki.dkgoel11acc.model.FabModel;

import java.util.ArrayList;

/**
 * Span lookup for a two-column grid of FabModel items.
 */
class SecondTabFragment$5 extends GridLayoutManager.SpanSizeLookup
{
	public final ArrayList list;public
	SecondTabFragment$5(ArrayList arraylist)
	{
		super();
		this.list = arraylist;
	}

	// Headings take the full row of the two-column grid
	@Override
	public
	int getSpanSize(int i)
	{
		// Every list entry must be a FabModel, or the cast fails.
		return ((FabModel) this.list.get(i)).isHeading() ? 2 : 1;
	}
}
