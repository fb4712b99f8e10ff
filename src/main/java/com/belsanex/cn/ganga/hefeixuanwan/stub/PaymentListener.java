/*
 * Maps the Wancms payment result to the PayInfo callback held by the ChargerImpl that created this
 * listener, sending fixed messages and skipping the call when payCallback is null.
 */
package com.belsanex.cn.ganga.hefeixuanwan.stub;

import android.util.Log;

import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

final class PaymentListener implements OnPaymentListener {
	private ChargerImpl charger;

	PaymentListener(ChargerImpl charger) {
		this.charger = charger;
	}

	@Override
	public final void paymentSuccess(PaymentCallbackInfo info) {
		Log.i("sfwarning", "pay success");
		if (charger.payInfo.payCallback != null) {
			charger.payInfo.payCallback.onSuccess("pay success");
		}
	}

	@Override
	public final void paymentError(PaymentErrorMsg msg) {
		Log.i("sfwarning", "pay failed:" + msg);
		// The SDK's error message is only logged; the callback gets the fixed text pay failed.
		if (charger.payInfo.payCallback != null) {
			charger.payInfo.payCallback.onFailed("pay failed");
		}
	}
}
