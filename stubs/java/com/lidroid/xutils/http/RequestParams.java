package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2 (not served; README "stubs/"): the body fields of a request, in the order
 * they were added. A request with a file or stream field goes as multipart/form-data, one with
 * text fields only as a URL-encoded form.
 */
public class RequestParams {

    /** One body field: text, or the content of a file or stream. */
    public static class Part {
        public final String name;
        public final String value;
        public final File file;
        private final InputStream stream;

        Part(String name, String value, File file, InputStream stream) {
            this.name = name;
            this.value = value;
            this.file = file;
            this.stream = stream;
        }

        public boolean isText() {
            return file == null && stream == null;
        }

        /** The file name sent for a file or stream field. */
        public String fileName() {
            return file != null ? file.getName() : name;
        }

        public InputStream open() throws IOException {
            return file != null ? new FileInputStream(file) : stream;
        }
    }

    private final List<Part> parts = new ArrayList<Part>();

    public void addBodyParameter(String name, String value) {
        parts.add(new Part(name, value, null, null));
    }

    public void addBodyParameter(String name, File file) {
        parts.add(new Part(name, null, file, null));
    }

    /** The stream is read to its end when the request is sent; length is what the caller knows of it. */
    public void addBodyParameter(String name, InputStream stream, long length) {
        parts.add(new Part(name, null, null, stream));
    }

    public List<Part> getParts() {
        return parts;
    }

    public boolean isMultipart() {
        for (Part part : parts) {
            if (!part.isText()) {
                return true;
            }
        }
        return false;
    }
}
