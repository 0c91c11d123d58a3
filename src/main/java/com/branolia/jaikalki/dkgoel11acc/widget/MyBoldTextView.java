package com.branolia.jaikalki.dkgoel11acc.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the list rows' titles. No font is named for it, so it shows the current typeface
 * in bold.
 */
public class MyBoldTextView extends AppCompatTextView {

    public MyBoldTextView(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public MyBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
