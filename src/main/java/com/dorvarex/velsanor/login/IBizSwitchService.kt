package com.dorvarex.velsanor.login

import android.app.Activity

/**
 * Feature switches: the server's black list of business codes (velsanorRcs
 * getFunctionSwitchBlackList), and the steps of real-name verification the user has skipped.
 */
interface IBizSwitchService {
    /** Fetches the black list. */
    fun init()

    fun addBizCode(bizCode: Int)

    fun removeBizCode(bizCode: Int)

    fun isBizAvailable(bizCode: Int): Boolean

    fun toastBizUnavailable()

    fun createRealIdentifySwitchVerify(scene: Int, activity: Activity?): IRealIdentifySwitchVerify

    fun hasSkipBindPhone(): Boolean

    fun setHasSkipBindPhone(data: Boolean)

    fun hasSkipRealNameCertify(): Boolean

    fun setHasSkipRealNameCertify(data: Boolean)

    fun hasSkipFaceCertify(): Boolean

    fun setHasSkipFaceCertify(data: Boolean)
}
