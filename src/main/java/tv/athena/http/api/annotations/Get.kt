package tv.athena.http.api.annotations

/** An HTTP GET request; url may be left empty when a parameter carries @Url. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Get(val url: String = "")
