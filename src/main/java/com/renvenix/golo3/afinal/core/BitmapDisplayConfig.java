/*
 * Holds the two drawables FinalBitmap shows around a load; both are null until set.
 */
package com.renvenix.golo3.afinal.core;

import android.graphics.drawable.Drawable;

/** How FinalBitmap shows a picture: the drawable while it loads and the one when it fails. */
public class BitmapDisplayConfig {

    /**
     * A null drawable clears the ImageView when FinalBitmap applies it.
     */
    private Drawable loadingDrawable;
    private Drawable loadfailDrawable;

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadfailDrawable() {
        return loadfailDrawable;
    }

    public void setLoadfailDrawable(Drawable loadfailDrawable) {
        this.loadfailDrawable = loadfailDrawable;
    }
}
