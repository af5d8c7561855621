// Stand-in for the Athena Sly event bus (not served): the short facade some callers use.
package tv.athena.core.sly

object Sly {
    @JvmStatic fun subscribe(target: Any) = SlyBus.register(target)
    @JvmStatic fun unSubscribe(target: Any) = SlyBus.unregister(target)
    @JvmStatic fun postMessage(message: Any) = SlyBus.post(message)
}
