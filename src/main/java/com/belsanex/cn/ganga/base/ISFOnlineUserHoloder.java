/*
 * Builds the login user from the channel's user id and token, plus two values read from the app's
 * own manifest meta-data.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class ISFOnlineUserHoloder {
	/**
	 * The product code and channel id come from the application's meta-data in the manifest.
	 */
	public static SFOnlineUser createUser(Context context, String channelUserId, String userName, String token) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// A key missing from the meta-data puts null into the user; the token is stored as
			// given.
			return new SFOnlineUser(meta.getString("SF_PRODUCT_CODE"), meta.getString("SF_CHANNEL_ID"),
					channelUserId, token);
		} catch (PackageManager.NameNotFoundException e) {
			// Wrapped in an unchecked exception so callers need not declare it.
			throw new IllegalStateException(e);
		}
	}
}
