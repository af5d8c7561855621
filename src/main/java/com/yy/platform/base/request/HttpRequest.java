/*
 * Mutable, setter-only description of an HTTP call: URL, string body, timeout, method and headers.
 * Method lists GET and POST, and each one gives its verb text through getName.
 */
package com.yy.platform.base.request;

import java.util.Map;

public class HttpRequest {
    private String url;
    private String body;
    private int timeout;
    private Method method;
    private Map<String, String> headers;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.body = body;
    }
    

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    
    public void setMethod(Method method) {
        this.method = method;
    }

    /**
     * The map is stored as given, so later changes made by the caller show through.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public enum Method {
        GET("GET"),
        POST("POST");
        
        Method(String name) {
            this.name = name;
        }

        private String name;

        public String getName() {
            return name;
        }
    }
}
