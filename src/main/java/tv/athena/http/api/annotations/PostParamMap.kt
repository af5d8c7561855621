package tv.athena.http.api.annotations

/** The parameter is a map of form fields of the body. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PostParamMap
