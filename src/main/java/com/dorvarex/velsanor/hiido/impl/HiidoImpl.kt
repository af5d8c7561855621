/*
 * Implements IHiido on top of the HiidoSDK singleton and is registered as the IHiido service.
 * init() starts HiidoManager and then requests the hdid asynchronously; the callback stores it in
 * hdidCache, in prefs and in the common header. getHdid() falls back to prefs while the cache is
 * empty, so it can return "" before the first callback. The event helpers send reportTimesEvent
 * with the current uid.
 */
package com.dorvarex.velsanor.hiido.impl

import android.content.Context
import com.dorvarex.velsanor.channel.AppChannel
import com.dorvarex.velsanor.hiido.HiidoManager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.service.ICommonHeader
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IHiido::class)
class HiidoImpl : IHiido {

    // 内存中的hdid缓存，为空时从本地配置读取
    private var hdidCache: String = ""

    override fun getHiidoAppKey(): String {
        return HiidoManager.appKey
    }

    override fun init(context: Context) {
        HiidoManager.init(context)
        // This runs after HiidoManager.init, and the hdid only arrives later through the callback.
        updateHdid(context)
    }

    override fun sendEvent(event: String, label: String, vararg args: String) {
        KLog.i(TAG, "event = $event, label = $label,args=${args.contentToString()}")
        reportTimesEvent2(AuthModelHolder.getUid(), event, label, *args)
    }

    override fun sendEvent(event: String, label: String, properties: Property) {
        KLog.d(TAG, "event = $event, label = $label,property=$properties")
        // An empty Property is sent as null, just as a sendEvent call with no args is.
        if (properties.size() > 0) {
            HiidoSDK.instance().reportTimesEvent(AuthModelHolder.getUid(), event, label, properties)
        } else {
            HiidoSDK.instance().reportTimesEvent(AuthModelHolder.getUid(), event, label, null)
        }
    }

    private fun reportTimesEvent2(uid: Long, event: String, label: String, vararg args: String) {
        if (args.isNotEmpty()) {
            val properties = Property()
            // Keys are numbered from 1, so the args ("a", "b") give key1=a and key2=b.
            args.forEachIndexed { index, arg ->
                properties.putString("key${index + 1}", arg)
            }
            HiidoSDK.instance().reportTimesEvent(uid, event, label, properties)
        } else {
            HiidoSDK.instance().reportTimesEvent(uid, event, label, null)
        }
    }

    override fun reportLogin() {
        KLog.i("HiidoUtils", "uid:${AuthModelHolder.getUid()}")
        HiidoSDK.instance().reportLogin(AuthModelHolder.getUid())
    }

    override fun reportStatisticContent(act: String, map: Map<String, String>) {
        // An empty map returns without reporting, while the StatisContent overload always
        // forwards.
        if (FP.isEmpty(map)) {
            return
        }
        val statisContent = StatisContent()
        for (entry in map.entries) {
            statisContent.put(entry.key, entry.value)
        }
        HiidoSDK.instance().reportStatisticContent(act, statisContent)
    }

    override fun reportStatisticContent(act: String, statisContent: StatisContent) {
        HiidoSDK.instance().reportStatisticContent(act, statisContent)
    }

    override fun reportPushToken(token: String) {
        HiidoSDK.instance().reportPushToken(token)
    }

    override fun getHdid(): String {
        try {
            // Only an empty cache reads prefs, so if the stored value is also empty, every later
            // call reads prefs again.
            if (hdidCache.length == 0) {
                // If either !! throws, the catch logs it and the empty cache is returned.
                hdidCache = PrefManager.get()!!.getString(HIIDO_HDID_PREF_KEY, "")!!
                KLog.i(TAG, "getHdid hdidCache from CommonPref $hdidCache")
            }
        } catch (e: Throwable) {
            KLog.e("HiidoSDK getHdid ", e.message ?: "", e)
        }
        return hdidCache
    }

    override fun updateHdid(context: Context, callback: ((String) -> Unit)?) {
        HiidoSDK.instance().getHdid(context, object : HiidoSDK.HdidReceiver {
            override fun onHdidReceived(hdid: String) {
                KLog.i(TAG, "updateHdid hdid:$hdid")
                // The cache and the header are set before the prefs write, so if that write
                // throws, they already hold the new hdid but the callback is not invoked.
                hdidCache = hdid
                Axis.getService(ICommonHeader::class.java)?.updateCommonHeader("hdid", hdid)

                PrefManager.get()!!.putString(HIIDO_HDID_PREF_KEY, hdid)
                callback?.invoke(hdid)
            }
        })
    }

    override fun getChannel(): String {
        return AppChannel.getChannel()
    }

    override fun getMac(): String {
        try {
            // Without an app context, no SDK call is made. Both that case and an SDK error return
            // "".
            if (RuntimeInfo.sAppContext != null) {
                return HiidoSDK.instance().getMac(RuntimeInfo.sAppContext)
            }
        } catch (e: Throwable) {
            KLog.e("HiidoSDK getMac ", e.message ?: "", e)
        }
        return ""
    }

    companion object {
        private const val TAG = "HIidoImpl"
        /**
         * The pref key under which updateHdid saves the hdid and getHdid reads it back.
         */
        private const val HIIDO_HDID_PREF_KEY = "HIIDO_HDID_PREF_KEY"
    }
}
