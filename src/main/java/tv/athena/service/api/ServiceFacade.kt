package tv.athena.service.api

import com.google.protobuf.nano.MessageNano
import tv.athena.service.api.hide.IService

/**
 * Static entry point that forwards every call to the installed IService. While none is set, every
 * call is silently ignored.
 */
object ServiceFacade {

    /**
     * This is null until setService is called, and setService(null) detaches the current service.
     */
    private var service: IService? = null

    fun setService(service: IService?) {
        this.service = service
    }

    /**
     * 获取当前SVC的状态
     */
    @JvmStatic
    fun getConnectStatus(): ConnectStatus {
        // Returns UNKNOWN rather than failing when no service is set.
        return service?.getConnectStatus() ?: ConnectStatus.UNKNOWN
    }

    /**
     * 绑定uid
     * @param uid 绑定id
     * @param appId appId
     * @param tokenProvider 获取token的方式
     * @param callback 绑定状态
     */
    @Deprecated(message = "token转码会导致异常，已废弃", replaceWith = ReplaceWith("请使用byte[]的tokenProvider"))
    @JvmStatic
    fun bind(uid: Long, appId: Int, tokenProvider: ITokenProvider, callback: IBindCallback) {
        service?.bind(uid, appId, tokenProvider, callback)
    }

    /**
     * 解绑uid
     * @param callback 解绑回调
     */
    @JvmStatic
    fun unbind(callback: IUnbindCallback) {
        service?.unbind(callback)
    }

    /**
     * 发送nano消息
     * @param context 上下文
     * @param serverName nanoService服务器名
     * @param funcName nanoService方法名
     * @param message 消息体
     * @param clientHeader 自己的消息包头
     * @param callback 回调
     */
    @JvmStatic
    fun <T : MessageNano> sendNanoMessage(
        context: String,
        serverName: String,
        funcName: String,
        message: MessageNano,
        clientHeader: Map<String, String>,
        callback: IMessageCallback<T>
    ) {
        // With no service set, the callback is never invoked for either success or failure. T
        // comes only from callback and need not match the type of message.
        service?.send(context, serverName, funcName, message, clientHeader, callback)
    }

    /**
     * 发送二进制消息
     * @param context 上下文
     * @param serverName 服务name
     * @param funcName 方法name
     * @param message 消息体
     * @param clientHeader 自己的消息包头
     * @param callback 回调
     */
    @JvmStatic
    fun <K : IUnPack> sendByteMessage(
        context: String,
        serverName: String,
        funcName: String,
        message: ByteArray,
        clientHeader: Map<String, String>,
        callback: IByteArrayCallback<K>
    ) {
        service?.send(context, serverName, funcName, message, clientHeader, callback)
    }

    /**
     * 订阅广播
     * @param groupList 广播定义
     * @param callback 回调
     */
    @JvmStatic
    fun subscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        service?.subscribeBroadcast(groupList, callback)
    }

    /**
     * 反订阅广播
     * @param groupList 广播定义
     * @param callback 回调
     */
    @JvmStatic
    fun unsubscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        service?.unsubscribeBroadcast(groupList, callback)
    }

    @JvmStatic
    fun subscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        // A Set collapses duplicate names, whereas the GroupType variants take a list that may
        // repeat entries.
        service?.subscribeStrBroadcast(groupList, callback)
    }

    @JvmStatic
    fun unsubscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        service?.unSubscribeStrBroadcast(groupList, callback)
    }
}
