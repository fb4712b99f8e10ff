/*
 * Activity lifecycle hook for the Wancms SDK: onResume shows its floating view and onStop removes
 * it, after scanning the running processes for this app's foreground entry. Every other callback
 * is empty.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.wancms.sdk.WancmsSDKManager;

import java.util.List;

public final class ActivityStubImpl implements IActivityStub {
	@Override
	public final void applicationInit(Activity app) {
	}

	@Override
	public final void applicationDestroy(Activity app) {
	}

	@Override
	public final void onStop(Activity act) {
		ActivityManager activityManager = (ActivityManager) act.getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		String packageName = act.getApplicationContext().getPackageName();
		// The list may be null when no process info is available, hence the null check before the
		// loop.
		List<RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
		// looks for this app's foreground process; the result is not used
		if (runningProcesses != null)
			for (RunningAppProcessInfo runningAppProcessInfo : runningProcesses) {
				if (runningAppProcessInfo.processName.equals(packageName)) {
					if (runningAppProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						break;
					}
				}
			}
		// Removal happens on every stop, whatever the loop found, so the view is hidden whenever
		// the activity leaves the screen and onResume brings it back.
		WancmsSDKManager.getInstance(act).removeFloatView();

	}

	@Override
	public final void onResume(Activity act) {
		// Paired with removeFloatView in onStop; both fetch the manager through getInstance(act)
		// rather than holding it.
		WancmsSDKManager.getInstance(act).showFloatView();
	}

	@Override
	public final void onRestart(Activity act) {
	}

	@Override
	public final void onPause(Activity act) {
	}

	@Override
	public final void onNewIntent(Intent intent) {
	}

	@Override
	public final void onDestroy(Activity act) {

	}

	@Override
	public final void onCreate(Activity act) {
	}

	@Override
	public final void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {

	}
}
