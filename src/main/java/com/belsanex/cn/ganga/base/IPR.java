package com.belsanex.cn.ganga.base;

/**
 * Reads big-endian values from a byte array.
 */
public class IPR {
	private final byte[] data;
	private int pos;

	public IPR(byte[] data) {
		this.data = data;
	}

	public int readI32() {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			// & 0xff stops sign extension; bytes 00 00 01 02 give 258.
			value = (value << 8) | (data[pos++] & 0xff);
		}
		return value;
	}
}
