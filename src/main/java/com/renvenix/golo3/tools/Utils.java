/*
 * One static helper that loads Properties and always closes the given stream.
 */
package com.renvenix.golo3.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Small helpers of the golo modules. */
public class Utils {

    /** Reads a properties file (e.g. assets/app.properties) and closes the stream. */
    public static Properties loadProperty(InputStream in) throws IOException {
        Properties properties = new Properties();
        try {
            // Properties.load on a stream reads ISO 8859-1; the finally closes the stream even
            // when loading throws.
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }
}
