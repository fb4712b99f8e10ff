package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for Cocos2d-x's Lua bridge. There is no Lua VM: each call is written to the log under
 * the tag "Lua", as the function's name and the value it would receive.
 */
public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Lua", luaFunctionName + " " + value);
		return 0;
	}
}
