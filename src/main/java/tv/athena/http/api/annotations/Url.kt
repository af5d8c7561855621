package tv.athena.http.api.annotations

/** The parameter is the request's URL. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Url
