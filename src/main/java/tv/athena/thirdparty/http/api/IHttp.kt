package tv.athena.thirdparty.http.api

/**
 * Plain GET/POST for the third-party sign-ins (over IHttpService).
 */
interface IHttp {
    fun requestByGet(targetUrl: String, callback: IHttpCallback)

    fun requestByPost(targetUrl: String, postParams: Map<String, String>, callback: IHttpCallback)
}
