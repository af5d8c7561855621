package tv.athena.http.api.annotations

/** The parameter is a query parameter of the URL, named key. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class GetParam(val key: String)
