package com.renvenix.physics.listener;

/** Told of a firmware download's progress by an Analysis implementation. */
public interface OnDownloadBinListener {
}
