/*
 * Process-wide Observable singleton; its notifyObservers marks itself changed first, so every call
 * reaches registered observers with the given argument.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import java.util.Observable;

/**
 * 监听是否有intent跳转监听
 */
public class IntentChangeSubject extends Observable {
	private static IntentChangeSubject instance = new IntentChangeSubject();
	
	@Override
	public void notifyObservers(Object arg){
		super.setChanged();
		super.notifyObservers(arg);
	}
	
	public static IntentChangeSubject getInstance(){
		return instance; 
	}
}
