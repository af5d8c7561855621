/*
 * Bundles what is sent through a channel: raw bytes, an optional retry policy, and
 * service-specific or HTTP-specific details. FailoverCallback resends this same object to each
 * channel it tries, so every channel sees the same state.
 */
package com.yy.platform.base.request;

public class PlatformRequest {
    /**
     * 提交的内容
     */
    private byte[] data;

    /**
     * 重试配置
     */
    private RetryPolicy2 retry;

    private ServiceRequest serviceRequest;

    private HttpRequest httpRequest;



    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public RetryPolicy2 getRetry() {
        return retry;
    }

    public void setRetry(RetryPolicy2 retry) {
        this.retry = retry;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    

    
    public void setHttpRequest(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    @Override
    public String toString() {
        // data is printed with the array's default toString, which shows a type and hash code
        // rather than the bytes.
        return "Request{" +
                "data=" + data +
                ", retry=" + retry +
                ", serviceRequest=" + serviceRequest +
                ", httpRequest=" + httpRequest +
                '}';
    }
}
