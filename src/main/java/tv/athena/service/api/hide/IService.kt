/*
 * Declares the service channel operations: connection status, binding a user with a token
 * provider, unbinding, sending requests in three payload forms, and subscribing to numeric or
 * string broadcast groups. Every operation except getConnectStatus returns nothing and reports
 * through its callback.
 */
package tv.athena.service.api.hide

import com.google.protobuf.nano.MessageNano
import com.yy.platform.baseservice.IChannelListener
import tv.athena.service.api.BroadcastGroup
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnPack
import tv.athena.service.api.IUnbindCallback

/**
 * What ServiceFacade forwards to (ServiceImpl).
 */
interface IService {

    fun getConnectStatus(): ConnectStatus

    /**
     * The two bind overloads differ only in the token provider type: this module's string provider
     * or the base service's own.
     */
    fun bind(uid: Long, tokenType: Int, tokenProvider: ITokenProvider, callback: IBindCallback)

    fun bind(uid: Long, tokenType: Int, tokenProvider: IChannelListener.ITokenProvider, callback: IBindCallback)

    fun unbind(callback: IUnbindCallback)

    /**
     * Sends a protobuf nano message, and the callback is typed by the reply message type T.
     */
    fun <T : MessageNano> send(
        context: String, serverName: String, funcName: String, message: MessageNano,
        clientHeader: Map<String, String>, callback: IMessageCallback<T>
    )

    /**
     * Sends raw bytes, and the reply type K decodes itself through IUnPack.
     */
    fun <K : IUnPack> send(
        context: String, serverName: String, funcName: String, message: ByteArray,
        clientHeader: Map<String, String>, callback: IByteArrayCallback<K>
    )

    /**
     * Sends raw bytes with an explicit proto type and trace id, answered through a plain data
     * callback.
     */
    fun send(
        context: String, serverName: String, funcName: String, message: ByteArray, protoType: String,
        tranceid: String, clientHeader: Map<String, String>, callback: IDataCallback
    )

    fun subscribeBroadcast(groupList: ArrayList<BroadcastGroup>, callback: ISubscribeGroupTypeCallback)

    fun unsubscribeBroadcast(groupList: ArrayList<BroadcastGroup>, callback: ISubscribeGroupTypeCallback)

    fun subscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback)

    fun unSubscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback)

    fun setKickByService(callback: IBindCallback)
}
