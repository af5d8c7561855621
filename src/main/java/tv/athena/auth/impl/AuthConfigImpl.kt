/*
 * Collects login settings in a process-wide singleton and hands them to the login SDK in one step.
 * Each setter only stores its argument and returns the same object, so calls can be chained.
 * Nothing takes effect until apply() runs. apply() reads every stored value at that moment, builds
 * an AuthConfig and calls AuthCore.init. It then registers AuthModelImpl with AuthModelHolder and
 * passes the returned core, with the remaining values, to AuthImpl.setup.
 */
package tv.athena.auth.impl

import com.yy.platform.loginlite.AuthConfig
import com.yy.platform.loginlite.AuthCore
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.LoginRequestType
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.impl.service.AuthBindService
import tv.athena.util.RuntimeInfo

/**
 * 配置相关信息
 *
 * @property antiBizName String? 是否启用安全SDK
 * @property overseas Boolean 是否是在海外注册的环境
 * @property autoInitService Boolean 是否自动注册SDK所需要的s2守护服务
 * @property verifyViewEnable Boolean 设置是否显示安全区域验证界面
 * @property sdkAccomplish Boolean sdk是否负责完成流程，如果不设置默认为 true
 */
object AuthConfigImpl : IAuthConfig {
  /**
   * Read only in apply(). When true and requestType is SERVICE, appId is parsed with toLong() for
   * AuthBindService, so appId must then be a decimal number or apply() throws
   * NumberFormatException.
   */
  private var autoInitService: Boolean = false
  private var appId: String = ""
  private var language: String = "en-ww"
  /**
   * Null until enableAntiBiz or storeAntiBizName is called, and it cannot be set back to null.
   * While it is null, apply() passes an empty string to AuthCore.init instead.
   */
  private var antiBizName: String? = null
  /**
   * Kept as text and only forwarded to AuthImpl.setup, like emailLength. This object never
   * interprets either value.
   */
  private var smsLength: String = ""
  private var emailLength: String = ""
  private var sCode: Int = 0
  private var hdid: String = ""
  private var autoLogoutWhenKickOut: Boolean = true
  private var enableRisk: Boolean = true
  private var verifyViewEnable: Boolean = false
  private var sdkAccomplish: Boolean = true
  private var overseas: Boolean = false
  private var autoLogin: Boolean = true
  private var autoBindService: Boolean = true
  /**
   * One map instance for the object's whole life. storeExt replaces its contents but not the
   * reference, and apply() hands this same instance to AuthCore.init.
   */
  private var ext: MutableMap<String, String> = mutableMapOf()
  private var requestType: LoginRequestType = LoginRequestType.SERVICE
  private var bizRequestUrls: List<String> = emptyList()
  private var bizRequestUrlsFlag : Boolean = true

  override fun setAppId(appId: String): IAuthConfig {
    this.appId = appId
    return this
  }

  override fun setLanguage(language: String): IAuthConfig {
    this.language = language
    return this
  }

  override fun enableAntiBiz(antiBizName: String): IAuthConfig {
    return storeAntiBizName(antiBizName)
  }

  /**
   * Same effect as enableAntiBiz but typed as AuthConfigImpl, so Kotlin callers can keep chaining
   * the store* methods. Every interface setter that has a store* twin delegates to it in this way.
   */
  fun storeAntiBizName(antiBizName: String): AuthConfigImpl {
    this.antiBizName = antiBizName
    return this
  }

  override fun setSmsLength(length: String): IAuthConfig {
    this.smsLength = length
    return this
  }

  override fun setEmailLength(length: String): IAuthConfig {
    this.emailLength = length
    return this
  }

  override fun setSCode(sCode: Int): IAuthConfig {
    this.sCode = sCode
    return this
  }

  override fun isAutoLogoutWhenKickOut(isAutoLogoutWhenKickOut: Boolean): IAuthConfig {
    this.autoLogoutWhenKickOut = isAutoLogoutWhenKickOut
    return this
  }

  override fun setEnableRisk(enableRisk: Boolean): IAuthConfig {
    return storeEnableRisk(enableRisk)
  }

  fun storeEnableRisk(enableRisk: Boolean): AuthConfigImpl {
    this.enableRisk = enableRisk
    return this
  }

  override fun setVerifyViewEnable(verifyViewEnable: Boolean): IAuthConfig {
    return storeVerifyViewEnable(verifyViewEnable)
  }

  fun storeVerifyViewEnable(verifyViewEnable: Boolean): AuthConfigImpl {
    this.verifyViewEnable = verifyViewEnable
    return this
  }

  override fun setSdkAccomplish(sdkAccomplish: Boolean): IAuthConfig {
    return storeSdkAccomplish(sdkAccomplish)
  }

  fun storeSdkAccomplish(sdkAccomplish: Boolean): AuthConfigImpl {
    this.sdkAccomplish = sdkAccomplish
    return this
  }

  override fun setOverseas(overseas: Boolean): IAuthConfig {
    return storeOverseas(overseas)
  }

  fun storeOverseas(overseas: Boolean): AuthConfigImpl {
    this.overseas = overseas
    return this
  }

  override fun isAutoLogin(autoLogin: Boolean): IAuthConfig {
    return storeAutoLogin(autoLogin)
  }

  fun storeAutoLogin(autoLogin: Boolean): AuthConfigImpl {
    this.autoLogin = autoLogin
    return this
  }

  override fun setAutoInitService(autoInitService: Boolean): IAuthConfig {
    return storeAutoInitService(autoInitService)
  }

  fun storeAutoInitService(autoInitService: Boolean): AuthConfigImpl {
    this.autoInitService = autoInitService
    return this
  }

  override fun setAutoBindService(autoBindService: Boolean): IAuthConfig {
    return storeAutoBindService(autoBindService)
  }

  fun storeAutoBindService(autoBindService: Boolean): AuthConfigImpl {
    this.autoBindService = autoBindService
    return this
  }

  override fun setExt(ext: Map<String, String>?): IAuthConfig {
    return storeExt(ext)
  }

  /**
   * A null map leaves the current entries untouched. A non-null map, even an empty one, replaces
   * all entries: {a=1} followed by storeExt(mapOf("b" to "2")) leaves only {b=2}. Entries are
   * copied, so later edits to the argument map are not seen here.
   */
  fun storeExt(ext: Map<String, String>?): AuthConfigImpl {
    ext?.let {
      this.ext.clear()
      this.ext.putAll(it)
    }
    return this
  }

  override fun setHdid(id: String): IAuthConfig {
    this.hdid = id
    return this
  }

  override fun setRequestType(requestType: LoginRequestType): IAuthConfig {
    return storeRequestType(requestType)
  }

  fun storeRequestType(requestType: LoginRequestType): AuthConfigImpl {
    this.requestType = requestType
    return this
  }

  override fun setBizRequestUrls(bizRequestUrls: MutableList<String>, bizRequestUrlsFlag : Boolean): IAuthConfig {
    return storeBizRequestUrls(bizRequestUrls, bizRequestUrlsFlag)
  }

  /**
   * Stores the caller's list reference, not a copy, so the caller's later edits to that list are
   * visible when apply() runs.
   */
  fun storeBizRequestUrls(bizRequestUrls: MutableList<String>, bizRequestUrlsFlag : Boolean): AuthConfigImpl {
    this.bizRequestUrls = bizRequestUrls
    this.bizRequestUrlsFlag = bizRequestUrlsFlag
    return this
  }

  /**
   * apply() never reads autoBindService. This getter is the only way the stored value leaves the
   * object.
   */
  fun getAutoBindService() = autoBindService

  /**
   * Returns true only when AuthCore.init returned a core. The AuthModelHolder registration and
   * AuthImpl.setup still run when it returned null, so AuthImpl is then given a null core.
   */
  override fun apply(): Boolean {
    if (autoInitService) { // 初始化绑定Service参数
      if (requestType == LoginRequestType.SERVICE) {
        AuthBindService.setAppId(appId.toLong())
      }
    }
    // Only these six settings go into AuthConfig. Language, hdid, ext and the anti-biz name are
    // passed to AuthCore.init directly.
    val authConfig = AuthConfig.AuthConfigBuilder()
            .setEnableRisk(enableRisk)
            .setVerifyViewEnable(verifyViewEnable)
            .setSdkAccomplish(sdkAccomplish)
            .setOverseas(overseas)
            .setRequestType(requestType)
            .setBizRequestUrls(bizRequestUrls, bizRequestUrlsFlag)
            .build()
    var iCore: IAuthCore? = null
    if (antiBizName != null) {
      iCore = AuthCore.init(RuntimeInfo.getContext(), appId, language, antiBizName,
              hdid, authConfig, AuthLog.AuthLogger(), ext)
    } else {
      iCore = AuthCore.init(RuntimeInfo.getContext(), appId, language, "",
              hdid, authConfig, AuthLog.AuthLogger(), ext)
    }
    AuthModelHolder.setAuthModel(AuthModelImpl)

    // 本类里注入，是与AuthCore做数据交换
    AuthImpl.setup(appId, iCore, smsLength, emailLength, sCode, autoLogoutWhenKickOut, autoLogin, requestType)
    return iCore != null
  }
}
