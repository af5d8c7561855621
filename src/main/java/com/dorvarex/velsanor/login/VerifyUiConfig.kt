package com.dorvarex.velsanor.login

import cn.jiguang.verifysdk.api.JVerifyUIConfig

//region region verify login ui config
fun JVerifyUIConfig.Builder.setLogo(): JVerifyUIConfig.Builder {
    // Sets the logo to 150 by 70 and names its image resource, then returns the builder for
    // chaining.
    return setLogoWidth(150)
        .setLogoHeight(70)
        .setLogoImgPath("ico_logo")
}

/** Whether the one-key page offers the QQ login. */
object VerifyUiConfig {
    val enabled: Boolean? = false
}
//endregion
