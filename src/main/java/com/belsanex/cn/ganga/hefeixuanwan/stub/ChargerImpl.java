/*
 * pay and charge store the context and PayInfo, then call the base class createOrder with this
 * object as the DoAfter callback. On success showPay opens the Wancms payment screen; order
 * failures and PaymentListener results go to payInfo.payCallback.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.wancms.sdk.WancmsSDKManager;

import java.math.BigDecimal;

public final class ChargerImpl extends Charger implements DoAfter {
	private Context context;
	/**
	 * Read by PaymentListener; each new pay or charge call replaces it.
	 */
	PayInfo payInfo;

	@Override
	public final void pay(Context context, PayInfo payInfo) {
		this.context = context;
		// isCharge tells pay apart from charge.
		payInfo.isCharge = false;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);

	}

	@Override
	public final void charge(Context context, PayInfo payInfo) {
		this.context = context;
		payInfo.isCharge = true;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);

	}

	@Override
	public final void afterFailed(final String message, Exception e) {
		if (payInfo.payCallback != null) {
			payInfo.payCallback.onFailed(message);
		}
	}

	@Override
	public final void afterSuccess(SFOrder order) {
		showPay(order);
	}

	private void showPay(SFOrder order) {
		BigDecimal bigUnitPrice = new BigDecimal(payInfo.unitPrice);
		BigDecimal bigCount = new BigDecimal(payInfo.defaultCount);
		// The total is unitPrice times defaultCount, converted by SFMoney from fen to yuan: 600
		// fen times 2 is 1200 fen, or 12 yuan.
		String price = String.valueOf(SFMoney.createFromRMBFen(bigUnitPrice).multiply(bigCount).valueOfRMBYuan());

		WancmsSDKManager.getInstance(context).showPay(context, ExtendImpl.roleId, price, ExtendImpl.serverId,
				payInfo.itemName, payInfo.itemName, order.orderId, new PaymentListener(this));
	}
}
