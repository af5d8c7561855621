package tv.athena.thirdparty.api

import android.net.Uri

/**
 * 第三方登陆信息
 *
 * @param token Access token
 * @param userName 用户名
 * @param gender 性别
 * @param headerUri 头像
 * @param extInfo 扩展信息
 */
class ThirdPartyUserInfo(val token: String, val openId: String, val userName: String,
                         val gender: Int, val headerUri: Uri, val extInfo: String) {

    /**
     * Empty until set after construction, because it is not a constructor parameter.
     */
    var code = ""

    override fun toString(): String {
        return "ThirdPartyUserInfo(token='$token', code='$code', openId='$openId', userName='$userName', gender=$gender, headerUri=$headerUri, extInfo=$extInfo)"
    }

}
