package com.lidroid.xutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's HttpUtils (not served; README "stubs/"): sends a request or downloads a
 * file over HttpURLConnection on a worker thread, and gives the callback its answer on the main
 * thread. Any HTTP status other than 2xx, and any I/O error, is a failure.
 */
public class HttpUtils {

    private static final int TIMEOUT = 15000;
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Sends params to url (text fields as a form, with a file or stream as multipart) and gives the body as text. */
    public void send(Context context, final HttpRequest.HttpMethod method, final String url,
            final RequestParams params, final RequestCallBack<String> callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = open(url);
                    conn.setRequestMethod(method.name());
                    if (params != null) {
                        conn.setDoOutput(true);
                        writeBody(conn, params);
                    }
                    InputStream in = answer(conn);
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    copy(in, body);
                    in.close();
                    // Only onSuccess or onFailure is ever called; unlike xUtils, this never calls
                    // the callback's onStart or onLoading progress methods.
                    succeed(callBack, new String(body.toByteArray(), "UTF-8"));
                } catch (IOException e) {
                    fail(callBack, new HttpException(e));
                } catch (HttpException e) {
                    fail(callBack, e);
                }
            }
        });
    }

    /**
     * Saves url to target. With autoResume and a partly saved target, asks only for the rest and
     * appends it when the server answers with that part (206); else the target is written anew.
     * autoRename is not used: the target keeps its name.
     */
    public void download(final String url, final String target, final boolean autoResume,
            boolean autoRename, final RequestCallBack<File> callBack) {
        // Unlike xUtils, whose download and send give an HttpHandler, this returns nothing, so a
        // transfer cannot be cancelled.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(target);
                try {
                    HttpURLConnection conn = open(url);
                    long have = autoResume && file.exists() ? file.length() : 0;
                    if (have > 0) {
                        conn.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    InputStream in = answer(conn);
                    boolean append = have > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    OutputStream out = new FileOutputStream(file, append);
                    copy(in, out);
                    out.close();
                    in.close();
                    succeed(callBack, file);
                } catch (IOException e) {
                    fail(callBack, new HttpException(e));
                } catch (HttpException e) {
                    fail(callBack, e);
                }
            }
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    private static InputStream answer(HttpURLConnection conn) throws IOException, HttpException {
        int status = conn.getResponseCode();
        if (status < 200 || status > 299) {
            conn.disconnect();
            throw new HttpException("HTTP " + status + " " + conn.getResponseMessage());
        }
        return conn.getInputStream();
    }

    private static void writeBody(HttpURLConnection conn, RequestParams params) throws IOException {
        if (!params.isMultipart()) {
            StringBuilder form = new StringBuilder();
            for (RequestParams.Part part : params.getParts()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(part.name, "UTF-8")).append('=')
                        .append(URLEncoder.encode(part.value == null ? "" : part.value, "UTF-8"));
            }
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            return;
        }
        String boundary = UUID.randomUUID().toString();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(0);
        OutputStream out = conn.getOutputStream();
        for (RequestParams.Part part : params.getParts()) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
            if (part.isText()) {
                head.append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                out.write((part.value == null ? "" : part.value).getBytes("UTF-8"));
            } else {
                head.append("; filename=\"").append(part.fileName()).append("\"\r\n")
                        .append("Content-Type: application/octet-stream\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                InputStream in = part.open();
                copy(in, out);
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private <T> void succeed(final RequestCallBack<T> callBack, final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new ResponseInfo<T>(result));
            }
        });
    }

    private <T> void fail(final RequestCallBack<T> callBack, final HttpException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
