/*
 * Collects configuration for a ChannelTracker through chained setters, each of which stores one
 * value and returns the same builder so calls can be strung together. Setters may be called in any
 * order, and a later call overwrites an earlier one. Fields that are never set keep their
 * defaults, such as an empty appId or a null http. build logs the builder's state through the
 * current logger and then hands the builder itself to the ChannelTracker constructor, so the
 * tracker reads these values through the getters or the internal properties.
 */
package com.yy.channel.lib

import android.app.Application
import com.yy.channel.lib.log.ILog
import com.yy.channel.lib.log.NoOpLog

open class TracerBuilder {
    /**
     * Empty until setAppId is called.
     */
    internal var appId = ""
    /** 剪切板密文 */
    internal var clipboard = ""
    /** HTTP 请求实现 */
    internal var http: IHttp? = null
    /** App 的 Application 实例 */
    internal var application: Application? = null
    /** 附加的渠道统计参数 */
    internal var params: MutableMap<String, String> = HashMap()
    /** 是否认为是新安装 */
    internal var newInstall: Boolean? = null
    /**
     * Read only through isDebugEnv; per the setter's doc, true selects the test environment.
     */
    private var debugEnv = false
    /**
     * Has no getter; apart from its setter, only toString reads it.
     */
    private var tageeMock = false
    /**
     * Starts as a NoOpLog so build can log even without a caller-supplied logger.
     */
    internal var logger: ILog? = NoOpLog()
    /**
     * This field and the next two have no setters here, so they keep these defaults unless changed
     * through internal access.
     */
    internal var retryCount = 0
    internal var sourceTag = ""
    internal var extraInfo = ""

    fun getAppId(): String = appId
    fun getClipboard(): String = clipboard
    fun getHttp(): IHttp? = http
    fun getApplication(): Application? = application
    fun getParams(): MutableMap<String, String> = params
    fun getNewInstall(): Boolean? = newInstall
    fun isDebugEnv(): Boolean = debugEnv
    fun getLogger(): ILog? = logger
    fun getRetryCount(): Int = retryCount
    fun getSourceTag(): String = sourceTag
    fun getExtraInfo(): String = extraInfo

    /**
     * App 的 Application 实例
     */
    fun setApplication(context: Application): TracerBuilder {
        this.application = context
        return this
    }

    /**
     * 设置请求环境：false-请求正式环境 true-请求测试环境
     */
    fun setDebugEnv(debugEnv: Boolean): TracerBuilder {
        this.debugEnv = debugEnv
        return this
    }

    fun setTageeMock(tageeMock: Boolean): TracerBuilder {
        this.tageeMock = tageeMock
        return this
    }

    /**
     * 剪切板密文
     */
    fun setClipboard(clipboard: String): TracerBuilder {
        this.clipboard = clipboard
        return this
    }

    /**
     * 网络实现
     */
    fun setHttp(http: IHttp): TracerBuilder {
        this.http = http
        return this
    }

    /**
     * 环境化的 AppId, 由调用方传入
     */
    fun setAppId(appId: String): TracerBuilder {
        this.appId = appId
        return this
    }

    /**
     * 日志实现，用于调试
     */
    fun setLogger(iLog: ILog): TracerBuilder {
        this.logger = iLog
        return this
    }

    /**
     * 是否认为是新安装
     */
    fun setNewInstall(newInstall: Boolean): TracerBuilder {
        this.newInstall = newInstall
        return this
    }

    /**
     * 附加的渠道参数，从调用方获得
     */
    fun setParams(params: MutableMap<String, String>): TracerBuilder {
        // Keeps the caller's map object itself, so later changes to that map show through
        // getParams.
        this.params = params
        return this
    }

    fun build(): ChannelTracker {
        // Logs at verbose level, including the clipboard string and params, before the tracker is
        // created.
        logger?.v("Channel-Tracer-Builder", this.toString())
        return ChannelTracker(this)
    }

    /**
     * Leaves out logger, retryCount, sourceTag and extraInfo.
     */
    override fun toString(): String {
        return "Builder(appId='$appId', clipboard='$clipboard', http=$http, context=$application, params=$params, newInstall=$newInstall, debugEnv=$debugEnv, tageeMock=$tageeMock)"
    }
}
