package tv.athena.http.api.annotations

/** The parameter is a list of multipart parts (IMultipartBody). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PartList
