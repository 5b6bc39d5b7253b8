/*
 * Process-wide registry that maps "type:code" keys to listener lists and delivers each posted
 * Event to the listeners under its key. Registration and removal are synchronized on the instance,
 * while postEvent reads the table without locking and copies the list before iterating. Off the
 * main thread each onEvent call is posted to a main-looper Handler; on it, listeners run inline in
 * registration order.
 */
package com.renvenix.golo3.message;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executor;

/**
 * 事件处理业务类
 * 
 */
public class EventManager {
	public static EventManager instance;
	/**
	 * Keys come from EventFilter.toString; each value is a Vector, so single list operations are
	 * themselves synchronized.
	 */
	private Hashtable<String, List<EventListener>> eventListeners = new Hashtable<String, List<EventListener>>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Runs commands on the main thread by queuing them on the main-looper handler.
	 */
	private final Executor mEventPoster = new Executor() {

		@Override
		public void execute(Runnable command) {
			handler.post(command);
		}

	};

	private EventManager() {
	}

	public static EventManager getInstance() {
		if (instance == null) {
			synchronized (EventManager.class) {
				// The second check inside the lock stops two threads that both saw null from each
				// creating an instance.
				if (instance == null)
					instance = new EventManager();
			}
		}
		return instance;
	}

	/**
	 * 添加事件监听器
	 * 
	 * @param filter
	 * @param eventListener
	 */
	public synchronized void addEventListener(EventFilter filter,
			EventListener eventListener) {
		String key = filter.toString();
		List<EventListener> listeners = eventListeners.get(key);
		if (listeners == null) {
			listeners = new Vector<EventListener>();
			eventListeners.put(key, listeners);
		}
		// Duplicates are kept, so a listener added twice under one filter is notified twice per
		// event.
		listeners.add(eventListener);
	}

	/**
	 * 删除事件监听器
	 * 
	 * @param eventListener
	 */
	public synchronized void deleteEventListener(EventListener eventListener) {
		if (eventListener != null) {
			Collection<List<EventListener>> eventListenersCollection = eventListeners
					.values();
			Iterator<List<EventListener>> iterator = eventListenersCollection
					.iterator();
			while (iterator.hasNext()) {
				List<EventListener> eventListenerList = iterator.next();
				// Removes one occurrence from every list; lists left empty stay in the table.
				eventListenerList.remove(eventListener);
			}
		}
	}

	/**
	 * 删除事件监听器
	 * 
	 * @param filter
	 */
	public synchronized void deleteEventListener(EventFilter filter) {
		String key = filter.toString();
		List<EventListener> listeners = eventListeners.get(key);
		if (listeners != null) {
			// Clearing first also empties the list for any caller still holding it from
			// getEventListeners.
			listeners.clear();
		}
		eventListeners.remove(key);
	}

	/**
	 * 获取事件监听器们
	 * 
	 * @param filter
	 * @return
	 */
	public List<EventListener> getEventListeners(EventFilter filter) {
		String key = filter.toString();
		// Returns the live list, or null when nothing is registered for the key.
		List<EventListener> listeners = eventListeners.get(key);
		return listeners;
	}

	/**
	 * 获得控制此事件的监听器
	 * 
	 * @param event
	 * @return
	 */
	public List<EventListener> getEventListeners(Event<?> event) {
		EventFilter filter = new EventFilter(event.getMsgType(),
				event.getCmdCode());
		String key = filter.toString();
		List<EventListener> listeners = eventListeners.get(key);
		return listeners;
	}

	/**
	 * 事件通知开始
	 * 
	 * @param event
	 */
	public void postEvent(final Event<?> event) {
		List<EventListener> listeners = getEventListeners(event);
		if (listeners == null) {
			return ;
		}
		// Delivery iterates over a copy, so listeners that add or remove registrations during the
		// loop do not change this delivery.
		listeners = new Vector<EventListener>(listeners);
		// 非主线程时切换到主线程通知监听器
		for (int i = 0; i < listeners.size(); i++) {
			final EventListener listener = listeners.get(i);
			if (Looper.getMainLooper() != Looper.myLooper()) {
				mEventPoster.execute(new Runnable() {
					@Override
					public void run() {
						listener.onEvent(event);
					}
				});
			} else {
				listener.onEvent(event);
			}
		}		
	}
}
