package com.wancms.sdk.domain;

/**
 * Part of the stand-in for the channel's sign-in and payment SDK.
 */
public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo info);

	void paymentError(PaymentErrorMsg msg);
}
