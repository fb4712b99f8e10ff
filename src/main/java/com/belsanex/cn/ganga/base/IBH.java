package com.belsanex.cn.ganga.base;

public class IBH {
	/**
	 * No input returns; callers must catch UnsupportedOperationException.
	 */
	public static byte[] decodeXorVB1(byte[] data, int key) {
		// Hidden data stays hidden here: nothing is decoded, so Config takes its fallback.
		throw new UnsupportedOperationException();
	}
}
