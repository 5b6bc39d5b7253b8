/*
 * Checks the round image view under Robolectric's native graphics. Each test builds the view from
 * an attribute set, and the shared draw helper gives it a solid blue drawable, lays it out at 100
 * by 100, renders it into a bitmap and returns it for pixel checks. The helper also asserts that
 * drawing leaves the canvas save count where it was, so every layer the view saves is restored
 * again.
 */
package com.renvenix.golo3.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.renvenix.general.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** RoundImageView reads its attributes and draws the image clipped, with its rings; layers balance. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

    /**
     * One activity per test instance supplies the context the view reads its styled attributes
     * through.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Bitmap draw(RoundImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.BLUE));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Taken before drawing, so a saveLayer the view leaves open shows as a higher count
        // afterwards.
        int saveCount = canvas.getSaveCount();
        view.draw(canvas);
        assertEquals("saveLayer and restore balance", saveCount, canvas.getSaveCount());
        return bitmap;
    }

    @Test
    public void circleWithTwoRingsFromAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageIsCircle, "true")
                .addAttribute(R.attr.imageBorderWidth, "4px")
                .addAttribute(R.attr.imageBorderInSideColor, "#FF00FF00")
                .addAttribute(R.attr.imageBorderOutSideColor, "#FFFF0000")
                .build();
        Bitmap bitmap = draw(new RoundImageView(activity, attrs));
        // In the 100-pixel circle the centre is (50, 50) and the radius 50. The pixel at y 1 lies
        // 49 from the centre and the one at y 5 lies 45. The corner (1, 1) lies about 69 away,
        // beyond the radius.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 1));      // outer ring 46..50 from the centre
        assertEquals(Color.GREEN, bitmap.getPixel(50, 5));    // inner ring 42..46
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));  // outside the circle
    }

    @Test
    public void rectangleWithOuterBorderFromAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageCornerRadius, "0px")
                .addAttribute(R.attr.imageBorderWidth, "4px")
                .addAttribute(R.attr.imageBorderOutSideColor, "#FFFF0000")
                .build();
        Bitmap bitmap = draw(new RoundImageView(activity, attrs));
        assertEquals(Color.RED, bitmap.getPixel(50, 1));      // the outer stroke's inner half
        // Transparent at y 3 shows that the drawable does not reach this row and that the default
        // inner colour paints nothing there.
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 3))); // no inner border (default colour)
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
    }
}
