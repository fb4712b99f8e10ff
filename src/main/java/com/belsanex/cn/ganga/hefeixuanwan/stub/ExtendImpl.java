/*
 * Records the role and server ids in static fields, which ChargerImpl.showPay reads later, and
 * forwards the full role data to the Wancms SDK; setData does nothing.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;
import com.wancms.sdk.WancmsSDKManager;

public final class ExtendImpl implements IExtend {
	/**
	 * Static, so the last setRoleData call wins across all instances.
	 */
	public static String roleId;
	public static String serverId;

	@Override
	public final void setData(Context ctx, String roleid, Object msg) {
	}

	@Override
	public final void setRoleData(Context context, String roleId, String roleLevel, String gold, String serverId,
			String serverName) {
		ExtendImpl.roleId = roleId;
		ExtendImpl.serverId = serverId;
		WancmsSDKManager.getInstance(context).setRoleDate(context, roleId, roleLevel, gold, serverId, serverName, null);
	}
}
