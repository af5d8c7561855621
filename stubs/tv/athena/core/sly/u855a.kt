// Stand-in for the Athena Sly event bus (not served), under the garbled name some callers use:
// 꿽 posts a SlyMessage and registers any other object, 胂 unregisters.
package tv.athena.core.sly

class u855a {
    companion object 꿽 {
        @JvmStatic fun 꿽(message: SlyMessage) = SlyBus.post(message)
        @JvmStatic fun 꿽(target: Any) = SlyBus.register(target)
        @JvmStatic fun 胂(target: Any) = SlyBus.unregister(target)
    }
}
