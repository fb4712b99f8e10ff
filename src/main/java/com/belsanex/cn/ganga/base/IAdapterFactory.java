package com.belsanex.cn.ganga.base;

/**
 * Hands out the parts of a channel adapter.
 */
public interface IAdapterFactory {
	/**
	 * SFOnlineHelper asks again on each call and keeps nothing it gets.
	 */
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
