package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long press calls drawView.clearCanvas() and passes the drawing layout with FALSE. Type 0 uses
 * FirstTabFragment's animateLayoutVisibility, any other type SecondTabFragment's
 * animateLayoutSlide. Returning true consumes the press, so no click follows.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final int type;
    public final Fragment fragment;

    public LongPressListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0:
                FirstTabFragment firstTabFragment = (FirstTabFragment) fragment;
                firstTabFragment.drawView.clearCanvas();
                firstTabFragment.animateLayoutVisibility(firstTabFragment.drawingLayout, Boolean.FALSE);
                return true;
            default:
                SecondTabFragment secondTabFragment = (SecondTabFragment) fragment;
                secondTabFragment.drawView.clearCanvas();
                secondTabFragment.animateLayoutSlide(secondTabFragment.drawingLayout, Boolean.FALSE);
                return true;
        }
    }
}
