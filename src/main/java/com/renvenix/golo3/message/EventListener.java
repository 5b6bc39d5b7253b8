/*
 * A single-method callback; the wildcard leaves the event's payload type open.
 */
package com.renvenix.golo3.message;

/** Told of each event posted to EventManager under the filter it was added with (on the main thread). */
public interface EventListener {
    void onEvent(Event<?> event);
}
