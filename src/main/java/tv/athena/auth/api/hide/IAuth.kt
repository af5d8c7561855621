package tv.athena.auth.api.hide

import tv.athena.auth.api.IAnonyLoginCallback
import tv.athena.auth.api.IAuthCallBack
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.IUserInfoCallBack

/**
 * Auth process all event of login , logout , anonymous login
 */
interface IAuth : IBaseAuth {

  /**
   * deviceId is non-null, while pcid below may be null.
   */
  fun getDeviceId(): String

  /**
   * When this is null, AuthFacade.getPcid returns "" instead, so facade callers cannot tell null
   * from empty.
   */
  fun getPcid(): String?

  /**
   * 手机号快捷登录
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   * @param smsCode   收到的验证码
   * @param dynCode 验证码
   */
  fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String, dynCode: String)

  /**
   * 手机号快捷登录
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   * @param smsCode   收到的验证码
   */
  fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String)

  /**
   * 申请语音短信
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   * @param dynCode 验证码
   */
  fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String)

  /**
   * 申请语音短信
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   */
  fun requestVoiceCode(countryCode: Int, phoneNum: String)

  /**
   * PWD登录
   *
   * @param account  登录账号
   * @param password 登录密码
   * @param dynCode 验证码
   */
  fun loginWithPassword(account: String, password: String, dynCode: String): Int

  /**
   * This is the overload AuthFacade.loginWithPassword uses. It takes no dynCode, isBindMobile or
   * isPasswordEncrypt. Through the facade, its Int result is replaced by -1 when no implementation
   * is set.
   */
  fun loginWithPassword(account: String, password: String): Int

  /**
   * PWD登录
   *
   * @param account  登录账号
   * @param password 登录密码
   * @param isBindMobile 是否绑定手机
   * @param isPasswordEncrypt 密码是否已加密
   */
  fun loginWithPassword(account: String, password: String, isBindMobile: Boolean, isPasswordEncrypt: Boolean): Int

  /**
   * 申请短信
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   * @param dynCode 验证码
   */
  fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String)

  /**
   * 申请短信
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   */
  fun requestSmsCode(countryCode: Int, phoneNum: String)

  /**
   * 根据业务原因申请短信
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   * @param smsType     业务类型
   * @param useType     用途类型
   * @param dynCode     验证码
   * @param callback    请求结果回调
   * @return int
   */
  fun requestSmsWithBusiType(
    countryCode: Int,
    phoneNum: String,
    smsType: String,
    useType: Int,
    dynCode: String,
    callback: ISmsCallback
  ): Int

  /**
   * 校验短信验证码
   *
   * @param countryCode 国家码
   * @param phoneNum    手机号码
   * @param verifyCode  验证码
   * @param useType     用途类型
   * @param dynCode     验证码
   * @param callback    请求结果回调
   * @return int
   */
  fun verifySmsCode(
    countryCode: Int,
    phoneNum: String,
    verifyCode: String,
    useType: Int,
    dynCode: String,
    callback: IAuthCallBack
  ): Int

  /**
   * 发送邮箱验证码
   * @param email 待绑定的邮箱
   * @param useType 用途类型
   * @param emailCodeCallback 结果回调
   */
  fun requestEmailCode(email: String, useType: Int, emailCodeCallback: IAuthCallBack)

  /**
   * 发送邮箱验证码
   * @param email 待绑定的邮箱
   * @param useType 用途类型
   * @param dynCode 验证码
   * @param emailCodeCallback 结果回调
   */
  fun requestEmailCode(email: String, useType: Int, dynCode: String, emailCodeCallback: IAuthCallBack)

  /**
   * 校验邮箱验证码是否正确
   * @param email 邮箱
   * @param verifyCode 验证码
   * @param useType 用途类型
   * @param callback 结果回调
   */
  fun verifyEmailCode(email: String, verifyCode: String, useType: Int, callback: IAuthCallBack): Int

  /**
   * 校验邮箱验证码是否正确
   * @param email 邮箱
   * @param verifyCode 验证码
   * @param useType 用途类型
   * @param dynCode 验证码
   * @param callback 结果回调
   */
  fun verifyEmailCode(email: String, verifyCode: String, useType: Int, dynCode: String, callback: IAuthCallBack): Int



  /**
   * 通过token绑定手机号
   *
   * @param ext 扩展信息
   * @param callback 结果回调
   */
  fun bindPhoneByToken(
    appid: String, uid: Long, otp: String, channel: String, token: String,
    thirdAppid: String,
    userIp: String, region: String,
    ext: Map<String, String>,
    callback: IAuthCallBack
  ): Int

  /**
   * modify pwd
   *
   * [account]  account
   * [verifyCode]  client request emailCode and get value
   * [password]   user modify pwd
   * [dynCode]     freeCode
   * [modifyPwdCallback] modify pwd interface
   */
  fun modifyPwdByVerifyCode(
    account: String,
    verifyCode: String,
    password: String,
    dynCode: String,
    modifyPwdCallback: IAuthCallBack
  ): Int

  /**
   * modify pwd
   *
   * @param account  account
   * @param verifyCode  client request emailCode and get value
   * @param password   user modify pwd
   * @param modifyPwdCallback modify pwd interface
   */
  fun modifyPwdByVerifyCode(
    account: String,
    verifyCode: String,
    password: String,
    modifyPwdCallback: IAuthCallBack
  ): Int

  /**
   * auth reg
   *
   * @param account auth account
   * @param verifyCode  client request emailCode and get value
   * @param password  user reg pwd
   * @param dynCode     freeCode
   * @param authInfoCallback
   */
  fun registerByVerifyCode(
      account: String, verifyCode: String, password: String,
      dynCode: String, authInfoCallback: IUserInfoCallBack
  )

  /**
   * auth reg
   *
   * @param account  account
   * @param verifyCode  client request emailCode and get value
   * @param password  user reg pwd
   * @param authInfoCallback
   */
  fun registerByVerifyCode(
      account: String, verifyCode: String, password: String,
      authInfoCallback: IUserInfoCallBack
  )

  /**
   * 更新用户信息
   * @param uid
   * @param nickName  nickName
   * @param headerUrl  headerUrl
   */
  fun updateUser(uid: Long, nickName: String, headerUrl: String, isNewUser: Boolean)

  /**
   * 添加用户事件监听
   */
  fun setEventListener(listener: IAuthListener, needInterceptor: Boolean)

  /**
   * 移除用户事件监听
   */
  fun removeEventListener(listener: IAuthListener)

  /**
   * This takes a terminal type and reports through IAnonyLoginCallback, yet also returns an Int,
   * unlike IAuth1.anonymousLogin. Nothing in AuthFacade calls it.
   */
  fun anonymousLogin(terminalType: Long, callback: IAnonyLoginCallback): Int

  /**
   * AuthFacade.creditLogin forwards to this two-argument form with the caller's credit string
   * unchanged.
   */
  fun creditLogin(uid: Long, credit: String)

  /**
   * This overload takes only a uid and no credit string.
   */
  fun creditLogin(uid: Long)

  /**
   * Takes a uid, an Int result code and a description. No shown caller invokes it.
   */
  fun onBusinessFail(uid: Long, resultCode: Int, description: String)

  /**
   * 获取OTP
   * @param targetAppId  绑定/注册到对应的业务线id
   */
  fun getOTP(targetAppId: String): String

  /**
   * AuthFacade.syncPcid passes bizName through unchanged.
   */
  fun syncPcid(bizName: String)

  /**
   * This returns nothing, while autoLoginNow below returns an Int. Callers needing a result should
   * use autoLoginNow.
   */
  fun autoLogin()

  /**
   * Through AuthFacade this becomes Int?, null when auth is unset, so facade callers must handle
   * null as well as the code.
   */
  fun autoLoginNow(): Int

  /**
   * AuthFacade.logout forwards here with no arguments. Nothing shown updates AuthModelHolder
   * directly on logout.
   */
  fun logout()
}
