package com.wancms.sdk.domain;

/**
 * Part of the stand-in for the channel's sign-in and payment SDK.
 */
public class PaymentErrorMsg {
	public final int code;
	public final String msg;

	public PaymentErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return code + " " + msg;
	}
}
