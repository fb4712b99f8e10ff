/*
 * Process-wide holder of the signed-in user, read and written through the single static instance;
 * it also hands out one shared handler on the main thread.
 */
package com.snow.cn.sdk.demo.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Keeps the logged-in user of the game.
 */
public class LoginHelper {
	private static final LoginHelper instance = new LoginHelper();
	/**
	 * Final and false, so isDebug always returns false.
	 */
	private final boolean debug = false;
	private SFOnlineUser onlineUser;
	private boolean login;
	private Handler handler;

	public static LoginHelper instance() {
		return instance;
	}

	public SFOnlineUser getOnlineUser() {
		return onlineUser;
	}

	public void setOnlineUser(SFOnlineUser onlineUser) {
		this.onlineUser = onlineUser;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public boolean isDebug() {
		return debug;
	}

	/**
	 * One handler on the main looper, made on first use.
	 */
	public synchronized Handler getHandler(Activity activity) {
		// Synchronized, so two threads calling for the first time cannot make two handlers; every
		// later call returns the same one.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
