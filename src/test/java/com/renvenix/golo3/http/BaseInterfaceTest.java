/*
 * Tests file upload and download through BaseInterface against a local web server from
 * WebServerRule. FileInterface resolves FILE_UPLOAD with searchAction and posts the bytes as a
 * multipart form. Answer keeps the first outcome, either the result or the exception, and await
 * polls until one is there. The first test uploads, then resumes a download into a partly written
 * file and compares all bytes. The second test fails the lookup before config and fails the
 * request once the server is stopped.
 */
package com.renvenix.golo3.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.padII.Await;
import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.config.SearchCallBack;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import standin.web.WebServerRule;

/** File upload and download of the golo modules, through BaseInterface and its HttpUtils. */
@RunWith(RobolectricTestRunner.class)
public class BaseInterfaceTest {
    @Rule
    public WebServerRule web = new WebServerRule();

    /** An interface as the golo modules write them: the URL by key, then the request. */
    static class FileInterface extends BaseInterface {
        FileInterface(Context context) {
            super(context);
        }

        void upload(final byte[] content, final RequestCallBack<String> callBack) {
            // searchAction answers with the URL or with searchActionFaile; both paths end in the
            // callback.
            searchAction(InterfaceConfig.FILE_UPLOAD, new SearchCallBack() {
                @Override
                public void searchActionSuccess(String url) {
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("type", "0");
                    // The file part is a stream with its length given, so the multipart body holds
                    // all the bytes.
                    params.addBodyParameter("file", new ByteArrayInputStream(content), content.length);
                    http.send(context, HttpRequest.HttpMethod.POST,
                            HttpParamsUtils.getRequestUrl(1, url, Collections.singletonMap("type", "0")), params, callBack);
                }

                @Override
                public void searchActionFaile() {
                    // The message "no url" is what the second test checks for.
                    callBack.onFailure(new HttpException("no url"), "no url");
                }
            });
        }
    }

    static class Answer<T> extends RequestCallBack<T> {
        /**
         * The callback runs on another thread than the polling test, hence the atomic reference;
         * any non-null value means finished.
         */
        final AtomicReference<Object> result = new AtomicReference<Object>();

        @Override
        public void onSuccess(ResponseInfo<T> responseInfo) {
            result.set(responseInfo.result);
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            result.set(error);
        }

        Object await() throws Exception {
            Await.until(() -> result.get() != null);
            return result.get();
        }
    }

    @Test
    public void uploadThenDownloadGivesTheSameBytes() throws Exception {
        web.config();
        // config points the file base URL at the server's /files/ path.
        assertEquals(web.server.address() + "/files/", ApplicationConfig.BASE_FILE_URL_USA);
        byte[] content = new byte[100000];
        for (int i = 0; i < content.length; i++) {
            // The pattern repeats every 256 bytes: 0 gives 7, 1 gives 38, 9 gives 286, which wraps
            // to 30. A resume that starts at the wrong offset (4000 is 160 past a multiple of 256)
            // therefore changes the bytes.
            content[i] = (byte) (i * 31 + 7);
        }
        Answer<String> upload = new Answer<String>();
        new FileInterface(ApplicationConfig.context).upload(content, upload);
        // The upload answer is JSON with code 0 and data.url, the URL to download.
        JSONObject reply = new JSONObject((String) upload.await());
        assertEquals(0, reply.getInt("code"));
        String url = reply.getJSONObject("data").getString("url");

        // A partly saved file is resumed from where it stops.
        File target = new File(ApplicationConfig.context.getCacheDir(), "down/file.bin");
        target.getParentFile().mkdirs();
        // The first 4000 bytes are already on disk, so the download must continue after them for
        // the whole file to match.
        Files.write(target.toPath(), java.util.Arrays.copyOf(content, 4000));
        Answer<File> download = new Answer<File>();
        new FileInterface(ApplicationConfig.context).http.download(url, target.getPath(), true, false, download);
        assertArrayEquals(content, Files.readAllBytes(((File) download.await()).toPath()));
    }

    @Test
    public void serverDownFailsTheUploadAndLookupWithoutConfigFails() throws Exception {
        Answer<String> noConfig = new Answer<String>();
        // Before web.config no upload URL is found, so the failure path with "no url" runs.
        new FileInterface(ApplicationConfig.context).upload(new byte[1], noConfig);
        assertEquals("no url", ((HttpException) noConfig.await()).getMessage());

        web.config();
        // After config the lookup succeeds, and the stopped server makes the request itself fail
        // with an HttpException.
        web.server.stop();
        Answer<String> down = new Answer<String>();
        new FileInterface(ApplicationConfig.context).upload(new byte[] { 1, 2 }, down);
        assertTrue(down.await() instanceof HttpException);
    }
}
