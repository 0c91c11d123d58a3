// Stand-in for android-pdf-viewer's PDFView, whose pdfium renderer cannot load on the JVM: it opens the
// document for real with Apache PDFBox (password applied), reports the page count, the shown page and
// errors to its listeners, and paints nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.source.UriSource;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.InputStream;

public class PDFView extends View {
    private int pageCount;
    private int currentPage;
    private boolean nightMode;
    private OnPageChangeListener pageChangeListener;
    /** Counts load() calls, so the callbacks of a superseded load are dropped. */
    private int loads;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(new AssetSource(assetName));
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(new UriSource(uri));
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    /**
     * Shows the page (zero-based), clamped into the document; the page-change listener hears of it
     * at once when the shown page changes. Does nothing before a document is loaded.
     */
    public void jumpTo(int page, boolean withAnimation) {
        if (pageCount == 0) {
            return;
        }
        int target = clamp(page);
        if (target != currentPage) {
            currentPage = target;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }

    /** 0 until a document has loaded. */
    public int getPageCount() {
        return pageCount;
    }

    /** The shown page, zero-based. */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    private int clamp(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    /**
     * Opens the document at once; its listeners hear the outcome on the main looper: loadComplete
     * then onPageChanged on success, onError on failure.
     */
    private void load(Configurator config) {
        final int load = ++loads;
        pageCount = 0;
        currentPage = 0;
        pageChangeListener = null;
        Handler main = new Handler(Looper.getMainLooper());
        int pages;
        try (InputStream in = config.source.open(getContext());
             PDDocument document = Loader.loadPDF(in.readAllBytes(), config.password == null ? "" : config.password)) {
            pages = document.getNumberOfPages();
        } catch (Exception e) {
            main.post(() -> {
                if (load != loads) {
                    return;
                }
                if (config.onErrorListener != null) {
                    config.onErrorListener.onError(e);
                } else {
                    Log.e("PDFView", "Cannot open the document", e);
                }
            });
            return;
        }
        main.post(() -> {
            if (load != loads) {
                return;
            }
            pageCount = pages;
            currentPage = clamp(config.defaultPage);
            pageChangeListener = config.onPageChangeListener;
            if (config.onLoadCompleteListener != null) {
                config.onLoadCompleteListener.loadComplete(pageCount);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(currentPage, pageCount);
            }
        });
    }

    /** The options of one load, set in a chain that ends with load(). */
    public class Configurator {
        private final DocumentSource source;
        private ScrollHandle scrollHandle;
        private int defaultPage;
        private String password;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        /** Kept only: no handle is drawn here. */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** The page shown first, zero-based. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** null or "" for a document without a password. */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Kept only: pages are not laid out here. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
