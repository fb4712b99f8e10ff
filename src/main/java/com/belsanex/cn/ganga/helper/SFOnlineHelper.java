/*
 * Static entry points the game calls for lifecycle, login, pay, exit and role data. Each forwards
 * to the matching part of one adapter factory, built when the class loads. The factory is asked
 * for its part on every call, so whether parts are shared is up to it. pay is the only method that
 * does work of its own: it packs the request into a PayInfo before handing it on.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.hefeixuanwan.stub.AdapterFactory;

/**
 * The game's entry to the channel SDK: every call is handed to the part of the channel adapter
 * that serves it.
 */
public class SFOnlineHelper {
	/**
	 * Built once, during static initialisation; every method below goes through it, so the factory
	 * is constructed on the first use of any method.
	 */
	private static final IAdapterFactory adapter = new AdapterFactory();

	public static void onCreate(Activity act) {
		adapter.activityStub().onCreate(act);
	}

	public static void onStop(Activity act) {
		adapter.activityStub().onStop(act);
	}

	public static void onDestroy(Activity act) {
		adapter.activityStub().onDestroy(act);
	}

	public static void onPause(Activity act) {
		adapter.activityStub().onPause(act);
	}

	public static void onRestart(Activity act) {
		adapter.activityStub().onRestart(act);
	}

	public static void onResume(Activity act) {
		adapter.activityStub().onResume(act);
	}

	public static void setLoginListener(Activity act, SFOnlineLoginListener listener) {
		adapter.userManager().setUserListener(act, listener);
	}

	public static void login(Activity act, Object customParams) {
		adapter.userManager().login(act, customParams);
	}

	public static void logout(Activity act, Object customParams) {
		adapter.userManager().logout(act, customParams);
	}

	/**
	 * unitPrice is in fen.
	 */
	public static void pay(Context context, int unitPrice, String itemName, int count, String description,
			String callbackUrl, SFOnlinePayResultListener listener) {
		// isCharge stays false and the price stays per unit: for 3 items at 600 fen, unitPrice is
		// 600 and defaultCount is 3, not 1800.
		PayInfo payInfo = new PayInfo();
		payInfo.unitPrice = unitPrice;
		payInfo.itemName = itemName;
		payInfo.defaultCount = count;
		payInfo.payCallback = listener;
		// pay returns nothing, so any result can only come back through the listener in
		// payCallback.
		adapter.charger().pay(context, payInfo);
	}

	public static void exit(Activity act, SFOnlineExitListener listener) {
		adapter.exiter().exit(act, listener);
	}

	public static void setData(Context context, String key, Object value) {
		adapter.extend().setData(context, key, value);
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName) {
		// Arguments go across by position. roleName lands in the extend's roleLevel parameter,
		// roleLevel in gold, zoneId in serverId and zoneName in serverName.
		adapter.extend().setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
	}
}
