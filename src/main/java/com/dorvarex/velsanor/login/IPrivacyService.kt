/*
 * Privacy-agreement contract: agreement state and reporting, the dialogs for first consent and for
 * changed terms, the server's change response, and the phone-permission denial state. Dialog
 * choices reach callers through IDialogClickListener.
 */
package com.dorvarex.velsanor.login

import android.app.Dialog
import android.content.Context
import com.dorvarex.velsanor.login.been.PrivacyPolicyChangeResp

interface IPrivacyService {

    /**
     * Selects which variant getPrivacyDialog builds.
     */
    enum class Scenes {
        FIRST, SECOND, LOGIN
    }

    fun start()

    fun isAgreePrivacyAgreement(): Boolean

    fun reportAgreePrivacyAgreement()

    fun getPrivacyDialog(context: Context, scenes: Scenes, listener: IDialogClickListener): Dialog

    interface IDialogClickListener {
        fun onClick(sure: Boolean)
    }

    /**
     * 获取服务端隐私协议变更回包
     */
    fun getServerPrivacyPolicyChangeResp(): PrivacyPolicyChangeResp?

    /**
     * 服务端是否认为隐私协议有变更
     */
    fun isPrivacyChange(): Boolean

    /**
     * 设置隐私协议为同意状态
     */
    fun agreePrivacy()

    /**
     * 设置为被拒绝读取手机号权限的状态
     */
    fun setPhonePermissionDenied()

    /**
     * 判断手机号读取权限是否为被拒绝
     */
    fun isPhonePermissionDeniedSameDay(): Boolean

    /**
     * 升级后的隐私协议弹窗
     */
    fun getPrivacyChangeNoticeDialog(
        context: Context,
        privacyContent: String,
        isFirstDialog: Boolean,
        exitIfDisagree: Boolean,
        listener: IDialogClickListener
    ): Dialog

    /**
     * 重置状态
     */
    fun setAgreePrivacyAgreement(agree: Boolean)
}
