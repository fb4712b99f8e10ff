/*
 * Payment request passed from SFOnlineHelper to the charger: price per unit, count, item name and
 * the result listener.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

public class PayInfo {
	public boolean isCharge;
	public SFOnlinePayResultListener payCallback;
	public int defaultCount;
	/**
	 * In fen.
	 */
	public int unitPrice;
	public String itemName;
}
