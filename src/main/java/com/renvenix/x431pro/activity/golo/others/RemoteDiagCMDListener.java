/*
 * Wraps GoloAction's status call in a task on the given executor. On a zero response code, it
 * copies the new status into the matching order stored by GoloDBManager.
 */
package com.renvenix.x431pro.activity.golo.others;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.action.GoloAction;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;

import java.util.concurrent.ExecutorService;

/**
 * Sends the status of a remote-diagnosis order to the server, one after another on the given
 * executor; once the server took it, the stored order gets the status too, so the order list
 * shows it (a closed order folds away).
 */
public class RemoteDiagCMDListener {
	private final Context context;
	private final GoloAction action;
	private final ExecutorService executor;

	public RemoteDiagCMDListener(Context context, GoloAction action, ExecutorService executor) {
		this.context = context;
		this.action = action;
		this.executor = executor;
	}

	/** The public account the orders belong to. */
	public String getPubID() {
		return "";
	}

	/** Sets the order id to status; isPerson: an order sent to the technician himself. */
	public void sendDiagnoseStatus(final String id, final int status, final boolean isPerson) {
		// The request runs on the executor, not on the calling thread, so this method returns
		// before the server answers.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					BaseResponse response = action.setOrderStatus(isPerson ? "" : getPubID(), id, status);
					// Any other code leaves the stored order unchanged.
					if (response.getCode() != 0) {
						return;
					}
					GoloDBManager db = GoloDBManager.getInstance(context);
					// Reads the whole stored order list and picks the order by id; an order that
					// is not stored locally is skipped.
					GoloRemoteOrderInfo order = GoloTools.getOrderByID(id, db.getOrderList());
					if (order != null) {
						// The status is stored as its decimal text, so 3 becomes "3".
						order.setStatus(String.valueOf(status));
						db.updataOrderInfo(order);
					}
				} catch (HttpException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
