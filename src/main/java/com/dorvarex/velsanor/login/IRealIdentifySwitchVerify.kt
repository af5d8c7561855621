/*
 * Declares a verification contract: registering per scene returns an IRealIdentifySwitchVerify so
 * calls can chain, a nullable callback receives the Boolean result, and unregistering ends it.
 */
package com.dorvarex.velsanor.login

import android.app.Activity

interface IRealIdentifySwitchVerify {

    /**
     * 注册验证
     * @param scene 验证场景
     * @param activity 当前页面的activity
     */
    fun registerRealIdentifySwitchVerify(scene: Int, activity: Activity?): IRealIdentifySwitchVerify

    /**
     * 设置验证完成后的回调
     */
    fun setVerifyCompleteCallback(verifyCompleteCallback: ((Boolean) -> Unit)?)

    /**
     * 注销验证。
     */
    fun unRegisterRealIdentifySwitchVerify()


    class Constants
}
