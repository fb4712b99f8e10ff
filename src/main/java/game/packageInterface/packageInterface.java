/*
 * Static store of string settings and the current activity, shared by the whole process.
 */
package game.packageInterface;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the package config that the Lua game reads.
 */
public class packageInterface {
	/**
	 * Only the latest activity is kept; each call replaces the one before.
	 */
	private static Activity currentActivity;
	/**
	 * Public and mutable. SetValue on an existing key replaces its value, and readers use the map
	 * directly.
	 */
	public static final Map<String, String> values = new HashMap<String, String>();

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static void SetValue(String key, String value) {
		values.put(key, value);
	}
}
