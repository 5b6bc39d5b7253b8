/*
 * decodeBitmap first reads only the picture's size, picks a power-of-two sample so the decoder
 * does most of the shrinking, then fit scales the rest and recycles the larger bitmap it decoded.
 * createThumb uses the same scaled helper but leaves the original bitmap to the caller. saveToFile
 * and extractVideoThumb stand apart; the latter falls back to a resource read through
 * ApplicationConfig.resouce.
 */
package com.renvenix.golo3.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.renvenix.golo3.config.ApplicationConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Decoding, scaling and saving of pictures. The decoders give null for a file that is no image. */
public class BitmapTool {

    /** Decodes the picture so that its longer side is at most size pixels. */
    public static Bitmap decodeBitmapBySize(String path, int size) {
        // Square bounds, so the longer side decides: 3000x1500 at size 600 decodes with sample 2
        // to 1500x750, then scales by 0.4 to 600x300.
        return decodeBitmap(path, size, size);
    }

    /** Decodes the picture scaled down (keeping its shape) to fit width x height. */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; no pixels are decoded, so a huge
        // picture costs little here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When the decoder cannot read the file the sizes stay at zero or below, which is how a
        // file that is no image gives null.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles only while the next halving still covers the target on both sides:
        // 4000x3000 into 1000x1000 goes to 2 (2000x1500), then stops because 3000/4 = 750 is below
        // 1000.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // fit does the remaining shrink that a power-of-two sample cannot hit exactly, e.g.
        // 2000x1500 down to 1000x750.
        return fit(bitmap, width, height);
    }

    /** A copy whose longer side is at most size pixels (the same bitmap when it is small enough). */
    public static Bitmap createThumb(Bitmap bitmap, int size) {
        // Unlike fit, the bitmap passed in is never recycled, so the caller keeps it even when a
        // smaller copy comes back.
        return scaled(bitmap, size, size);
    }

    /** As scaled, the bitmap given recycled once a smaller copy is made. */
    private static Bitmap fit(Bitmap bitmap, int width, int height) {
        Bitmap scaled = scaled(bitmap, width, height);
        // Recycled only when a new copy exists; when scaled handed back the same bitmap, recycling
        // it would return an unusable one.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** A copy that fits in width x height (the same bitmap when it fits already). */
    private static Bitmap scaled(Bitmap bitmap, int width, int height) {
        // The smaller ratio keeps the shape: for 2000x1500 into 1000x1000 the ratios are 0.5 and
        // 0.667, so 0.5 gives 1000x750.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // A bitmap that already fits is never enlarged.
        if (scale >= 1) {
            return bitmap;
        }
        // Math.max(1, …) keeps a thin side from rounding to 0: 2000x3 scaled by 0.1 gives 200x1,
        // not 200x0, which createScaledBitmap would reject; filtering is on for a smoother result.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes the bitmap as JPEG, making the folders. */
    public static void saveToFile(Bitmap bitmap, File file) throws IOException {
        // The mkdirs result is not used; if the folder is still missing, the FileOutputStream
        // constructor throws.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // JPEG keeps no alpha; the finally closes the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    /** A frame of the video, or the given drawable when no frame can be had. */
    public static Bitmap extractVideoThumb(String path, int defaultDrawable) {
        Bitmap thumb = null;
        try {
            // A RuntimeException from the thumbnail maker is logged and treated like a null
            // result, so both paths reach the fallback.
            thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        } catch (RuntimeException e) {
            GoloLog.e("BitmapTool", "video thumb " + path, e);
        }
        if (thumb == null) {
            // defaultDrawable is a drawable resource id, decoded through
            // ApplicationConfig.resouce.
            thumb = BitmapFactory.decodeResource(ApplicationConfig.resouce, defaultDrawable);
        }
        return thumb;
    }
}
