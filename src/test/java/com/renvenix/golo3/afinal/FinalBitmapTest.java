/*
 * Checks the app's shared FinalBitmap with the picture display config on a file, a URL and three
 * bad sources. An 8 by 6 red PNG is written to the cache directory and served from a loopback HTTP
 * server, next to a file holding plain text. Each load uses a fresh ImageView and polls until its
 * drawable is no longer the config's loading drawable. A success must be a BitmapDrawable of the
 * right size, and each failure must be the config's fail drawable itself. Native graphics mode
 * makes compress and decode work on real pixels.
 */
package com.renvenix.golo3.afinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renvenix.padII.Await;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.renvenix.golo3.afinal.core.BitmapDisplayConfig;
import com.renvenix.im.GoloApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** The image loader with the program's picture config: a file and a URL load, bad sources fail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalBitmapTest {

    @Test
    public void loadsFileAndUrlAndShowsFailureDrawable() throws Exception {
        // Width 8 and height 6 differ, so a size check cannot pass with the two swapped.
        Bitmap red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File file = new File(dir, "red.png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(image);
        out.close();
        File notImage = new File(dir, "text.png");
        out = new FileOutputStream(notImage);
        out.write("no picture".getBytes("UTF-8"));
        out.close();

        // Port 0 lets the system choose a free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/face.png", exchange -> {
            // The exact length is sent, so the client reads the whole PNG.
            exchange.sendResponseHeaders(200, image.length);
            OutputStream body = exchange.getResponseBody();
            body.write(image);
            body.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            BitmapDisplayConfig config = GoloApplication.getPicBitmapDisplayConfig();
            FinalBitmap loader = GoloApplication.getFinalBitmap();

            Bitmap fromFile = load(loader, config, file.getPath());
            assertEquals(8, fromFile.getWidth());
            // The pixel check shows the image was decoded, not only sized.
            assertEquals(Color.RED, fromFile.getPixel(3, 3));
            Bitmap fromUrl = load(loader, config, base + "/face.png");
            assertEquals(6, fromUrl.getHeight());

            // assertSame compares identity: the view must hold the config's own fail drawable.
            assertSame(config.getLoadfailDrawable(), loadFails(loader, config, notImage.getPath()));
            // This path has no handler on the server, which then answers 404.
            assertSame(config.getLoadfailDrawable(), loadFails(loader, config, base + "/missing.png"));
            assertSame(config.getLoadfailDrawable(), loadFails(loader, config, "file:///no/such/file.png"));
        } finally {
            // stop(0) closes the server at once, even when an assertion failed.
            server.stop(0);
        }
    }

    private static Drawable await(ImageView view, Drawable loading) throws Exception {
        // Polls until the view shows something other than the loading drawable, then returns
        // whatever is shown.
        Await.until(() -> view.getDrawable() != loading);
        return view.getDrawable();
    }

    private static Bitmap load(FinalBitmap loader, BitmapDisplayConfig config, String uri) throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        loader.display(view, uri, config);
        Drawable shown = await(view, config.getLoadingDrawable());
        // The uri is the assertion message, so a failure names the source that broke.
        assertTrue(uri, shown instanceof BitmapDrawable && shown != config.getLoadfailDrawable());
        return ((BitmapDrawable) shown).getBitmap();
    }

    private static Drawable loadFails(FinalBitmap loader, BitmapDisplayConfig config, String uri) throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        loader.display(view, uri, config);
        // display sets the loading drawable before the load finishes, so it is checked right after
        // the call.
        assertSame(config.getLoadingDrawable(), view.getDrawable());
        return await(view, config.getLoadingDrawable());
    }
}
