package com.branolia.jaikalki.dkgoel11acc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag anywhere inside its parent. A touch that moves less
 * than the touch slop is a tap and clicks the button; after a drag the button stays where it was
 * dropped.
 */
public class MovableFloatingActionButton extends FloatingActionButton {
    private final Drag drag = new Drag();

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drag.onTouch(this, event) || super.onTouchEvent(event);
    }

    /** The drag of one movable button; ExtendedMovableFloatingActionButton uses it too. */
    static final class Drag {
        private float downRawX, downRawY, offsetX, offsetY;

        /** Handles down, move and up; returns false for the events it leaves to the view. */
        boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    offsetX = view.getX() - downRawX;
                    offsetY = view.getY() - downRawY;
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    View parent = (View) view.getParent();
                    float maxX = Math.max(0, parent.getWidth() - view.getWidth());
                    float maxY = Math.max(0, parent.getHeight() - view.getHeight());
                    view.setX(Math.min(maxX, Math.max(0, event.getRawX() + offsetX)));
                    view.setY(Math.min(maxY, Math.max(0, event.getRawY() + offsetY)));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getRawX() - downRawX) < slop
                            && Math.abs(event.getRawY() - downRawY) < slop) {
                        view.performClick();
                    }
                    return true;
                }
                default:
                    return false;
            }
        }
    }
}
