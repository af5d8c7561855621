/*
 * Turns the app's email-code, registration, password-login, anonymous-login, phone-binding and
 * pcid requests into calls on authCore, which is inherited from AbstractAuthImpl. Most requests
 * wrap the caller's callback in a private adapter that forwards each result and turns null
 * descriptions into empty strings. Password logins instead share one callback object, which
 * reports through the inherited handleAccountLogin, notifyFail and listener. Overloads without a
 * dynCode delegate with an empty one. Int-returning methods give back whatever the core call
 * returns.
 */
package tv.athena.auth.impl

import com.yy.platform.loginlite.IAnonymousLoginCallback
import com.yy.platform.loginlite.IAuthInfoCallBack
import com.yy.platform.loginlite.IBaseCallBack
import com.yy.platform.loginlite.IGetCodeCallback
import com.yy.platform.loginlite.IPasswordLoginCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.AuthVerifyInfo
import tv.athena.auth.api.IAnonyLoginCallback
import tv.athena.auth.api.IAuthCallBack
import tv.athena.auth.api.IAuthWithVerifyListener
import tv.athena.auth.api.IUserInfoCallBack
import tv.athena.klog.api.KLog
import tv.athena.util.hiido.HiidoReporter

/**
 * Wraps IAuthCore requests. When authCore is null, Int-returning calls give -1, Unit calls
 * send nothing, and the caller's callback is never invoked.
 */
abstract class AuthRequestImpl : AbstractAuthImpl() {

  private val TAG = "AuthRequestImpl"

  override fun requestEmailCode(
    email: String,
    useType: Int,
    emailCodeCallback: IAuthCallBack
  ) {
    // Same as the four-argument form, called with an empty dynCode.
    requestEmailCode(email, useType, "", emailCodeCallback)
  }

  override fun requestEmailCode(
    email: String,
    useType: Int,
    dynCode: String,
    emailCodeCallback: IAuthCallBack
  ) {
    KLog.i(TAG, "requestSmsCode email:$email")
    // otp 参数没有实际意义，设置为""即可
    val otp = getOTP("")
    // The core call's return value is dropped, so the caller learns the outcome only through
    // emailCodeCallback.
    authCore?.apply {
      getEmailVerifyCode(email, emailLength, useType, otp, dynCode, EmailCodeCallback(emailCodeCallback))
    }

    //上报
    HiidoReporter.report(
            hiidoTag,
            "requestEmailCode", "click", 1L)
  }

  override fun verifyEmailCode(
    email: String,
    verifyCode: String,
    useType: Int,
    callback: IAuthCallBack
  ): Int {
    return verifyEmailCode(email, verifyCode, useType, "", callback)
  }

  override fun verifyEmailCode(
    email: String,
    verifyCode: String,
    useType: Int,
    dynCode: String,
    callback: IAuthCallBack
  ): Int {
    KLog.i(TAG, "verifyEmailCode email:$email, dynCode: $dynCode")
    // otp 参数没有实际意义，设置为""即可
    val otp = getOTP("")
    return authCore?.let {
      it.verifyEmailCode(email, verifyCode, useType, otp, dynCode, VerifyEmailCallback(callback))
    } ?: -1
  }

  override fun registerByVerifyCode(
    account: String,
    verifyCode: String,
    password: String,
    authInfoCallback: IUserInfoCallBack
  ) {
    registerByVerifyCode(account, verifyCode, password, "", authInfoCallback)
  }

  override fun registerByVerifyCode(
    account: String,
    verifyCode: String,
    password: String,
    dynCode: String,
    authInfoCallback: IUserInfoCallBack
  ) {
    authCore?.apply {
      registerByVerifyCode(account, verifyCode, password, dynCode, UserInfoCallback(authInfoCallback))
    }
  }

  override fun anonymousLogin(
    terminalType: Long,
    callback: IAnonyLoginCallback
  ): Int {
    return authCore?.anonymousLogin(terminalType, AnonymousLoginCallback(callback)) ?: -1
  }

  override fun syncPcid(bizName: String) {
    // A null authCore or a null getRisk() result ends the chain in NullPointerException instead of
    // doing nothing.
    authCore?.getRisk()?.syncPcid(bizName) ?: throw NullPointerException()
  }

  override fun getPcid(): String? {
    // The !! throws NullPointerException when authCore or its risk object is null. Otherwise the
    // returned pcid may itself still be null.
    return authCore?.getRisk()!!.pcid
  }

  override fun loginWithPassword(
    account: String,
    password: String
  ): Int {
    // Delegates with an empty dynCode, which in turn uses isBindMobile false and isPasswordEncrypt
    // true.
    return loginWithPassword(account, password, "")
  }

  override fun loginWithPassword(
    account: String,
    password: String,
    isBindMobile: Boolean,
    isPasswordEncrypt: Boolean
  ): Int {
    // The login result arrives through the shared passwordLoginCallback, not through a per-call
    // callback. The returned Int is the core's value, or -1.
    return authCore?.passwordLogin(
      account, password, "", isBindMobile, isPasswordEncrypt,
      passwordLoginCallback
    ) ?: -1
  }

  override fun loginWithPassword(
    account: String,
    password: String,
    dynCode: String
  ): Int {
    return authCore?.passwordLogin(account, password, dynCode, false, true, passwordLoginCallback) ?: -1
  }

  override fun modifyPwdByVerifyCode(
    account: String,
    verifyCode: String,
    password: String,
    modifyPwdCallback: IAuthCallBack
  ): Int {
    return modifyPwdByVerifyCode(account, verifyCode, password, "", modifyPwdCallback)
  }

  override fun bindPhoneByToken(
    appid: String, uid: Long, otp: String, channel: String,
    token: String, thirdAppid: String, userIp: String, region: String,
    ext: Map<String, String>, callback: IAuthCallBack
  ): Int {
    return authCore?.let {
      it.quickBindMobile(appid, uid, otp, channel, token, thirdAppid, userIp, region, ext, BindPhoneCallback(callback))
    } ?: -1
  }

  override fun modifyPwdByVerifyCode(
    account: String,
    verifyCode: String,
    password: String,
    dynCode: String,
    modifyPwdCallback: IAuthCallBack
  ): Int {
    // An OTP is fetched only for a logged-in user; otherwise an empty string is sent.
    val otp = if (AuthModelHolder.isLogin()) {
      getOTP("")
    } else {
      ""
    }
    return authCore?.let {
      it.modifyPwdByVerifyCode(account, verifyCode, password, otp, dynCode, ModifyPwdCallback(modifyPwdCallback))
    } ?: -1
  }

  /**
   * 统一处理 Email 获取短信验证码的回调
   */
  private class EmailCodeCallback(
    private val back: IAuthCallBack
  ) : IGetCodeCallback {
    /**
     * EmailCodeCallback forwards each SDK event to the caller's IAuthCallBack unchanged, except
     * that null strings become empty ones.
     */
    override fun onSuccess(requestId: Int) {
      back.onSuccess(requestId)
    }

    /**
     * Packs the next step into AuthVerifyInfo. For example, authCode 5 with authDesc null and
     * dynVerify null gives onNext(id, 5, "", AuthVerifyInfo(5, "", "")).
     */
    override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) {
      val desc = authDesc ?: ""
      val nextVerifyCode = dynVerify?.mDynVer ?: ""
      back.onNext(requestId, authCode, desc, AuthVerifyInfo(authCode, nextVerifyCode, desc))
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      back.onFail(requestId, codeType, resCode, resDesc ?: "")
    }
  }

  private class VerifyEmailCallback(val back: IAuthCallBack) : IBaseCallBack {
    override fun onSuccess(requestId: Int) {
      back.onSuccess(requestId)
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      back.onFail(requestId, codeType, resCode, resDesc ?: "")
    }
  }

  private class ModifyPwdCallback(val back: IAuthCallBack) : IBaseCallBack {
    override fun onSuccess(requestId: Int) {
      back.onSuccess(requestId)
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      back.onFail(requestId, codeType, resCode, resDesc ?: "")
    }
  }

  private class BindPhoneCallback(private val back: IAuthCallBack) : IBaseCallBack {
    override fun onSuccess(requestId: Int) {
      back.onSuccess(requestId)
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      back.onFail(requestId, codeType, resCode, resDesc ?: "")
    }
  }

  /**
   * A single instance serves every password login, and none of its methods reads requestId, so
   * concurrent logins cannot be told apart here.
   */
  private val passwordLoginCallback = object : IPasswordLoginCallback {
    override fun onSuccess(requestId: Int, user: YYInfo?) {
      // A null user still counts as success and yields uid 0, newUser false and an empty mobile
      // mask.
      handleAccountLogin(AuthAccount.AuthAccountBuilder()
        .setUid(user?.mUid ?: 0)
        .setNewUser(user?.mIsNewUser ?: false)
        .setMobileMask(user?.mobileMask ?: "")
        .build(), false)
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      // failType comes from codeType via AuthFailResult.fromCodeType. accountType is always empty
      // for password login.
      notifyFail(
        AuthFailResult(
          failType = AuthFailResult.fromCodeType(codeType),
          failResCode = resCode,
          failResDescription = resDesc ?: "",
          accountType = ""
        )
      )
    }

    // A listener that implements IAuthWithVerifyListener receives the next verification step. Any
    // other listener receives a failure of type AUTH_ARCH with code 900007 and the SDK's
    // description, and a null listener receives nothing.
    override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) { // 动态验证
      if (listener is IAuthWithVerifyListener) {
        (listener as IAuthWithVerifyListener).onLoginNextVerify(AuthVerifyInfo(authCode, dynVerify?.mDynVer ?: "", authDesc ?: ""))
      } else {
        listener?.onLoginFailed(
          AuthFailResult(
            failType = AuthFailResult.FailType.AUTH_ARCH,
            accountType = "",
            failResCode = 900007,
            failResDescription = authDesc ?: ""
          )
        )
      }
    }
  }

  private class UserInfoCallback(
    private val back: IUserInfoCallBack
  ) : IAuthInfoCallBack {
    override fun onSuccess(requestId: Int, uinfo: YYInfo?) {
      // A null uinfo yields uid 0 and isNewUser false.
      back.onSuccess(requestId, uinfo?.mUid ?: 0, uinfo?.mIsNewUser ?: false)
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      back.onFail(requestId, codeType, resCode, resDesc ?: "")
    }
  }

  private class AnonymousLoginCallback(
    private val callback: IAnonyLoginCallback
  ) : IAnonymousLoginCallback {
    override fun onSuccess(uid: Int, cookie: ByteArray?) {
      callback.onSuccess(uid, cookie)
    }

    override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
      // Unlike the other adapters, this one forwards resDesc as it is, so it may be null.
      callback.onFail(requestId, codeType, resCode, resDesc)
    }
  }
}
