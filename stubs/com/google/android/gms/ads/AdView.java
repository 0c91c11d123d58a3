// Stand-in for the Google Mobile Ads SDK's AdView (no ad service here): a banner view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No banner ever fills; with no listener set, the no-fill failure goes unheard and nothing is drawn. */
    public void loadAd(AdRequest request) {
    }
}
