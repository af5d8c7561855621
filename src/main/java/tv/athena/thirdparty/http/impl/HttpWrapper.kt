/*
 * Implements IHttp by building GET and POST requests from the Api interface through the
 * IHttpService that Axis provides, then enqueuing them. Each asynchronous result goes to the
 * caller's IHttpCallback. A failure passes a fixed message and the throwable. A response passes
 * the status code and the body text.
 */
package tv.athena.thirdparty.http.impl

import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.axis.AxisLifecycle
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParamMap
import tv.athena.http.api.annotations.Url
import tv.athena.http.api.callback.ICallback
import tv.athena.thirdparty.http.api.IHttp
import tv.athena.thirdparty.http.api.IHttpCallback

/**
 * @Desc HttpWrapper 用于把aheath 三方http service使用wrapper，抽象出来，统一管理
 */
@ServiceRegister(serviceInterface = IHttp::class)
class HttpWrapper : AxisLifecycle, IHttp {

    /**
     * Endpoint declarations handed to IHttpService.create. Each call supplies the full target URL,
     * and the POST form fields come from the map.
     */
    interface Api {

        @Get
        fun requestGet(@Url targetUrl: String): IRequest<String>

        @Post
        fun requestPost(@Url targetUrl: String, @PostParamMap params: Map<String, String>): IRequest<String>
    }

    override fun requestByGet(targetUrl: String, callback: IHttpCallback) {
        // If Axis has no IHttpService, or create or requestGet returns null, the chain stops.
        // Nothing is sent, and the callback is never invoked.
        Axis.getService(IHttpService::class.java)?.create(Api::class.java)?.requestGet(targetUrl)?.let {
            it.enqueue(object : ICallback<String>{
                override fun onFailure(request: IRequest<String>, t: Throwable?) {
                    callback.onFailure("requestByGet fail", t)
                }

                override fun onResponse(response: IResponse<String>) {
                    // A null result becomes an empty string, so callers always receive a non-null
                    // body along with the status code.
                    callback.onResponse(response.getStatusCode(), response.getResult() ?:"")
                }
            })
        }
    }

    override fun requestByPost(targetUrl: String, postParams: Map<String, String>, callback: IHttpCallback) {
        // Uses the same null-stopping chain as the GET path, with the params map passed through as
        // the request's post parameters.
        Axis.getService(IHttpService::class.java)?.create(Api::class.java)?.requestPost(targetUrl, postParams)?.let {
            it.enqueue(object : ICallback<String>{
                override fun onFailure(request: IRequest<String>, t: Throwable?) {
                    callback.onFailure("requestByGet fail", t)
                }

                override fun onResponse(response: IResponse<String>) {
                    callback.onResponse(response.getStatusCode(), response.getResult() ?:"")
                }
            })
        }
    }

    /**
     * Nothing needs setting up or releasing, because the wrapper keeps no state between requests.
     */
    override fun init() {

    }

    override fun unInit() {

    }
}
