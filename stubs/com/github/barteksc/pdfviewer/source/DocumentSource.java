// Stand-in for android-pdf-viewer's DocumentSource: where a PDFView reads the document's bytes from.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public interface DocumentSource {
    /** Opens the document's bytes; a missing document throws (FileNotFoundException or another IOException). */
    InputStream open(Context context) throws IOException;
}
