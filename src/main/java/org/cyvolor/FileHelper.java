/*
 * Text is read from a file or an HTTP GET through one shared reader that decodes UTF-8. readText
 * hides every failure as "", while readUrl returns null on failure, so callers can tell "no body"
 * apart from "empty".
 */
package org.cyvolor;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileHelper {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The file's text, or "" when it can't be read. */
    public static String readText(String path) {
        try {
            return read(new FileInputStream(path));
        } catch (Exception e) {
            return "";
        }
    }

    /** The body of a GET on url, or null on any failure or a status other than 200. */
    public static String readUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 15 seconds, so a stalled server makes the call give up rather than
            // block its thread indefinitely.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return read(connection.getInputStream());
        } catch (Exception e) {
            DebugLog.log("FileHelper", url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String getCacheDir() {
        return AppContext.get().getCacheDir().getAbsolutePath();
    }

    /**
     * Buffers the whole stream in memory, 4096 bytes at a time, and closes the stream even when
     * reading fails.
     */
    private static String read(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The loop stops when read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
