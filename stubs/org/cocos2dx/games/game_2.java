package org.cocos2dx.games;

import android.app.Activity;

/**
 * Stand-in for the game's Cocos2d-x activity. There is no GL thread here, so runOnGLThread runs
 * its work at once.
 */
public class game_2 extends Activity {
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
