/*
 * Bridges login to the Wancms SDK and relays login events to the listener set by setUserListener.
 * Each on* method forwards only when that listener is non-null, and logout makes no SDK call but
 * passes straight to onLogout.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.hefeixuanwan.config.Config;
import com.wancms.sdk.WancmsSDKManager;

public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener {
	SFOnlineLoginListener userListener;

	@Override
	public final void login(Activity activity, final Object obj) {
		// Config mode 0, which is also the value left when the config fails to load, requests a
		// silent login; any other mode does not.
		boolean isSilent = Config.getInstance().mode == 0;
		WancmsSDKManager.getInstance(activity).showLogin(activity, isSilent, new LoginListener(this, activity, obj));
	}

	@Override
	public final void logout(Activity activity, Object obj) {
		onLogout(obj);
	}

	@Override
	public final void setUserListener(Activity act, SFOnlineLoginListener listener) {
		userListener = listener;
	}

	@Override
	public final void onLogout(Object obj) {
		if (userListener != null) {
			userListener.onLogout(obj);
		}
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser user, Object obj) {
		if (userListener != null) {
			userListener.onLoginSuccess(user, obj);
		}
	}

	@Override
	public final void onLoginFailed(String msg, Object obj) {
		if (userListener != null) {
			userListener.onLoginFailed(msg, obj);
		}
	}
}
