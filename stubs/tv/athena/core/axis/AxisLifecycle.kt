// Stand-in for the Athena Axis service locator (not served): a service that Axis starts when it builds it.
package tv.athena.core.axis

interface AxisLifecycle {
    fun init()
    fun unInit()
}
