package com.mibevik.expedition.ndk;

/**
 * The vehicle software's id search bridge. Only its class is named in the tree (released by
 * ClassMemoryRelease); no caller uses a member of it.
 */
public class SearchId {
}
