package tv.athena.http.api;

import java.util.Map;

import tv.athena.http.api.callback.ICallback;

/**
 * One HTTP request built from an annotated API method; execute() runs it on the calling thread,
 * enqueue() in the background.
 */
public interface IRequest<T> {
    String getUrl();

    String getMethod();

    Map<String, String> getHeaders();

    Map<String, String> getHttpParams();

    String getHeader(String name);

    String getHttpParam(String name);

    void setBody(Object body);

    IRequest<T> addHeader(String name, String value);

    IRequest<T> addHeaders(Map<String, String> headers);

    IRequest<T> setMethod(String method);

    IRequest<T> setUrl(String url);

    IRequest<T> addHttpParam(String name, String value);

    IRequest<T> addHttpParams(Map<String, String> params);

    IResponse<T> execute();

    void enqueue(ICallback<T> callback);

    boolean cancel();

    boolean isCanceled();
}
