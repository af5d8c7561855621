// Stand-in for the Athena annotations (not served): keeps a class through shrinking (no effect here).
package tv.athena.annotation

@Retention(AnnotationRetention.BINARY)
annotation class ProguardKeepClass
