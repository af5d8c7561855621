package tv.athena.service.api

/** The name some callers give the reply of a nano request. */
typealias ServiceResponse<T> = NanoMessageResult<T>
