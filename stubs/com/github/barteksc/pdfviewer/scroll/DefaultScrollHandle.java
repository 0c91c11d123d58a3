// Stand-in for android-pdf-viewer's DefaultScrollHandle: the default scroll handle, which draws nothing here.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
