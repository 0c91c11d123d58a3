package com.branolia.jaikalki.dkgoel11acc.widget;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a linked PDF into the app's files on a network thread, showing the progress in percent
 * on the dialog when the server sends the length.
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    /**
     * GETs url into target (creating its folder). True when the server answered 200 and every byte
     * arrived; otherwise the partial file is deleted and the result is false. The dialog is only
     * updated, on the main thread; the caller dismisses it.
     */
    public static boolean downloadFile(String url, File target, ProgressDialog dialog) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The dialog cannot be cancelled, so a silent server must not keep it up for ever.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long length = connection.getContentLengthLong();
            if (length > 0) {
                mainThread.post(() -> dialog.setMax(100));
            }
            File folder = target.getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            long written = 0;
            int shownPercent = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    written += count;
                    if (length > 0) {
                        int percent = (int) (written * 100 / length);
                        if (percent != shownPercent) {
                            shownPercent = percent;
                            mainThread.post(() -> dialog.setProgress(percent));
                        }
                    }
                }
            }
            if (length > 0 && written != length) {
                throw new IOException("Got " + written + " of " + length + " bytes from " + url);
            }
            return true;
        } catch (IOException e) {
            Log.e("FileDownloader", e.toString());
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
