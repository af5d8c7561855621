package tv.athena.revenue.api.data

/**
 * What every revenue broadcast carries: the app id and the channel it was used on.
 */
open class BaseRequest(val appId: Int, val useChannel: Int)
