package tv.athena.http.api

import java.lang.reflect.Type

/**
 * Turns a request into what an API method returns (e.g. an RxJava Observable) when the return
 * type is not IRequest itself.
 */
interface IRequestAdapterFactory {
    /** The body type the request must parse for this return type, or null when not handled. */
    fun responseType(returnType: Type): Type?

    /** The value the API method returns for this request. */
    fun adapt(returnType: Type, request: IRequest<Any?>): Any
}
