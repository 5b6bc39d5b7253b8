/*
 * Posts and cancels status-bar notifications keyed by a numeric id parsed from a string,
 * remembering posted ids per instance so cancel only removes notifications this object posted.
 */
package com.renvenix.im.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.renvenix.padII.R;

import java.util.HashSet;
import java.util.Set;

public class GoloNotication {

	private NotificationManager nManager;
	private Context mContext;
	private Set<Integer> saveSet = new HashSet<Integer>();

	public GoloNotication(Context mContext) {
		super();
		this.nManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.mContext = mContext;
	}

	public void notify(String mTipId, String title, String content,
			PendingIntent pIntent) {

		// An id that does not parse stays 0, so all such messages share and replace notification
		// 0.
		int tipID = 0;
		try {
			tipID = Integer.parseInt(mTipId);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		saveSet.add(tipID);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
		// The later setSmallIcon call wins, so notic_icon is the icon shown.
		mBuilder.setContentTitle(title).setContentText(content)
				.setTicker(title + ":" + content).setWhen(System.currentTimeMillis())
				.setOngoing(false).setDefaults(Notification.DEFAULT_SOUND).setSmallIcon(R.drawable.golo3_launcher)
				.setContentIntent(pIntent)
				.setSmallIcon(R.drawable.notic_icon);

		Notification nofify = mBuilder.getNotification();
		// Plain assignment replaces any flags the builder set, leaving only auto-cancel.
		nofify.flags = Notification.FLAG_AUTO_CANCEL;
		nManager.notify(tipID, nofify);
	}

	public void cancel(String mTipId) {
		int tipID = 0;
		try {
			tipID = Integer.parseInt(mTipId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// remove returns false for ids never posted here, so those are left alone.
		if (saveSet.remove(tipID))
			nManager.cancel(tipID);
	}

}
