/*
 * Provides no exit dialog: exit only tells a non-null listener, through onNoExiterProvide, that
 * none exists.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {
	@Override
	public final void exit(Activity act, SFOnlineExitListener listener) {
		if (listener != null) {
			listener.onNoExiterProvide();
		}
	}
}
