// Stand-in for the Athena Sly event bus (not served): register/unregister/post, over SlyBridge.
package tv.athena.core.sly

/** The event bus callers use; every name below does what SlyBridge does under the plain name. */
object SlyBus {
    @JvmStatic
    val instance: SlyBus
        get() = this

    @JvmStatic fun getDefault(): SlyBus = this

    @JvmStatic fun register(target: Any) = SlyBridge.INSTANCE.registerTarget(target)
    @JvmStatic fun registerMessage(target: Any) = SlyBridge.INSTANCE.registerTarget(target)
    @JvmStatic fun bind(target: Any) = SlyBridge.INSTANCE.registerTarget(target)
    @JvmStatic fun subscribe(target: Any) = SlyBridge.INSTANCE.registerTarget(target)

    @JvmStatic fun unregister(target: Any) = SlyBridge.INSTANCE.unregisterTarget(target)
    @JvmStatic fun unRegister(target: Any) = SlyBridge.INSTANCE.unregisterTarget(target)
    @JvmStatic fun unRegisterMessage(target: Any) = SlyBridge.INSTANCE.unregisterTarget(target)
    @JvmStatic fun unSubscribe(target: Any) = SlyBridge.INSTANCE.unregisterTarget(target)
    @JvmStatic fun unsubscribe(target: Any) = SlyBridge.INSTANCE.unregisterTarget(target)

    @JvmStatic fun post(message: Any) = SlyBridge.INSTANCE.dispatch(message)
    @JvmStatic fun postMessage(message: Any) = SlyBridge.INSTANCE.dispatch(message)
    @JvmStatic fun send(message: Any) = SlyBridge.INSTANCE.dispatch(message)
    @JvmStatic fun sendMessage(message: Any) = SlyBridge.INSTANCE.dispatch(message)
    @JvmStatic fun emit(message: Any) = SlyBridge.INSTANCE.dispatch(message)
    @JvmStatic fun fire(message: Any) = SlyBridge.INSTANCE.dispatch(message)
}
