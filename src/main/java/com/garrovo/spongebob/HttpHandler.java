package com.garrovo.spongebob;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url with a plain GET. Beranda calls it on a worker thread.
 */
public class HttpHandler {
    /**
     * Log messages carry the class's own name, so they follow it if it is renamed.
     */
    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * Returns the body as UTF-8 text, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // An error status of 400 or above makes getInputStream throw, so it returns null just
            // like a network failure.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Decoded only after the whole body is read, so a multibyte character split across
                // two reads stays whole.
                return out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return null;
    }
}
