// Stand-in for the Athena annotations (not served): marks the implementation of an Axis service interface.
package tv.athena.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ServiceRegister(val serviceInterface: KClass<*>)
