package com.renvenix.x431pro.activity.golo.listenter;

/**
 * 头像相关点击操作
 * 
 */
public interface OnHeadClickListener {
}
