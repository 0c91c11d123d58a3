/*
 * Draws the divider in onDraw beneath the rows and reserves its space in getItemOffsets, both with
 * the same HEIGHT, so each line fills exactly the gap left under its row.
 */
package com.branolia.jaikalki.dkgoel11acc.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list divider: a 1px grey line under every row, inside the list's side padding. Each
 * row is given that pixel of room below it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels, shared by the drawn line and the reserved offset.
     */
    private static final int HEIGHT = 1;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, android.R.color.darker_gray));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so rows off screen are not drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translation keeps the line under the row while it
            // animates; bottom 200, margin 8 and translation 0 draw from y 208 to 209.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + HEIGHT, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom gets room, one HEIGHT below each row.
        outRect.set(0, 0, 0, HEIGHT);
    }
}
