package com.renvenix.diagnosemodule.listener;

/**
 * Listener type for the status of a remote diagnosis. Only its type is named (ClassMemoryRelease's
 * lookup of setRemoteDiagStatusCallback); no caller in the tree calls a member on it.
 */
public interface OnRemoteDiagStatusListener {
}
