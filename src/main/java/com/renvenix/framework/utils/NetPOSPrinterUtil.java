/*
 * Prepares bitmaps for a 384-dot receipt printer. drawBitSecond renders text, bitmapCat crops to
 * the drawn area, zoomBitmap scales to the print width and bitmapReverse reduces to pure black and
 * white. The methods share no state, so a caller chains them, for example crop, then scale, then
 * threshold.
 */
package com.renvenix.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Bitmaps for the network receipt printer: a print line is PRINT_WIDTH dots wide and a dot is
 * printed where a pixel is black.
 */
public class NetPOSPrinterUtil {
    public static final int PRINT_WIDTH = 384;
    /**
     * In pixels, because TextPaint.setTextSize takes pixels.
     */
    public static final int TEXT_SIZE = 24;

    /** The text in black on white, wrapped to the print width. */
    public static Bitmap drawBitSecond(Context context, String text) {
        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(TEXT_SIZE);
        // Null text is drawn as empty text; lines wrap at 384 pixels, with the font's own line
        // spacing and no extra space.
        StaticLayout layout = new StaticLayout(text == null ? "" : text, paint, PRINT_WIDTH,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // At least one row, because createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(PRINT_WIDTH, Math.max(1, layout.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first, because unfilled ARGB_8888 pixels are transparent black, which
        // bitmapReverse would print as dots and bitmapCat would count as drawn.
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    /** The bitmap cut to what is drawn on it: the white border around it is left out. */
    public static Bitmap bitmapCat(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Start values that any drawn pixel replaces; right stays -1 when no drawn pixel is found.
        int left = w, top = h, right = -1, bottom = -1;
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                // Only the RGB part is compared, so any pixel that is not pure white counts as
                // drawn, whatever its alpha.
                if ((row[x] & 0xFFFFFF) != 0xFFFFFF) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    // Rows are scanned top down, so the last row with a drawn pixel is the bottom.
                    bottom = y;
                }
            }
        }
        // An all-white bitmap is returned as the same object, uncropped.
        if (right < 0) {
            return bitmap;
        }
        // For example, drawn pixels spanning x 10 to 20 and y 3 to 5 give an 11 by 3 crop at (10,
        // 3).
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** The bitmap scaled to the print width, keeping its proportions. */
    public static Bitmap zoomBitmap(Bitmap bitmap) {
        // Both wider and narrower bitmaps are fitted to the print width; for example, 192 by 100
        // gives a scale of 2.0 and a 384 by 200 result.
        float scale = (float) PRINT_WIDTH / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Black and white only: pixels darker than the threshold become black, the rest white. */
    public static Bitmap bitmapReverse(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is ignored. For example, red 200, green 100 and blue 60 average 120, which is
            // below 128, so the pixel becomes black.
            int avg = (Color.red(p) + Color.green(p) + Color.blue(p)) / 3;
            pixels[i] = avg < 128 ? Color.BLACK : Color.WHITE;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
