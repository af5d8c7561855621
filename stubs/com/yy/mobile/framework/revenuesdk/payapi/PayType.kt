// Stand-in for the YY revenue SDK (not served): the pay channels.
package com.yy.mobile.framework.revenuesdk.payapi

enum class PayType(val channel: String, val method: String) {
    GOOGLE_PLAY("Google", "GooglePlay"),
    WECHAT_PAY("Weixin", "WapApp"),
    ALI_PAY("Zfb", "App")
}
