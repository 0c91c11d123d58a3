// Stand-in for android-pdf-viewer's UriSource: a document behind a Uri (a file: Uri is read directly, any other through the ContentResolver).
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriSource implements DocumentSource {
    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No content at " + uri);
        }
        return in;
    }
}
