// Stand-in for the Athena Axis service locator (not served), under the garbled name some callers use.
package tv.athena.core.axis

class u855a {
    companion object 꿽 {
        @JvmStatic
        fun <T> 꿽(clazz: Class<T>): T? = Axis.getService(clazz)
    }
}
