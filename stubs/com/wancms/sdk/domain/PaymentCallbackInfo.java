package com.wancms.sdk.domain;

/**
 * Part of the stand-in for the channel's sign-in and payment SDK: a completed payment.
 */
public class PaymentCallbackInfo {
}
