// Stand-in for the Athena Sly event bus (not served): the registry facade some callers use.
package tv.athena.core.sly

object SlyRegistry {
    @JvmStatic fun register(target: Any) = SlyBus.register(target)
    @JvmStatic fun subscribe(target: Any) = SlyBus.register(target)
    @JvmStatic fun unregister(target: Any) = SlyBus.unregister(target)
    @JvmStatic fun unSubscribe(target: Any) = SlyBus.unregister(target)
    @JvmStatic fun unsubscribe(target: Any) = SlyBus.unregister(target)
    @JvmStatic fun send(message: Any) = SlyBus.post(message)
    @JvmStatic fun sendMessage(message: Any) = SlyBus.post(message)
}
