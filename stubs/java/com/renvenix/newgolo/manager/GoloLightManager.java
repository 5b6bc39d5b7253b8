package com.renvenix.newgolo.manager;

/**
 * Stand-in (README "stubs/") for a device:
 * The golo light (a blinking light on the connector that calls for attention to a
 * remote-diagnosis request). This tablet has no such light, so there is nothing to switch off.
 */
public class GoloLightManager {

    public static void close() {
    }
}
