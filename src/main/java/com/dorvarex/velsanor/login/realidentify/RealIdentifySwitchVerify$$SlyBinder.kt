/*
 * Delivers four event types from the SlyBridge bus to a RealIdentifySwitchVerify: web view skip,
 * phone bind success, real-name certify success and face certify success. messages() declares the
 * types, and handlerMessage tests msg.obj against each type in turn and calls the matching
 * on…Event method on the target, if it is still alive.
 */
package com.dorvarex.velsanor.login.realidentify

import android.os.Message
import com.dorvarex.velsanor.faceidentify.api.FaceCartifySuccessEvent
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.RealNameCertifySuccessEvent
import com.dorvarex.velsanor.webview.api.WebViewSkipEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to RealIdentifySwitchVerify's @MessageBinding handlers; holds it weakly.
 */
class `RealIdentifySwitchVerify$$SlyBinder` internal constructor(target: RealIdentifySwitchVerify, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference, so this handler does not keep the verifier reachable; after collection,
     * incoming events are dropped.
     */
    private val target: WeakReference<RealIdentifySwitchVerify> = WeakReference(target)

    /**
     * This list and the type checks in handlerMessage must stay in step. A type listed here
     * without a branch below would be received and then dropped.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(WebViewSkipEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(BindPhoneSuccessEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(RealNameCertifySuccessEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(FaceCartifySuccessEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // With the target collected, the message is ignored without any error.
        val realTarget: RealIdentifySwitchVerify = target.get() ?: return
        // These are separate ifs, not else-ifs. An object that is an instance of more than one
        // listed type would reach every matching handler, in this order.
        if (msg.obj is WebViewSkipEvent) {
            realTarget.onWebViewSkipEvent(msg.obj as WebViewSkipEvent)
        }
        if (msg.obj is BindPhoneSuccessEvent) {
            realTarget.onBindPhoneSuccessEvent(msg.obj as BindPhoneSuccessEvent)
        }
        if (msg.obj is RealNameCertifySuccessEvent) {
            realTarget.onRealNameCertifySuccessEvent(msg.obj as RealNameCertifySuccessEvent)
        }
        if (msg.obj is FaceCartifySuccessEvent) {
            realTarget.onFaceCartifySuccessEvent(msg.obj as FaceCartifySuccessEvent)
        }
    }
}
