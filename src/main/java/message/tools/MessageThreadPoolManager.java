/*
 * Returns the shared ThreadPoolManager for a name by delegating to ThreadPoolManager.getInstance;
 * GoloService passes its class name.
 */
package message.tools;

import com.renvenix.golo3.tools.ThreadPoolManager;

/** The message module's name for the golo modules' named worker threads (ThreadPoolManager). */
public class MessageThreadPoolManager {

    public static ThreadPoolManager getInstance(String name) {
        return ThreadPoolManager.getInstance(name);
    }
}
