/*
 * Gathers four broadcast actions in one filter; "logout" is the action LoginFunction.Logout sends,
 * and "friend_verification" is the one sent by the notice built in GoloTools.dealPush.
 */
package com.renvenix.x431pro.activity.golo.others;

import android.content.IntentFilter;

/**
 * The broadcasts GoloActivity answers: open a chat (ShowMessageFragment), show a list
 * (showSubFragment), the user logged out (logout) and open the friend requests
 * (friend_verification).
 */
public class GoloIntentFilter extends IntentFilter {
	public GoloIntentFilter() {
		addAction("ShowMessageFragment");
		addAction("showSubFragment");
		addAction("logout");
		addAction("friend_verification");
	}
}
