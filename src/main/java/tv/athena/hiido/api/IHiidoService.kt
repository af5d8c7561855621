package tv.athena.hiido.api

import android.content.Context

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.defs.obj.Property

/**
 * Hiido service.
 */
interface IHiidoService {
    /**
     * Hiido sdk instance
     */
    val hiidoSdk: HiidoSDK

    /**
     * Hiido的初始化
     *
     * [HiidoSDK.appStartLaunchWithAppKey]
     *
     * [HiidoSDK.setOptions]
     */
    fun init(context: Context, config: HiidoConfig)

    /**
     * Hiido的初始化，可传入自定义的 [HiidoSDK.Options]
     */
    fun init(context: Context, config: HiidoConfig, options: HiidoSDK.Options?)

    /**
     * 上报事件ID
     */
    fun reportTimesEvent(uid: Long, eventId: String)

    /**
     * 上报事件ID和Label
     */
    fun reportTimesEvent(uid: Long, eventId: String, label: String)

    /**
     * 上报带有label和properties
     */
    fun reportTimesEvent(uid: Long, eventId: String, label: String, properties: Map<String, *>)

    /**
     * 上报带有label和[Property]
     */
    fun reportTimesEvent(uid: Long, eventId: String, label: String, properties: Property)

    /**
     * 统计
     */
    fun reportStatisticContent(act: String, content: StatisContent)

    /**
     * 上报接口调用次数
     *
     * @param sCode     sever返回的code
     * @param count     返回数码
     */
    fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long)

    /**
     * 上报接口返回码
     *
     * @param sCode           sever返回的code
     * @param timeConsumption 耗时
     * @param retCode         返回码
     */
    fun reportReturnCode(sCode: Int, uri: String, timeConsumption: Long, retCode: String)

    /**
     * 上报接口调用次数
     *
     * @param sCode     sever返回的code
     * @param count     返回数码
     */
    fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long, times: Int)

    /**
     * 获取hdid.
     */
    val hdid: String

    /**
     * 获取deviceId.
     */
    val deviceId: String

    /**
     * 获取mac.
     */
    val mac: String
}
