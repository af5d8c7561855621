/*
 * Declares a login contract where each method takes an explicit callback for its result. It covers
 * anonymous, credit, password and SMS logins, plus voice and SMS code requests, and hasbeenLogin
 * reports the current state. AuthFacade holds one of these in its auth1 field.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.IAnonyLoginCallback
import tv.athena.auth.api.ICreditLoginCallback
import tv.athena.auth.api.IPasswordLoginCallback
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.ISmsLoginCallback

interface IAuth1 {

    fun anonymousLogin(terminalType: Long, callback: IAnonyLoginCallback)

    fun creditLogin(uid: Long, credit: String, callback: ICreditLoginCallback)

    /**
     * 是否已经登录
     *
     * @return 如果已经登录 true
     */
    fun hasbeenLogin(): Boolean

    fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String,
                         callback: ISmsCallback)

    /**
     * Password logins both report through the callback and return an Int.
     */
    fun loginWithPassword(account: String, password: String, dynCode: String,
                          callback: IPasswordLoginCallback): Int

    fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String, dynCode: String,
                     callback: ISmsLoginCallback)

    /**
     * This overload adds isBindMobile to the dynCode form.
     */
    fun loginWithPassword(account: String, password: String, dynCode: String, isBindMobile: Boolean,
                          callback: IPasswordLoginCallback): Int

    fun creditLogin(uid: Long, callback: ICreditLoginCallback)

    fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String,
                       callback: ISmsCallback)

}
