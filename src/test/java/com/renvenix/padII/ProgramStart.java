/*
 * Starts the main activity through setup and visible, as a launch would, and writes a picture of
 * its window to target/screens/main.png. The save helper measures and lays out the decor view at
 * 1280 by 800, draws it into a bitmap of that size and compresses it to PNG. Native graphics mode
 * makes the drawing produce real pixels, and the web server rule runs for the length of the test.
 */
package com.renvenix.padII;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvenix.x431pro.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.web.WebServerRule;

/**
 * Starts the program as the launcher would, in Robolectric, and saves its screen to
 * target/screens/main.png (README: the start command). The stand-in web server runs beside it,
 * the config_server setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    @Rule
    public WebServerRule web = new WebServerRule();

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view holds the whole screen.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        save(activity, "main");
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An exact size is given because a decor view drawn outside a real window has no size of
        // its own.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality 100 has no effect; try-with-resources closes the stream
        // even if compressing fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
