/*
 * Payment callbacks: the order number, success or failure, each as a string.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onFailed(String message);

	void onOderNo(String orderNo);

	void onSuccess(String message);
}
