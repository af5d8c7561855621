package tv.athena.http.api.annotations

/** The parameter is a request header, named key. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Header(val key: String)
