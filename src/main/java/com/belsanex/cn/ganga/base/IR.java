package com.belsanex.cn.ganga.base;

public class IR {
	/**
	 * The classpath folder of the SDK's data files.
	 */
	public static String Base() {
		// The trailing slash is included, so file names are appended directly.
		return "/assets/";
	}
}
