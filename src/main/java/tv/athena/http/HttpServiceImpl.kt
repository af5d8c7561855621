/*
 * Arguments fill a request builder according to their annotations, while the method's @Get or
 * @Post sets the HTTP method and a default url. The declared return type then decides the response
 * type that RequestExecutor converts the body into. Each call on the proxy builds a new request.
 */
package tv.athena.http

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.URLEncoder
import tv.athena.annotation.ServiceRegister
import tv.athena.http.api.IHttpConfig
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IRequest
import tv.athena.http.api.annotations.Body
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.GetParam
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.PartList
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParam
import tv.athena.http.api.annotations.PostParamMap
import tv.athena.http.api.annotations.Query
import tv.athena.http.api.annotations.Url

/**
 * create() implements an annotated API interface: each call builds a RequestImpl from the
 * method's and parameters' annotations and returns it (IRequest/IUpLoadRequest) or what an adapter
 * factory makes of it (e.g. an Observable).
 */
@ServiceRegister(serviceInterface = IHttpService::class)
class HttpServiceImpl : IHttpService {

    override fun config(): IHttpConfig = HttpConfigImpl

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(api: Class<T>): T? {
        return Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // Methods of Object are answered locally, so printing or comparing the API object
                // sends no request; equality is identity.
                when (method.name) {
                    "toString" -> "HttpApi(${api.name})"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    else -> null
                }
            } else {
                call(method, args ?: emptyArray())
            }
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(method: Method, args: Array<Any?>): Any {
        val builder = RequestBuilder2<Any?>()
        method.getAnnotation(Get::class.java)?.let {
            builder.setMethod("GET")
            // An empty url in the annotation is not set, as in FileTransferApi, where the url
            // comes from a @Url parameter.
            if (it.url.isNotEmpty()) builder.setUrl(it.url)
        }
        // Checked after @Get, so a method that has both is sent as POST.
        method.getAnnotation(Post::class.java)?.let {
            builder.setMethod("POST")
            if (it.url.isNotEmpty()) builder.setUrl(it.url)
        }
        // Null arguments are skipped, except for @Url, which passes null on as it is.
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            val arg = args[i]
            // Query and GetParam values are URL-encoded here, PostParam values are not. A
            // PostParamMap drops entries with a null key or value, and a PartList keeps only
            // IMultipartBody items.
            annotations.forEach { a ->
                when (a) {
                    is Url -> builder.setOverrideUrl(arg?.toString())
                    is Header -> if (arg != null) builder.addHeader(a.key, arg.toString())
                    is Query -> if (arg != null) builder.addParam(a.key, encode(arg))
                    is GetParam -> if (arg != null) builder.addParam(a.key, encode(arg))
                    is PostParam -> if (arg != null) builder.addHttpParam(a.key, arg.toString())
                    is PostParamMap -> (arg as? Map<*, *>)?.forEach { (k, v) ->
                        if (k != null && v != null) builder.addHttpParam(k.toString(), v.toString())
                    }
                    is Body -> if (arg != null) builder.setBody(arg)
                    is PartList -> (arg as? List<*>)?.filterIsInstance<IMultipartBody>()?.let { builder.addMultipartBodies(it) }
                }
            }
        }
        val request = builder.build()
        val returnType = method.genericReturnType
        val raw = rawType(returnType)
        // True when the declared raw type is one that RequestImpl implements, such as IRequest, or
        // is Object; the request itself is then returned.
        if (raw.isAssignableFrom(RequestImpl::class.java)) {
            // For example, IRequest<InputStream> gives InputStream, which RequestExecutor returns
            // as the raw body stream.
            request.responseType = typeArgument(returnType)
            return request
        }
        // The first factory that recognises the return type wins and sets the response type.
        for (factory in HttpConfigImpl.adapterFactories) {
            val responseType = factory.responseType(returnType) ?: continue
            request.responseType = responseType
            return factory.adapt(returnType, request as IRequest<Any?>)
        }
        // Fails when the method is called, not in create(), if no request type or adapter matches.
        throw IllegalArgumentException("no request adapter for ${method.name}: $returnType")
    }

    /**
     * UTF-8 form encoding: a space becomes "+" and "&" becomes "%26".
     */
    private fun encode(arg: Any): String = URLEncoder.encode(arg.toString(), "UTF-8")

    /**
     * Type variables and other non-class types fall to Object, which the request check above
     * accepts.
     */
    private fun rawType(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> Any::class.java
    }

    private fun typeArgument(type: Type): Type {
        // A bare, unparameterized return type reads its response as String.
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return String::class.java
        // A wildcard, such as a Kotlin "out T" argument, resolves to its upper bound.
        return if (arg is WildcardType) arg.upperBounds.first() else arg
    }
}
