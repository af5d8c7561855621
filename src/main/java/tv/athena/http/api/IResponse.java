package tv.athena.http.api;

import java.util.Map;

/**
 * The answer of a request: HTTP status, the body converted to the method's type, and headers.
 */
public interface IResponse<T> {
    int getStatusCode();

    T getResult();

    String getHeader(String name);

    Map<String, String> getHeaders();
}
