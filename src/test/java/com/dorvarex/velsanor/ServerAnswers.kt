package com.dorvarex.velsanor

import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.yy.platform.baseservice.IChannel
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.RPCTask
import tv.athena.service.impl.ServiceImpl

/**
 * Runs [block] while the backend answers the named functions with the given messages, as the server
 * would; every other request keeps the stand-in's empty answer. The answer is handed in where the app
 * receives it: the channel's RPC callback. The channel must be started (a sign-in starts it).
 */
fun <T> withServerAnswers(answers: Map<String, MessageNano>, block: () -> T): T = withServerAnswers({ answers[it.mFuncName] }, block)

/**
 * As above, with each answer made by [answer] from the request as it is sent (its function name and
 * bytes), so a test reads what was asked; null keeps the stand-in's empty answer.
 */
fun <T> withServerAnswers(answer: (RPCTask.RequestParam) -> MessageNano?, block: () -> T): T {
    val field = ServiceImpl::class.java.getDeclaredField("channel").apply { isAccessible = true }
    val channel = field.get(null) as IChannel
    field.set(null, object : IChannel by channel {
        override fun rpcCall(param: RPCTask.RequestParam, options: Bundle?, callback: IRPCChannel.RPCCallback<RPCTask.ResponseParam>): Int {
            val reply = answer(param)
            return channel.rpcCall(param, options, object : IRPCChannel.RPCCallback<RPCTask.ResponseParam> by callback {
                override fun onSuccess(requestId: Int, response: RPCTask.ResponseParam?) {
                    reply?.let { response?.mResponseData = MessageNano.toByteArray(it) }
                    callback.onSuccess(requestId, response)
                }
            })
        }
    })
    try {
        return block()
    } finally {
        field.set(null, channel)
    }
}
