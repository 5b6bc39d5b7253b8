/*
 * Checks that the login layout takes its button text and password hint from an external resource
 * package on the storage card. externalPackage writes a values file and a manifest and builds the
 * package with aapt2, which must be on the path. The test copies that package onto the mounted
 * emulated storage as resources_zh.ap_, initialises LcResources and inflates the layout. It then
 * clears LcResources.rs and checks that the app's own text is back. The @After clears the static
 * package, so no test sees another test's package.
 */
package android.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

/** Button text and field hints come from the external resource package on the card when it is there. */
@RunWith(RobolectricTestRunner.class)
public class LcResourcesTest {

    @After
    public void forget() {
        // rs is static and outlives a test in the same JVM, so it is reset here.
        LcResources.rs = null;
    }

    private static void run(File dir, String... cmd) throws Exception {
        // stderr is merged into the output, so a failing aapt2 run shows its messages in the
        // assertion text.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
    }

    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(text);
        }
    }

    /** Builds a package like the app's, holding only the given strings and the probe drawable. */
    private static File externalPackage(String strings) throws Exception {
        File dir = Files.createTempDirectory("lcres").toFile();
        write(new File(dir, "res/values/values.xml"), "<resources>" + strings
                + "<drawable name=\"above_shadow\">#000000</drawable></resources>");
        write(new File(dir, "AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.renvenix.padII\"/>");
        run(dir, "aapt2", "compile", "--dir", "res", "-o", "res.zip");
        // Linking needs the framework apk at that fixed path and target/stable-ids.txt from the
        // build.
        run(dir, "aapt2", "link", "-o", "resources_zh.ap_", "-I",
                "/usr/share/android-framework-res/framework-res.apk", "--manifest", "AndroidManifest.xml",
                "--stable-ids", new File("target/stable-ids.txt").getAbsolutePath(), "res.zip");
        return new File(dir, "resources_zh.ap_");
    }

    @Test
    public void loginButtonAndHintTakeTheExternalText() throws Exception {
        // The storage must read as mounted before the card directory is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File card = Environment.getExternalStorageDirectory();
        card.mkdirs();
        Files.copy(externalPackage("<string name=\"login_button\">登录</string>"
                + "<string name=\"login_input_password\">密码</string>").toPath(),
                new File(card, "resources_zh.ap_").toPath());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Initialised after the package is on the card, so it is there to be loaded.
        LcResources.initResources(activity.getResources());

        View login = activity.getLayoutInflater().inflate(R.layout.login_relogin, null);
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
        assertEquals("密码", ((EditText) login.findViewById(R.id.edit_password)).getHint().toString());

        // With the package cleared, inflation falls back to the app's own "Log in".
        LcResources.rs = null;
        login = activity.getLayoutInflater().inflate(R.layout.login_relogin, null);
        assertEquals("Log in", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
    }
}
