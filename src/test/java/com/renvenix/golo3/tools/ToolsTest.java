package com.renvenix.golo3.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvenix.golomessagemodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The rules of the golo tools that the login store and the chat's media rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {

    @Test
    public void signatureEncryptsForTheSameKeyOnly() throws Exception {
        String login = "{\"data\":{\"token\":\"t1\",\"user\":{\"user_id\":\"42\",\"nick_name\":\"张三\"}}}";
        String stored = SignatureTool.encryptString("com.renvenix.golo3", login);
        assertFalse(stored.contains("token"));
        assertEquals(login, SignatureTool.decryptString("com.renvenix.golo3", stored));
        try {
            assertNotEquals(login, SignatureTool.decryptString("other key", stored));
        } catch (Exception expected) {
            // a wrong key fails, and UserInfoManager then treats the user as logged out
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignatureTool.signByMD5("abc"));
    }

    @Test
    public void picturesAreScaledThumbnailedAndSaved() throws Exception {
        Bitmap big = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.GREEN);
        File file = FileTool.getInstance().createPictureFile("big", "room1");
        assertFalse("only the folders are made", file.exists());
        assertTrue(file.getParentFile().getPath().endsWith("room1/picture"));
        BitmapTool.saveToFile(big, file);

        Bitmap decoded = BitmapTool.decodeBitmapBySize(file.getPath(), 100);
        assertEquals(100, decoded.getWidth());
        assertEquals(50, decoded.getHeight());
        Bitmap fitted = BitmapTool.decodeBitmap(file.getPath(), 1000, 50);
        assertEquals(50, fitted.getHeight());
        assertEquals(40, BitmapTool.createThumb(decoded, 40).getWidth());

        File text = FileTool.getInstance().createFile("notes.txt", "room1");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a picture".getBytes("UTF-8"));
        out.close();
        assertNull(BitmapTool.decodeBitmapBySize(text.getPath(), 100));
    }

    @Test
    public void mimeTypesComeFromTheRawTable() throws Exception {
        assertEquals("application/pdf", MimeTool.getInstance().getMime("PDF", R.raw.mime));
        assertEquals("audio/amr", MimeTool.getInstance().getMime("amr", R.raw.mime));
        assertEquals(MimeTool.DEFAULT_MIME, MimeTool.getInstance().getMime("xyz", R.raw.mime));
    }

    @Test
    public void observersGetOnlyTheirEvents() {
        PropertyObservable observable = Singlton.getInstance(PropertyObservable.class);
        assertSame(observable, Singlton.getInstance(PropertyObservable.class));
        final List<String> got = new ArrayList<String>();
        PropertyObservable.PropertyListener listener = new PropertyObservable.PropertyListener() {
            @Override
            public void onMessageReceive(PropertyObservable sender, int event, Object[] args) {
                got.add(event + (args == null ? "" : ":" + args[0]));
            }
        };
        observable.addListener(listener, 2, 3);
        observable.fireEvent(1);
        observable.fireEvent(2, new Object[] {"isLoadData"});
        observable.fireEvent(3);
        observable.removeListener(listener);
        observable.fireEvent(3);
        assertEquals("[2:isLoadData, 3]", got.toString());
    }

    @Test
    public void listTimesShowClockTodayAndYearBefore() throws Exception {
        assertTrue(DateUtil.formatTime(System.currentTimeMillis()).matches("\\d\\d:\\d\\d"));
        long old = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2001-03-07 09:05").getTime();
        assertEquals("2001-03-07", DateUtil.formatTime(old));
    }
}
