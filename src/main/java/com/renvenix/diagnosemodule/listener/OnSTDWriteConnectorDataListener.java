package com.renvenix.diagnosemodule.listener;

/**
 * Listener type for the frames written to the connector. Only its type is named (ClassMemoryRelease's
 * lookup of setConnectorCallback); no caller in the tree calls a member on it.
 */
public interface OnSTDWriteConnectorDataListener {
}
