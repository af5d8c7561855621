package tv.athena.revenue.api

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter

/**
 * What the revenue service is set up with: app id, channel, currency, device id, version, country,
 * the backend service and function names, the service names that carry revenue requests, the
 * host package name and the common (reporting) config. The app builds it through the garbled
 * builder names (RevenueConfig is also called u9b62); the getters under their garbled names give
 * the same values.
 */
class RevenueConfig private constructor(builder: Builder) {
    val appId: Int = builder.appId
    val useChannel: Int = builder.useChannel
    var hdid: String = builder.hdid
    val currencyType: Int = builder.currencyType
    val version: String = builder.version
    val country: String = builder.country
    val serviceName: String = builder.serviceName
    val functionName: String = builder.functionName
    val filterServerName: List<String> = builder.filterServerName
    val packageName: String = builder.packageName
    val commonConfig: RevenueCommonConfig? = builder.commonConfig

    fun 꿽(): Int = appId
    fun 兩(): Int = useChannel
    fun ꗡ(): String = hdid
    fun 从(): Int = currencyType
    fun 㹶(): String = version
    fun 䅘(): String = country
    fun 䨏(): String = serviceName
    fun 䓫(): String = functionName
    fun 醁(): List<String> = filterServerName
    fun 궊(): String = packageName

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

        fun 꿽(appId: Int) = apply { this.appId = appId }
        fun 胂(useChannel: Int) = apply { this.useChannel = useChannel }
        fun 꿽(hdid: String) = apply { this.hdid = hdid }
        fun 兩(currencyType: Int) = apply { this.currencyType = currencyType }
        fun 兩(version: String) = apply { this.version = version }
        fun ꗡ(country: String) = apply { this.country = country }
        fun 从(serviceName: String) = apply { this.serviceName = serviceName }
        fun 胂(packageName: String) = apply { this.packageName = packageName }
        fun 궊(functionName: String) = apply { this.functionName = functionName }
        fun 꿽(filterServerName: List<String>?) = apply { this.filterServerName = filterServerName ?: emptyList() }
        fun 꿽(commonConfig: RevenueCommonConfig) = apply { this.commonConfig = commonConfig }
        fun 陖(): RevenueConfig = RevenueConfig(this)
    }

    companion object {
        @JvmStatic
        fun u855a(): Builder = Builder()
    }

    override fun toString(): String =
        "RevenueConfig(appId=$appId, useChannel=$useChannel, hdid=$hdid, currencyType=$currencyType, " +
            "version=$version, country=$country, serviceName=$serviceName, functionName=$functionName, " +
            "filterServerName=$filterServerName, packageName=$packageName)"
}

typealias u9b62 = RevenueConfig

/**
 * The common part of the revenue config: app name, the ratio of events reported, the web launcher
 * used for pay pages and the statistics reporter. Built through the garbled builder names (the
 * class is also called u855a).
 */
class RevenueCommonConfig private constructor(builder: Builder) {
    val appName: String = builder.appName
    val reportRatio: Float = builder.reportRatio
    val webLauncher: Any? = builder.webLauncher
    val reporter: IReporter? = builder.reporter

    class Builder {
        internal var appName = ""
        internal var reportRatio = 1f
        internal var webLauncher: Any? = null
        internal var reporter: IReporter? = null

        fun 꿽(appName: String) = apply { this.appName = appName }
        fun 꿽(reportRatio: Float) = apply { this.reportRatio = reportRatio }
        fun 꿽(reporter: IReporter) = apply { this.reporter = reporter }
        fun 꿽(webLauncher: Any?) = apply { this.webLauncher = webLauncher }
        fun 从(): RevenueCommonConfig = RevenueCommonConfig(this)
    }

    companion object {
        @JvmStatic
        fun u855a(): Builder = Builder()
    }
}

typealias u855a = RevenueCommonConfig
