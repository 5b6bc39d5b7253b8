/*
 * Loads pictures into ImageViews on a pool of three threads and keeps decoded bitmaps in a shared
 * LRU cache keyed by URI. display records the view's latest URI in pending, then answers at once
 * from the cache or with the config's drawables, or queues load. load reads the bytes with read
 * and decodes them at a reduced sample size. The result is posted to the main thread and applied
 * only if pending still holds that URI for the view. The pool, cache and pending map are static,
 * so all instances share them.
 */
package com.renvenix.golo3.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import com.renvenix.golo3.afinal.core.BitmapDisplayConfig;
import com.renvenix.golo3.tools.GoloLog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The golo modules' image loader: shows a picture from an http(s) URL or a file (a path or a
 * file:// URI) in an ImageView. The config's loading drawable shows meanwhile and its failure
 * drawable when the source cannot be read or is no picture. Pictures are read off the UI thread,
 * scaled down to the screen and kept in a memory cache; when a view is given another source before
 * its picture arrives, the late picture is dropped.
 */
public class FinalBitmap {

    /**
     * Daemon threads, so queued loads never keep the process alive.
     */
    private static final ExecutorService loader = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FinalBitmap");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The budget is one eighth of the heap limit, counted in bytes through sizeOf; the min keeps
     * it within the int that LruCache takes.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * The last URI each view was asked to show; the weak keys let a discarded view be collected
     * together with its entry.
     */
    private static final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();
    private final int maxWidth;
    private final int maxHeight;

    public FinalBitmap(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At least 1, because with 0 the sample loop's condition in load would always hold.
        maxWidth = Math.max(1, metrics.widthPixels);
        maxHeight = Math.max(1, metrics.heightPixels);
    }

    public void display(ImageView view, String uri) {
        display(view, uri, defaultConfig);
    }

    public void display(final ImageView view, final String uri, final BitmapDisplayConfig config) {
        if (view == null) {
            return;
        }
        synchronized (pending) {
            // Recorded before any early return, so a load still running for the view's previous
            // URI finds a mismatch and is dropped.
            pending.put(view, uri);
        }
        if (uri == null || uri.length() == 0) {
            view.setImageDrawable(config.getLoadfailDrawable());
            return;
        }
        // A cache hit is shown at once on the calling thread, and nothing is queued.
        Bitmap cached = cache.get(uri);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(config.getLoadingDrawable());
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap != null) {
                    // Cached even when the view has moved on, so a later display of the same URI
                    // is a hit; failed loads are not cached, so they are tried again.
                    cache.put(uri, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pending) {
                            // Also fails to match when an empty URI or a cache hit came in
                            // between, because those also record the newer URI.
                            if (!uri.equals(pending.get(view))) {
                                return;
                            }
                            pending.remove(view);
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            view.setImageDrawable(config.getLoadfailDrawable());
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null when reading fails or the bytes are not a decodable picture.
     */
    private Bitmap load(String uri) {
        try {
            byte[] data = read(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the size, so the full picture is allocated once, at the
            // chosen sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample until halving once more would put both sides below the screen.
            // For example, 4000 by 3000 on a 1080 by 1920 screen: 2000 is not below 1080, so the
            // sample becomes 2; then 1000 and 750 are both below, so the picture decodes at 2000
            // by 1500.
            while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            GoloLog.d("FinalBitmap", "cannot load " + uri, e);
            return null;
        }
    }

    private static byte[] read(String uri) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            // Both connecting and each read give up after 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            // Any other response code, redirects included, fails the load.
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + code);
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri);
        }
        // The whole body is held in memory because decoding reads it twice; the stream and any
        // connection are closed either way.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
