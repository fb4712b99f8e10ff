/*
 * Lifecycle callbacks that SFOnlineHelper forwards from the game activity to the channel adapter:
 * one per Activity event, plus application start and end, new intents and activity results.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the game activity's lifecycle.
 */
public interface IActivityStub {
	void applicationInit(Activity app);

	void applicationDestroy(Activity app);

	void onCreate(Activity act);

	void onStop(Activity act);

	void onResume(Activity act);

	void onRestart(Activity act);

	void onPause(Activity act);

	void onDestroy(Activity act);

	void onNewIntent(Intent intent);

	void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);
}
