package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.itextpdf.text.pdf.parser.Vector;

import java.io.IOException;

/**
 * Stand-in for MuPDF's core (the native renderer is not served). It reads the document with
 * iText 5 and draws a page as its text only: each piece of text in black at its place and size on
 * the page, on white. Images, lines and fills are left out.
 */
public class MuPDFCore {
    private PdfReader reader;

    /**
     * context is not used here; MuPDF uses it for the message of the exception it throws when it
     * cannot open a file, whereas here PdfReader's own exception comes through.
     */
    public MuPDFCore(Context context, String filename) throws Exception {
        reader = new PdfReader(filename);
    }

    public int countPages() {
        return reader.getNumberOfPages();
    }

    /**
     * Draws page (from 0) scaled to pageW x pageH, and returns the patch at patchX, patchY of
     * patchW x patchH of it.
     */
    public synchronized Bitmap drawPage(int page, int pageW, int pageH, int patchX, int patchY,
                                        int patchW, int patchH) {
        Bitmap bitmap = Bitmap.createBitmap(patchW, patchH, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        final Rectangle box = reader.getPageSizeWithRotation(page + 1);
        final float sx = pageW / box.getWidth();
        final float sy = pageH / box.getHeight();
        canvas.translate(-patchX, -patchY);
        final Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        try {
            new PdfReaderContentParser(reader).processContent(page + 1, new RenderListener() {
                public void renderText(TextRenderInfo info) {
                    Vector base = info.getBaseline().getStartPoint();
                    float size = info.getAscentLine().getStartPoint().get(Vector.I2) - info.getDescentLine().getStartPoint().get(Vector.I2);
                    paint.setTextSize(Math.max(1, size * sy));
                    canvas.drawText(info.getText(), (base.get(Vector.I1) - box.getLeft()) * sx,
                            (box.getTop() - base.get(Vector.I2)) * sy, paint);
                }

                public void beginTextBlock() {
                }

                public void endTextBlock() {
                }

                public void renderImage(ImageRenderInfo info) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public synchronized void onDestroy() {
        if (reader != null) {
            reader.close();
        }
        reader = null;
    }
}
