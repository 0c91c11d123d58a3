// Stand-in for android-pdf-viewer's ScrollHandle: the page scroll handle a PDFView may be given (none is drawn here).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
