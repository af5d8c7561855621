/*
 * Outcome of IRequest.enqueue: onResponse gets the answer, and onFailure gets the request and a
 * cause that may be null.
 */
package tv.athena.http.api.callback

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse

interface ICallback<T> {
    fun onResponse(response: IResponse<T>)

    fun onFailure(request: IRequest<T>, t: Throwable?)
}
