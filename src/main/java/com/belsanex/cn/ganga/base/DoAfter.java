package com.belsanex.cn.ganga.base;

/**
 * Receives the result of Charger.createOrder.
 */
public interface DoAfter {
	void afterSuccess(SFOrder order);

	/**
	 * Charger.createOrder never calls this, since its orders cannot fail.
	 */
	void afterFailed(String message, Exception e);
}
