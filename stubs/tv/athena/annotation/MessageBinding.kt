// Stand-in for the Athena annotations (not served): marks an event handler method of the Sly bus.
package tv.athena.annotation

/** scheduler 0: delivered on the main thread; 1: on a background thread. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MessageBinding(val scheduler: Int = 0)
