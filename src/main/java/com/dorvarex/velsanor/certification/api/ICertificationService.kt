package com.dorvarex.velsanor.certification.api

import android.app.Activity

/**
 * Face/real-name certification: opens the certification page.
 */
interface ICertificationService {

    /** Where the certification is asked from. */
    enum class CertificationFrom {
        DEFAULT,
        REGISTER
    }

    /** Which certification SDK the page offers; value goes in the page's intent. */
    enum class YYCertifyType(val value: Int) {
        CERTIFY_TYPE_TENCENT_SDK(1),
        CERTIFY_TYPE_ALIPAYONE(2),
        CERTIFY_TYPE_ALL_SDK(3)
    }

    fun init()

    fun toCertificationPage(act: Activity?)

    /** The page as asked from [from]; skip tells whether the user may leave it unfinished. */
    fun toCertificationPage(act: Activity?, from: CertificationFrom, skip: Boolean) {
        toCertificationPage(act)
    }

    fun startCertification(act: Activity?) {
        toCertificationPage(act)
    }
}
