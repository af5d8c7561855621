/*
 * Implements IService as one object over a single IChannel. start creates the channel, points
 * ServiceFacade at this object and installs the status, unicast, broadcast, metrics and
 * packet-error listeners. The later bind, send and subscribe calls all go through that channel.
 * Each channel call is written as channel?., so until start has run those requests are skipped.
 * Each send opens a request timer keyed by time, server and function and hands the key to the
 * matching RPC callback, which closes it. Connection state is held here and written by
 * ChannelStatusNotify.
 */
package tv.athena.service.impl

import android.os.Bundle

import com.google.protobuf.nano.MessageNano
import com.yy.platform.baseservice.IChannel
import com.yy.platform.baseservice.IChannelListener
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.baseservice.task.RPCTask
import com.yy.platform.baseservice.utils.UserGroupType
import com.yy.platform.baseservice.utils.UserGroupTypeString

import tv.athena.klog.api.KLog
import tv.athena.service.api.BroadcastGroup
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IByteArrayCusRetryCallback
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.IDataCusRetryCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.IMessageCusRetryCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnPack
import tv.athena.service.api.IUnbindCallback
import tv.athena.service.api.ServiceFacade
import tv.athena.service.api.hide.IService
import tv.athena.util.RuntimeInfo
import tv.athena.util.perf.PerfTracker

object ServiceImpl : IService {

    /**
     * Null until start; every request that goes through it is skipped while it is null.
     */
    private var channel: IChannel? = null

    /**
     * service status
     */
    private var connectStatus: ConnectStatus = ConnectStatus.UNKNOWN

    // Hiido 上报使用的code
    internal var serviceCode = 50230

    // 透传到性能系统的code
    internal var perfCode = 50230

    /**
     * Starts as UNKNOWN and changes only through setConnectStatus, which ChannelStatusNotify calls
     * when the mapped status differs.
     */
    override fun getConnectStatus() = connectStatus

    internal fun setConnectStatus(status: ConnectStatus) {
        connectStatus = status
    }

    /**
     * The listeners are the singleton objects, so the same instances are removed and re-added in
     * registerUnicast and registerBroadcast.
     */
    private val unicastListener = UnicastNotify

    private val strGroupBroadcastListener = StrGroupBroadcastNotify

    private val broadcastListener: IChannelListener.IServiceBroadcastNotify = BroadcastNotify

    private val reportPktApi = ReportPktApi

    /**
     * Must run before any other call. It sets serviceCode (perfCode keeps its default), creates
     * the channel with the status listener, registers the unicast, broadcast, metrics and
     * packet-error listeners, and then applies the default headers and route args.
     */
    fun start(
        appId: Long,
        areaCode: String,
        serverIp: String,
        port: Int,
        headers: Map<String, String>,
        routeArgs: Map<String, String>,
        serviceCode: Int
    ) {
        // ServiceFacade is pointed at this object before the channel is created.
        ServiceFacade.setService(this)
        this.serviceCode = serviceCode
        KLog.info("ServiceImpl", "Sevice start")
        // An empty serverIp makes ServiceProfileFactoryImpl return no channel profile.
        channel = YYServiceCore.init(
            RuntimeInfo.context,
            appId,
            areaCode,
            ServiceProfileFactoryImpl(serverIp, port),
            ChannelStatusNotify
        )
        registerUnicast()
        registerBroadcast()
        channel?.apply {
            setHiidoMetricsApi("", HiidoMetricsApi())
        }
        registerReportPktApi()
        // Empty maps are skipped and the channel is not called for them.
        if (headers.isNotEmpty()) {
            channel?.setDefaultHeaders(headers)
        }
        if (routeArgs.isNotEmpty()) {
            channel?.setDefaultRouteArgs(routeArgs)
        }
    }

    /**
     * Deprecated path: it logs a warning, wraps the old provider in TokenProviderAdapter and
     * delegates to the other bind.
     */
    override fun bind(uid: Long, tokenType: Int, tokenProvider: ITokenProvider, callback: IBindCallback) {
        KLog.warn(
            "ServiceImpl",
            "api bind(uid: Long, tokenType: Int, tokenProvider: ITokenProvider, callback: IBindCallback) " +
                "is Deprecated, call bind(uid: Long, tokenType: Int, tokenProvider: IChannelListener.ITokenProvider, " +
                "callback: IBindCallback) instead"
        )
        bind(uid, tokenType, TokenProviderAdapter(tokenProvider), callback)
    }

    override fun bind(uid: Long, tokenType: Int, tokenProvider: IChannelListener.ITokenProvider, callback: IBindCallback) {
        // BindCallback installs the kick-out listener for this callback once the bind succeeds.
        channel?.bind(uid, tokenType, tokenProvider, BindCallback(callback))
    }

    override fun unbind(callback: IUnbindCallback) {
        channel?.unBind(UnbindCallback(callback))
    }

    override fun <T : MessageNano> send(
        context: String,
        serverName: String,
        funcName: String,
        message: MessageNano,
        clientHeader: Map<String, String>,
        callback: IMessageCallback<T>
    ) {
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        // The timer opened here is closed by MessageRpcCallback with "0", "UnPackFail" or
        // "RpcFail" under the same key.
        PerfTracker.startRequest(perfCode, "${serverName}_${funcName}", key)
        // The message is serialized here and tagged "protobuf"; a callback implementing
        // IMessageCusRetryCallback supplies the retry Bundle.
        channel?.rpcCall(
            RPCTask.RequestParam(
                context,
                serverName,
                funcName,
                MessageNano.toByteArray(message),
                "protobuf",
                null,
                clientHeader,
                null
            ),
            getRetryBundle(callback),
            MessageRpcCallback(serverName, funcName, callback, key, message)
        )
    }

    override fun <K : IUnPack> send(
        context: String,
        serverName: String,
        funcName: String,
        message: ByteArray,
        clientHeader: Map<String, String>,
        callback: IByteArrayCallback<K>
    ) {
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        PerfTracker.startRequest(perfCode, "${serverName}_${funcName}", key)
        // The bytes go out as given, with an empty proto type and no trace id;
        // ByteArrayRpcCallback decodes the reply.
        channel?.rpcCall(
            RPCTask.RequestParam(
                context,
                serverName,
                funcName,
                message,
                "",
                null,
                clientHeader,
                null
            ),
            getRetryBundle(callback),
            ByteArrayRpcCallback(serverName, funcName, callback, key, message)
        )
    }

    override fun send(
        context: String,
        serverName: String,
        funcName: String,
        message: ByteArray,
        protoType: String,
        tranceid: String,
        clientHeader: Map<String, String>,
        callback: IDataCallback
    ) {
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        PerfTracker.startRequest(perfCode, "${serverName}_${funcName}", key)
        // The caller's protoType and tranceid are passed through, and DataRpcCallback returns the
        // reply bytes undecoded.
        channel?.rpcCall(
            RPCTask.RequestParam(
                context,
                serverName,
                funcName,
                message,
                protoType,
                null,
                clientHeader,
                tranceid
            ),
            getRetryBundle(callback),
            DataRpcCallback(serverName, funcName, callback, key, message)
        )
    }

    override fun subscribeBroadcast(groupList: ArrayList<BroadcastGroup>, callback: ISubscribeGroupTypeCallback) {
        // Each BroadcastGroup becomes a UserGroupType of its type and id; the outcome reaches
        // callback through SubscribeBroadcastCallback.
        channel?.subscribeBroadcast(toUserGroupTypes(groupList), SubscribeBroadcastCallback(callback))
    }

    override fun unsubscribeBroadcast(groupList: ArrayList<BroadcastGroup>, callback: ISubscribeGroupTypeCallback) {
        channel?.unSubscribeBroadcast(toUserGroupTypes(groupList), UnsubscribeBroadcastCallback(callback))
    }

    override fun subscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        // String group names are wrapped one by one as UserGroupTypeString and sent as a set.
        channel?.subscribeStrBroadcast(groupList.map { UserGroupTypeString(it) }.toSet(), SubscribeStrBroadcastCallback(callback))
    }

    override fun unSubscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        channel?.apply {
            unSubscribeStrBroadcast(groupList.map { UserGroupTypeString(it) }.toSet(), UnsubscribeStrBroadcastCallback(callback))
        }
    }

    /**
     * Sets a force-unbind listener that forwards to callback; BindCallback calls this on each
     * successful bind.
     */
    override fun setKickByService(callback: IBindCallback) {
        channel?.setForceUnBindListener(ForceUnBindNotify(callback))
    }

    /**
     * The singleton is removed before it is added, so a repeated call does not register it a
     * second time.
     */
    private fun registerUnicast() {
        KLog.info("ServiceImpl", "registerUnicast")
        channel?.apply {
            unregistUnicastListener(unicastListener)
            registUnicastListener(unicastListener)
        }
    }

    /**
     * Both the uid/cid listener and the string-group listener are removed first and then added, in
     * that order.
     */
    private fun registerBroadcast() {
        KLog.info("ServiceImpl", "registerBroadcast")
        channel?.apply {
            unregistBroadcastListener(broadcastListener)
            unregistBroadcastListener(strGroupBroadcastListener)
            registBroadcastListener(broadcastListener)
            registBroadcastListener(strGroupBroadcastListener)
        }
    }

    private fun registerReportPktApi() {
        channel?.apply {
            setReportPktApi(reportPktApi)
        }
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    private fun toUserGroupTypes(list: ArrayList<BroadcastGroup>): ArrayList<UserGroupType> {
        val list1 = arrayListOf<UserGroupType>()
        list.forEach {
            list1.add(UserGroupType(it.groupType, it.groupId))
        }
        return list1
    }

    /**
     * Only callbacks implementing the matching CusRetry interface supply a retry strategy; every
     * other callback gets an empty Bundle.
     */
    private fun getRetryBundle(callback: IByteArrayCallback<*>): Bundle {
        return when (callback) {
            is IByteArrayCusRetryCallback -> {
                callback.getRetryStrategy()
            }
            else -> {
                Bundle()
            }
        }
    }

    /**
     * Same rule for IDataCallback: only an IDataCusRetryCallback provides its own Bundle.
     */
    private fun getRetryBundle(callback: IDataCallback): Bundle {
        return when (callback) {
            is IDataCusRetryCallback -> {
                callback.getRetryStrategy()
            }
            else -> {
                Bundle()
            }
        }
    }

    private fun getRetryBundle(callback: IMessageCallback<*>): Bundle {
        return when (callback) {
            is IMessageCusRetryCallback -> {
                callback.getRetryStrategy()
            }
            else -> {
                Bundle()
            }
        }
    }
}
