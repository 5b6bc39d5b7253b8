/*
 * Two static helpers with no shared state. uriToPath turns a picked URI into a readable file path,
 * trying the cheap routes before copying bytes. cache overwrites a file with a bitmap.
 */
package com.renvenix.im.task;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.renvenix.golo3.tools.BitmapTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Files the chat picks to send: the path of a picked item, and a picture written back. */
public class WorkTask {

    /**
     * The file of a picked item: a file URI's path, the media store's file of a content URI, or
     * else a copy of the content in the app's cache. Null when there is none.
     */
    public static String uriToPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already names the file, so no resolver query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the media store for the DATA column; a provider without it gives null or
            // throws, and both cases fall through to the copy.
            cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a media store item: copied below
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Only the final name part is kept: a last segment of a/b.jpg is written as b.jpg in
            // the cache directory, and it overwrites any file of that name.
            String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
            File copy = new File(context.getCacheDir(), name);
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return copy.getPath();
        } catch (IOException e) {
            // An error while reading or writing gives null, as when nothing was picked.
            return null;
        }
    }

    /** Writes the (turned) picture over its file, so what is sent is what was shown. */
    public static void cache(File file, Bitmap bitmap) throws IOException {
        // A null bitmap leaves the file untouched.
        if (bitmap != null) {
            BitmapTool.saveToFile(bitmap, file);
        }
    }
}
