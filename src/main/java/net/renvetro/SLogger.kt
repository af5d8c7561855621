package net.renvetro

/**
 * The logger that callers hold. It asks SLogManager for the bound logger on each call, so a logger
 * made before the binder is set writes through that binder once it is.
 */
class SLogger internal constructor(private val name: String) {
    private var boundFactory: ILoggerFactory? = null
    private var bound: SLogBinder.SLogBindLogger? = null

    @Synchronized
    private fun target(): SLogBinder.SLogBindLogger {
        val factory = SLogManager.getLoggerFactory()
        val current = bound
        if (current != null && boundFactory === factory) {
            return current
        }
        return factory.getLogger(name).also {
            boundFactory = factory
            bound = it
        }
    }

    val isDebugEnable: Boolean
        get() = target().isDebugEnable()

    fun debug(msg: String) = target().debug(msg)

    fun info(msg: String) = target().info(msg)

    fun warn(msg: String) = target().warn(msg)

    fun error(msg: String, t: Throwable? = null) = target().error(msg, t)
}
