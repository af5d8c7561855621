// Stand-in for the Athena HTTP RxJava 2 adapter (tv.athena.httpadapter, not served): API methods
// that return io.reactivex.Observable<T> run their request when subscribed.
package tv.athena.httpadapter

import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import tv.athena.http.api.IRequest
import tv.athena.http.api.IRequestAdapterFactory

class RxJava2RequestAdapterFactory private constructor() : IRequestAdapterFactory {

    override fun responseType(returnType: Type): Type? {
        if (returnType !is ParameterizedType || returnType.rawType != Observable::class.java) return null
        val arg = returnType.actualTypeArguments.first()
        return if (arg is WildcardType) arg.upperBounds.first() else arg
    }

    override fun adapt(returnType: Type, request: IRequest<Any?>): Any =
        Observable.create<Any> { emitter ->
            emitter.setCancellable { request.cancel() }
            val response = request.execute() ?: throw IOException("request stopped: ${request.url}")
            val result = response.result
                ?: throw IOException("empty answer (HTTP ${response.statusCode}): ${request.url}")
            emitter.onNext(result)
            emitter.onComplete()
        }

    companion object {
        @JvmStatic
        fun create(): RxJava2RequestAdapterFactory = RxJava2RequestAdapterFactory()
    }
}
