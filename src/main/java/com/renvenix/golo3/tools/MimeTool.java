/*
 * getMime reads the table of a raw resource id on first use, caches it in tables and answers later
 * calls from memory; the shared instance keeps that cache for the process.
 */
package com.renvenix.golo3.tools;

import com.renvenix.golo3.config.ApplicationConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * MIME types by file extension, from a raw resource of "extension type" lines (# starts a
 * comment). An unknown extension gives application/octet-stream.
 */
public class MimeTool {

    public static final String DEFAULT_MIME = "application/octet-stream";

    private static MimeTool instance;

    private final Map<Integer, Map<String, String>> tables = new HashMap<Integer, Map<String, String>>();

    public static synchronized MimeTool getInstance() {
        if (instance == null) {
            instance = new MimeTool();
        }
        return instance;
    }

    /**
     * Synchronized so each id is read once even when threads ask together; if read throws, nothing
     * is cached and the next call reads again.
     */
    public synchronized String getMime(String extension, int rawId) throws IOException {
        Map<String, String> table = tables.get(rawId);
        if (table == null) {
            table = read(rawId);
            tables.put(rawId, table);
        }
        // Keys and lookup are both lower-cased with Locale.US, so "JPG" finds a "jpg" line; a null
        // extension skips the lookup.
        String mime = extension == null ? null : table.get(extension.toLowerCase(Locale.US));
        return mime != null ? mime : DEFAULT_MIME;
    }

    private Map<String, String> read(int rawId) throws IOException {
        Map<String, String> table = new HashMap<String, String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                ApplicationConfig.resouce.openRawResource(rawId), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // Whitespace splits the line: "  mp4   video/mp4 " maps mp4 to video/mp4; tokens
                // after the second are ignored, one-token lines are skipped, and a later line for
                // the same extension replaces the earlier one.
                String[] parts = line.split("\\s+");
                if (parts.length >= 2) {
                    table.put(parts[0].toLowerCase(Locale.US), parts[1]);
                }
            }
        } finally {
            reader.close();
        }
        return table;
    }
}
