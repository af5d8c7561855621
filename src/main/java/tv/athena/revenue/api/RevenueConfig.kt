/*
 * Holds the revenue setup, built by two fluent builders. Each setter on a Builder stores one value
 * and returns the same builder, and build() copies the values into a new RevenueConfig or
 * RevenueCommonConfig. A RevenueCommonConfig is built first and attached to the RevenueConfig
 * builder through setCommonConfig. Unset values keep the builder defaults: zero for numbers, empty
 * strings, an empty server list, a null common config and a report ratio of 1.
 */
package tv.athena.revenue.api

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter

/**
 * What the revenue service is set up with: app id, channel, currency, device id, version, country,
 * the backend service and function names, the service names that carry revenue requests, the
 * host package name and the common (reporting) config. The app builds it through builder().
 */
class RevenueConfig private constructor(builder: Builder) {
    val appId: Int = builder.appId
    val useChannel: Int = builder.useChannel
    /**
     * This is the only field that stays writable after build(), so the device id can be replaced
     * on a built config.
     */
    var hdid: String = builder.hdid
    val currencyType: Int = builder.currencyType
    val version: String = builder.version
    val country: String = builder.country
    val serviceName: String = builder.serviceName
    val functionName: String = builder.functionName
    /**
     * Never null, because the builder turns a null list into an empty one.
     */
    val filterServerName: List<String> = builder.filterServerName
    val packageName: String = builder.packageName
    /**
     * Null unless setCommonConfig was called before build().
     */
    val commonConfig: RevenueCommonConfig? = builder.commonConfig

    /**
     * Setters may be chained in any order and called again, and the last value wins. build() reads
     * the fields once, so setter calls made later do not reassign a config's fields once it is
     * built.
     */
    class Builder {
        internal var appId = 0
        internal var useChannel = 0
        internal var hdid = ""
        internal var currencyType = 0
        internal var version = ""
        internal var country = ""
        internal var serviceName = ""
        internal var functionName = ""
        internal var filterServerName: List<String> = emptyList()
        internal var packageName = ""
        internal var commonConfig: RevenueCommonConfig? = null

        fun setAppId(appId: Int) = apply { this.appId = appId }
        fun setUseChannel(useChannel: Int) = apply { this.useChannel = useChannel }
        fun setHdid(hdid: String) = apply { this.hdid = hdid }
        fun setCurrencyType(currencyType: Int) = apply { this.currencyType = currencyType }
        fun setVersion(version: String) = apply { this.version = version }
        fun setCountry(country: String) = apply { this.country = country }
        fun setServiceName(serviceName: String) = apply { this.serviceName = serviceName }
        fun setPackageName(packageName: String) = apply { this.packageName = packageName }
        fun setFunctionName(functionName: String) = apply { this.functionName = functionName }
        /**
         * Accepts null from Java callers and stores an empty list instead, so filterServerName
         * stays non-null.
         */
        fun setFilterServerName(filterServerName: List<String>?) = apply { this.filterServerName = filterServerName ?: emptyList() }
        fun setCommonConfig(commonConfig: RevenueCommonConfig) = apply { this.commonConfig = commonConfig }
        fun build(): RevenueConfig = RevenueConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Leaves out commonConfig, so a logged config shows no app name, ratio or reporter.
     */
    override fun toString(): String =
        "RevenueConfig(appId=$appId, useChannel=$useChannel, hdid=$hdid, currencyType=$currencyType, " +
            "version=$version, country=$country, serviceName=$serviceName, functionName=$functionName, " +
            "filterServerName=$filterServerName, packageName=$packageName)"
}

/**
 * The common part of the revenue config: app name, the ratio of events reported, the web launcher
 * used for pay pages and the statistics reporter. Built through builder().
 */
class RevenueCommonConfig private constructor(builder: Builder) {
    val appName: String = builder.appName
    val reportRatio: Float = builder.reportRatio
    /**
     * Typed as Any?, so any launcher object can be passed, and nothing here checks its type.
     */
    val webLauncher: Any? = builder.webLauncher
    val reporter: IReporter? = builder.reporter

    class Builder {
        internal var appName = ""
        /**
         * Stays 1f when setReportRatio is never called.
         */
        internal var reportRatio = 1f
        internal var webLauncher: Any? = null
        internal var reporter: IReporter? = null

        fun setAppName(appName: String) = apply { this.appName = appName }
        fun setReportRatio(reportRatio: Float) = apply { this.reportRatio = reportRatio }
        fun setReporter(reporter: IReporter) = apply { this.reporter = reporter }
        fun setWebLauncher(webLauncher: Any?) = apply { this.webLauncher = webLauncher }
        fun build(): RevenueCommonConfig = RevenueCommonConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
