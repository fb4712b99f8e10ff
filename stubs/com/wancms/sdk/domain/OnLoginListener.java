package com.wancms.sdk.domain;

/**
 * Part of the stand-in for the channel's sign-in and payment SDK.
 */
public interface OnLoginListener {
	void loginSuccess(LogincallBack back);

	void loginError(LoginErrorMsg error);
}
