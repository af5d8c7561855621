// Stand-in for the YY revenue SDK (not served): a payment failure with the channel's result code.
package com.yy.mobile.framework.revenuesdk.payapi

class PaymentException @JvmOverloads constructor(message: String?, val resultCode: Int = -1) : Exception(message)
