/*
 * Login side of a channel adapter: login and logout take a custom object, and results reach the
 * listener given in setUserListener.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

public interface IUserManager {
	void login(Activity activity, Object obj);

	void logout(Activity activity, Object obj);

	void setUserListener(Activity act, SFOnlineLoginListener listener);
}
