package tv.athena.revenue.api;

import com.yy.mobile.framework.revenuesdk.httpapi.callback.HttpDataCallBack;

import java.util.Map;

/**
 * Sends a revenue request over HTTP for the host, in place of the SDK's own HTTP core.
 */
public interface IHttpDataSender {
    void send(String url, Map<String, String> form, Map<String, String> headers, HttpDataCallBack callBack);
}
