/*
 * Handles the Wancms login result: success builds a token and reports the user to the manager's
 * userListener, and an error goes through UserManagerImpl.onLoginFailed with the original extra.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.OnLoginListener;

final class LoginListener implements OnLoginListener {
	private final Activity activity;
	private final Object extra;
	private UserManagerImpl manager;

	LoginListener(UserManagerImpl manager, Activity activity, Object extra) {
		this.manager = manager;
		this.activity = activity;
		this.extra = extra;
	}

	@Override
	public final void loginSuccess(LogincallBack back) {
		WancmsSDKManager.getInstance(activity).showFloatView();
		long time = back.logintime;
		String name = back.username;
		String sign = back.sign;
		SFOnlineUser user;
		// For example, user a, time 5 and sign s give a##5##s, which is then Base64 URL-safe
		// encoded and suffixed with _V103.
		String token = name + "##" + time + "##" + sign;
		token = Base64.encodeBase64URLSafeString(token.getBytes());
		token = token + "_V103";
		user = ISFOnlineUserHoloder.createUser(activity, name, name, token);
		// Calls userListener directly, so setUserListener must come before login; an empty string
		// is passed as the extra here.
		manager.userListener.onLoginSuccess(user, "");
		Log.e("sfwaring", "login success ");
	}

	@Override
	public final void loginError(LoginErrorMsg error) {
		Log.i("sfwarning", " login failed :" + error);
		manager.onLoginFailed("login failed", extra);
	}
}
