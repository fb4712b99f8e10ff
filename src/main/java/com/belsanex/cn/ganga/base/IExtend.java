/*
 * Extra data from the game to the channel adapter: free key/value pairs and the player's role
 * details.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IExtend {
	void setData(Context ctx, String key, Object value);

	void setRoleData(Context context, String roleId, String roleLevel, String gold, String serverId,
			String serverName);
}
