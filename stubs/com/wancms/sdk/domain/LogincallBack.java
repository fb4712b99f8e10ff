package com.wancms.sdk.domain;

/**
 * Part of the stand-in for the channel's sign-in and payment SDK: a completed login.
 */
public class LogincallBack {
	public String username;
	public long logintime;
	public String sign;
}
