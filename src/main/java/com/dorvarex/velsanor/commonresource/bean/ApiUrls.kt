/*
 * Builds the HTTPS addresses of the web pages and server endpoints the app opens, choosing test or
 * production hosts from EnvSetting.instance.env. Private format constants hold each path with a %s
 * slot for the host, and public properties and functions fill that slot with String.format through
 * a host getter. Each host getter reads the env again on every access, so URLs follow the current
 * setting rather than one fixed at startup. The topic URLs have fixed hosts and instead mark
 * non-production envs with &env=test.
 */
package com.dorvarex.velsanor.commonresource.bean

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting

/**
 * 所有Url配置
 */
object ApiUrls {

    private const val giftUiServiceName = "GiftUIService"

    /**
     * 主播收益页
     */
    private const val anchorRevenueUrlFormat = "https://%s/anchorRevenue"

    /**
     * Filled in order: the host first, then the value of the from query parameter.
     */
    private const val taskCenterUrlFormat = "https://%s/task/center?from=%s"

    /**
     * 支付等级页面
     */
    private const val payLevelUrlFormat = "https://%s/v1/pay-level"

    private const val payChatMatchingUrlFormat = "https://%s/v1/pay-chat-matching?t=&d="

    /**
     * 首页语音订单
     */
    private const val voiceOrderPlayUrlFormat = "https://%s/v1/voice-order-play?d=&t="

    /**
     * 订阅链接
     */
    private const val topicUrl = "https://topic.platform.example/et/topic?pageId=5f0ea4986ca3971ce15d3cfa&locale=zh&d=&t="

    private const val userTopicUrlFormat =
            "https://topic.platform.example/et/topic?pageId=5eb25ceabdd0e9b4cf5db28a&searchUserId=%s&d=&t="

    private const val rankTopicUrlFormat =
        "https://topic.platform.example/et/topic?pageId=5ee9cd8046a29a188a3d8244&searchUserId=%s&d=&t="


    /**
     * 末尾代表位置参数
     */
    private const val topicTitleUrlFormat =
            "https://topic.partner.example/et/topic?pageId=5fc4a5b539d83a5d34706ba8&title=%s&position=%d&t=&d=&os=1"

    /**
     * 邀请返现页面
     */
    private const val inviteUrlFormat = "https://%s/v2/invite"

    /**
     * 充值入口页面
     */
    private const val mediaChargeUrlFormat = "https://%s/v2/media-charge"

    /**
     * otp
     */
    private const val otpUrlFormat = "https://%s/lgn/open/otp.do"

    /**
     * Only Env.TEST maps to the test API host here; DEV is not grouped with TEST, unlike
     * webViewHost and the other hosts below.
     */
    private val apiHost: String
        get() = when (EnvSetting.instance.env) {
            Env.TEST ->  "voicebiz-api-test.portal.example"
            else -> "" //todo 正式用
        }

    fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    /**
     * 隐私协议同意动作URL
     */
    private const val privacyAgreeUrlFormat = "https://%s/privacy/app/privacy/agreeWithUserId"
    val privacyAgreeUrl: String
        get() = String.format(privacyAgreeUrlFormat, apiHost)

    /**
     * 获取用户未同意的隐私协议
     */
    private const val latestPrivacyUrlFormat = "https://%s/privacy/app/privacy/getLatestPrivacy"
    val latestPrivacyUrl: String
        get() = String.format(latestPrivacyUrlFormat, apiHost)

    /**
     * Only TEST picks the test login server; DEV and every other env use os-lgn.platform.example,
     * which otpUrl builds on.
     */
    private val loginHost: String
        get() = when (EnvSetting.instance.env) {
            Env.TEST -> "os-lgn-test.platform.example"
            else -> "os-lgn.platform.example"
        }

    val webViewHost: String
        get() = when (EnvSetting.instance.env) {
            Env.TEST, Env.DEV -> "m-test.platform.example/mobile"
            else -> "m.platform.example/mobile"
        }

    /**
     * Host for agencyPayUrl, exchangeRateUrl, spAmountUrl and quickPropsCountUrl.
     */
    val revenueHost: String
        get() = when (EnvSetting.instance.env) {
            Env.TEST, Env.DEV -> "turnover-cn-test.platform.example"
            else -> "turnover-cn.platform.example"
        }

    val mobileHost: String
        get() = when (EnvSetting.instance.env) {
            Env.TEST, Env.DEV -> "m-test.platform.example"
            else -> "m.platform.example"
        }

    /**
     * Alias of mobileHost, so inviteUrl changes along with it.
     */
    val defaultHost: String
        get() = mobileHost


    /**
     * 充值入口页面
     */
    val mediaChargeUrl: String
        get() = String.format(mediaChargeUrlFormat, mobileHost)

    /**
     * @param isFemale 是否是女性用户
     */
    fun getMemberCenterUrl(ori: String, isFemale: Boolean): String {
        return String.format("https://%s/v2/member-center", mobileHost)
    }

    val diamondHistoryUrl: String
        get() = String.format("https://%s/xunnicash/diamond-history", webViewHost)

    val goldShopUrl: String
        get() = String.format("https://%s/v2/gold-shop", mobileHost)

    val agencyPayUrl: String
        get() = String.format("https://%s/agencypay/getAgencyPayUrl", revenueHost)

    val exchangeRateUrl: String
        get() = String.format("https://%s/comm/queryCurrencyExchangeRate", revenueHost)

    val spAmountUrl: String
        get() = String.format("https://%s/comm/getSpAmount", revenueHost)

    val quickPropsCountUrl: String
        get() = String.format("https://%s/velsanor/quickPropsCount", revenueHost)

    val payLevelUrl: String
        get() = String.format(payLevelUrlFormat, webViewHost)

    /**
     * Compares against PRODUCT rather than TEST, so DEV and any other non-production env also get
     * &env=test appended after the URL's own query.
     */
    fun getTopicUrl(): String {
        return if (EnvSetting.instance.env == Env.PRODUCT) {
            topicUrl
        } else {
            topicUrl + "&env=test"
        }
    }

    /**
     * Example: userId 42 outside PRODUCT gives a topic URL ending in
     * searchUserId=42&d=&t=&env=test.
     */
    fun getUserTopicUrl(userId: Long): String {
        return if (EnvSetting.instance.env == Env.PRODUCT) {
            String.format(userTopicUrlFormat, userId.toString())
        } else {
            String.format(userTopicUrlFormat, userId.toString()) + "&env=test"
        }
    }

    /**
     * Same env rule as getUserTopicUrl, applied to the rank page format.
     */
    fun getUserRankTopicUrl(userId: Long): String {
        return if (EnvSetting.instance.env == Env.PRODUCT) {
            String.format(
                rankTopicUrlFormat, userId.toString())
        } else {
            String.format(
                rankTopicUrlFormat, userId.toString()) + "&env=test"
        }
    }


    val inviteUrl: String
        get() = String.format(inviteUrlFormat, defaultHost)

    val otpUrl: String
        get() = String.format(otpUrlFormat, loginHost)


    // The urls above under their getter names, as some callers call them.
    @JvmName("agencyPayUrlOf")
    fun getAgencyPayUrl(): String = agencyPayUrl

    @JvmName("exchangeRateUrlOf")
    fun getExchangeRateUrl(): String = exchangeRateUrl

    @JvmName("goldShopUrlOf")
    fun getGoldShopUrl(): String = goldShopUrl

    @JvmName("latestPrivacyUrlOf")
    fun getLatestPrivacyUrl(): String = latestPrivacyUrl

    @JvmName("mediaChargeUrlOf")
    fun getMediaChargeUrl(): String = mediaChargeUrl

    @JvmName("otpUrlOf")
    fun getOtpUrl(): String = otpUrl

    @JvmName("privacyAgreeUrlOf")
    fun getPrivacyAgreeUrl(): String = privacyAgreeUrl

    @JvmName("quickPropsCountUrlOf")
    fun getQuickPropsCountUrl(): String = quickPropsCountUrl

    @JvmName("spAmountUrlOf")
    fun getSpAmountUrl(): String = spAmountUrl
}
