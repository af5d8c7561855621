package tv.athena.http.api.annotations

/** The parameter is the request body (a String as it is, anything else as JSON). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Body
