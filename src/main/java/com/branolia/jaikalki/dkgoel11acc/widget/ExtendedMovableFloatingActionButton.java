package com.branolia.jaikalki.dkgoel11acc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The extended (labelled) twin of MovableFloatingActionButton: the user can drag it inside its
 * parent, and a tap stays a click.
 */
public class ExtendedMovableFloatingActionButton extends ExtendedFloatingActionButton {
    private final MovableFloatingActionButton.Drag drag = new MovableFloatingActionButton.Drag();

    public ExtendedMovableFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedMovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drag.onTouch(this, event) || super.onTouchEvent(event);
    }
}
