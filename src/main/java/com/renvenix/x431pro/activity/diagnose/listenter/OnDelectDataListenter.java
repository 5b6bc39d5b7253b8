/*
 * Callback for deleting one entry, identified by its integer position.
 */
package com.renvenix.x431pro.activity.diagnose.listenter;

public interface OnDelectDataListenter {
    public void delSoftByPosition(int number);
}
