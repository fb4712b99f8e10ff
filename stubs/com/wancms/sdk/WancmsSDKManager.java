package com.wancms.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the channel's sign-in and payment SDK. No server and no dialog: it signs in the
 * account set on it, keeps the role and payment it was given, and answers unpaid unless a test
 * sets it to pay.
 */
public class WancmsSDKManager {
	private static WancmsSDKManager instance;
	/**
	 * The account a person would type into the login dialog; only the example and tests set it.
	 */
	public static String account;
	/**
	 * Payments go through only when a test's own call sets this.
	 */
	public static boolean paid;
	/**
	 * The last role given: roleId, roleLevel, gold, serverId, serverName.
	 */
	public List<String> role;
	/**
	 * The last payment asked for: roleId, money, serverId, productName, productDesc, orderId.
	 */
	public List<String> pay;
	public boolean floatViewShown;

	public static synchronized WancmsSDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new WancmsSDKManager();
		}
		return instance;
	}

	public void showLogin(Activity activity, boolean silent, OnLoginListener listener) {
		Log.i("wancms", "showLogin silent=" + silent);
		if (account == null) {
			listener.loginError(new LoginErrorMsg(-1, "no account"));
			return;
		}
		LogincallBack back = new LogincallBack();
		back.username = account;
		back.logintime = System.currentTimeMillis() / 1000;
		back.sign = md5(back.username + back.logintime);
		listener.loginSuccess(back);
	}

	public void showPay(Context context, String roleId, String money, String serverId, String productName,
			String productDesc, String orderId, OnPaymentListener listener) {
		pay = Arrays.asList(roleId, money, serverId, productName, productDesc, orderId);
		Log.i("wancms", "showPay " + pay);
		if (!paid) {
			listener.paymentError(new PaymentErrorMsg(-2, "unpaid"));
			return;
		}
		listener.paymentSuccess(new PaymentCallbackInfo());
	}

	public void setRoleDate(Context context, String roleId, String roleLevel, String gold, String serverId,
			String serverName, Object extra) {
		role = Arrays.asList(roleId, roleLevel, gold, serverId, serverName);
		Log.i("wancms", "setRoleDate " + role);
	}

	public void showFloatView() {
		floatViewShown = true;
		Log.i("wancms", "showFloatView");
	}

	public void removeFloatView() {
		floatViewShown = false;
		Log.i("wancms", "removeFloatView");
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
