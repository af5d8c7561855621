/*
 * Sends a marshalled revenue request either through a service channel or by HTTP POST, as chosen
 * by the protocol type fixed at construction, and hands replies and failures to the shared
 * RevenueDataParser singleton. The constructor stores device and app identity strings, which both
 * paths copy into per-request metadata. sendData unpacks the raw bytes into a PSCIMessageRequest,
 * and each path rebuilds its own payload from it. Service sends can be rerouted per command
 * through RouterInfoCenter, and their retry timing comes from the caller's list or a default. HTTP
 * sends go through an injected IHttpDataSender when one is present, and otherwise through the
 * HttpCore queue.
 */
package tv.athena.revenue.hide;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.yy.mobile.framework.revenuesdk.RevenueConfigCenter;
import com.yy.mobile.framework.revenuesdk.baseapi.ProtocolType;
import com.yy.mobile.framework.revenuesdk.baseapi.data.IRevenueDataSender;
import com.yy.mobile.framework.revenuesdk.baseapi.data.RevenueDataParser;
import com.yy.mobile.framework.revenuesdk.baseapi.protocolbase.PSCIMessageRequest;
import com.yy.mobile.framework.revenuesdk.baseapi.protocolbase.PSCIMessageResponse;
import com.yy.mobile.framework.revenuesdk.baseapi.protocolbase.PSCIMessageSendRequest;
import com.yy.mobile.framework.revenuesdk.baseapi.router.RouterInfo;
import com.yy.mobile.framework.revenuesdk.baseapi.router.RouterInfoCenter;
import com.yy.mobile.framework.revenuesdk.baseapi.utils.MD5Utils;
import com.yy.mobile.framework.revenuesdk.httpapi.HttpCore;
import com.yy.mobile.framework.revenuesdk.httpapi.callback.HttpDataCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

import tv.athena.klog.api.KLog;
import tv.athena.revenue.api.IHttpDataSender;
import tv.athena.service.api.IByteArrayCusRetryCallback;
import tv.athena.service.api.IUnPack;
import tv.athena.service.api.ServiceFacade;
import tv.athena.service.api.ServiceFailResult;
import tv.athena.service.api.UnpackMessageResult;

public class RevenueDataSender implements IRevenueDataSender {

    /**
     * Only the HTTP path reads this: it is sent as the X-AuthType header and also passed to
     * HttpCore.
     */
    private int authType;
    private String serviceName;
    private String funcName;
    /**
     * Prefix of the HTTP request URL; the service path never reads it.
     */
    private String baseUrl;
    /**
     * Optional; when it is null, HTTP requests are queued through HttpCore instead.
     */
    private IHttpDataSender sender;
    /**
     * Selects the path in sendData; any value other than SERVICE or HTTP makes sendData only log.
     */
    private ProtocolType protocolType;
    private String subAppId;
    private String hdid;
    private String country;
    private String version;
    private String language;
    private String packageName;

    /**
     * The arguments come in a different order from the field declarations: identity strings first,
     * protocol settings last.
     */
    public RevenueDataSender(String hdid, String subAppId, String country, String language, String packageName, String version,
                      String serviceName, String funcName, String baseUrl,
                      int authType, ProtocolType protocolType, IHttpDataSender sender) {
        this.serviceName = serviceName;
        this.funcName = funcName;
        this.baseUrl = baseUrl;
        this.protocolType = protocolType;
        this.authType = authType;
        this.sender = sender;
        this.hdid = hdid;
        this.country = country;
        this.packageName = packageName;
        this.version = version;
        this.language = language;
        this.subAppId = subAppId;
    }

    /**
     * appId and seqId travel beside the payload: appId picks the config context and, for HTTP, the
     * URL, and both tag any error reported to the parser.
     */
    @Override
    public void sendData(int appId, String seqId, ArrayList<Integer> retrystrategy, byte[] data) {
        Log.e("DataSender", "sendData-----seq:" + seqId);
        if (protocolType == ProtocolType.SERVICE) {
            sendByService(appId, seqId, retrystrategy, data);
        } else if (protocolType == ProtocolType.HTTP) {
            sendByHttp(appId, subAppId, seqId, retrystrategy, data);
        }
    }

    /**
     * The body is rebuilt from only cmd, appId, version and the JSON message; traceId goes into
     * the metadata map instead.
     */
    private void sendByService(int appId, String seqId, ArrayList<Integer> retrystrategy, byte[] data) {
        final PSCIMessageRequest request = new PSCIMessageRequest(data);
        PSCIMessageSendRequest sendRequest = new PSCIMessageSendRequest(request.getCmd(), request.getAppId(), request.getVersion(), request.getJsonMsg());
        final byte[] revenueData = sendRequest.marshall();
        final int cmd = request.getCmd();
        String realServiceName = serviceName;
        String realFuncName = funcName;

        // If the context for appId is null, the request is dropped without calling onRequestError,
        // so no reply or error ever reaches the parser for this seqId.
        Context application = RevenueConfigCenter.getConfig(appId).getContext();
        if (application == null) {
            KLog.info("RevenueDataSender", "sendData error,application context==null");
            return;
        }

        // A routing entry for the command overrides the configured service and function names
        RouterInfo routerInfo = RouterInfoCenter.getRouterInfo(application, cmd);
        // The literal text "null" is treated like an empty name, so an entry holding stringified
        // nulls falls back to the configured names.
        if (routerInfo != null && !TextUtils.isEmpty(routerInfo.serviceName)
                && !routerInfo.serviceName.equals("null")
                && !TextUtils.isEmpty(routerInfo.functionName)
                && !routerInfo.functionName.equals("null")) {
            realServiceName = routerInfo.serviceName;
            realFuncName = routerInfo.functionName;
        }
        // Final copies are needed so the anonymous callback below can capture them.
        final String finalRealServiceName = realServiceName;
        final String finalRealFuncName = realFuncName;

        KLog.info("RevenueDataSender", "sendData,req:" + request.toString()
                + ",serviceName:" + serviceName
                + ",funcName:" + funcName
                + ",realServiceName:" + finalRealServiceName
                + ",realFuncName:" + finalRealFuncName);

        // Metadata sent alongside the bytes; subAppId is added only when it is non-empty, whereas
        // the HTTP path always sets X-SubAppid.
        Map<String, String> map = new HashMap<>();
        map.put("traceId", request.getTraceid());
        map.put("country", country);
        map.put("language", language);
        map.put("hdid", hdid);
        map.put("version", version);
        map.put("pakagename", packageName);
        if (!TextUtils.isEmpty(subAppId)) {
            map.put("subAppId", subAppId);
        }
        ServiceFacade.sendByteMessage("",
                finalRealServiceName,  /*服务名*/
                finalRealFuncName,  /*调用方法名称*/
                revenueData,  /*传入byte数组*/
                map,
                new IByteArrayCusRetryCallback() {

                    @NotNull
                    @Override
                    public IUnPack get() {
                        // The service layer calls this for an object to unpack the reply into, and
                        // gets a new RevenueResponseMessage each time.
                        return newMessage();
                    }

                    @NotNull
                    public RevenueResponseMessage newMessage() {
                        return new RevenueResponseMessage();
                    }

                    @Override
                    public void onMessageSuccess(UnpackMessageResult result) {
                        // Only result code 200 counts as success; any other code is reported as
                        // error -500 with the real code in the text, e.g. code 404 becomes (-500,
                        // "ResultCode = 404").
                        if (result.getResultCode() == 200) {
                            KLog.info("RevenueDataSender", "sendData success: serviceName = %s, funcName = %s,realServiceName = %s, realFuncName = %s, appId= %d, seq = %s",
                                    serviceName, funcName, finalRealServiceName, finalRealFuncName, appId, seqId);
                            // The cast relies on get() having supplied a RevenueResponseMessage as
                            // the unpack target.
                            RevenueDataParser.INSTANCE.parserRevenueResponseData((((RevenueResponseMessage) result.getMessage()).getData()));
                        } else {
                            RevenueDataParser.INSTANCE.onRequestError(appId, seqId, cmd, -500, "ResultCode = " + result.getResultCode());
                            KLog.error("RevenueDataSender", "sendData fail,  serviceName = %s, funcName = %s, realServiceName = %s, realFuncName = %s, reason = %s", null,
                                    new Object[]{serviceName, funcName, finalRealServiceName, finalRealFuncName, result.getDescption()});
                        }
                    }

                    @Override
                    public void onMessageFail(ServiceFailResult result, Exception exception) {
                        // Transport failures pass the service's own result code through, unlike
                        // the non-200 case above, which maps every code to -500.
                        RevenueDataParser.INSTANCE.onRequestError(appId, seqId, cmd, result.getResultCode(), result.getDescription());
                        KLog.error("RevenueDataSender", "sendData fail ,  serviceName = %s, funcName = %s, reason = %s", exception,
                                new Object[]{serviceName, funcName, result.getDescription()});
                    }

                    @NotNull
                    @Override
                    public Bundle getRetryStrategy() {
                        // Without a given strategy, retry three times with 5000 each
                        if (retrystrategy == null) {
                            Bundle bundle = new Bundle();
                            ArrayList<Integer> retryList = new ArrayList<>();
                            retryList.add(5000);
                            retryList.add(5000);
                            retryList.add(5000);
                            bundle.putIntegerArrayList("retrystrategy", retryList);
                            return bundle;
                        } else if (retrystrategy.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putIntegerArrayList("retrystrategy", retrystrategy);
                            return bundle;
                        } else {
                            return new Bundle();
                        }
                    }
                });
    }

    /**
     * The subAppId parameter shadows the field; sendData passes the field itself, so both hold the
     * same value here.
     */
    private void sendByHttp(int appId, String subAppId, String seqId, ArrayList<Integer> retrystrategy, byte[] data) {
        final PSCIMessageRequest request = new PSCIMessageRequest(data);

        // jsonMsg is parsed back into an object so that it nests as JSON in the body rather than
        // as an escaped string.
        JSONObject jsonObj = JSONObject.parseObject(request.getJsonMsg());
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("appId", request.getAppId());
        reqMap.put("cmd", request.getCmd());
        reqMap.put("version", request.getVersion());
        reqMap.put("jsonMsg", jsonObj);
        JSONObject js = new JSONObject(reqMap);
        // The signature is the MD5 of a fixed prefix followed by the body text; the data field
        // below is serialized again from the same object, so it has to match this text.
        String sign = MD5Utils.md5("turnover" + js.toString());
        // For example, baseUrl B, appId 10 and cmd 1020 give "B/api/10/1020?"; sign, data and
        // ticket travel in the form body, not in the query.
        String requestUrl = baseUrl + "/api/" + appId + "/" + request.getCmd() + "?";

        Map<String, String> formMap = new HashMap<>();
        formMap.put("sign", sign);
        formMap.put("data", js.toString());
        formMap.put("ticket", request.getTicket());

        Map<String, String> headMap = new HashMap<>();
        headMap.put("X-AuthType", authType + "");
        headMap.put("X-AppId", appId + "");
        // Concatenating with "" turns a null subAppId into the text "null".
        headMap.put("X-SubAppid", subAppId + "");
        headMap.put("traceid", request.getTraceid());
        headMap.put("country", country);
        headMap.put("language", language);
        headMap.put("hdid", hdid);
        headMap.put("version", version);
        headMap.put("pakagename", packageName);
        HttpDataCallBack httpDataCallBack = new HttpDataCallBack() {
            @Override
            public void onMessageSuccess(Object result) {
                // This tests the captured request bytes, which were already parsed above, not the
                // result.
                if (data != null) {
                    JSONObject responeObject = JSONObject.parseObject(result.toString());
                    int code = responeObject.getInteger("code");
                    Log.e("jdoe", "sendByHttpPost----onSuccess-----:" + "responeObject:" + responeObject.toJSONString());
                    PSCIMessageResponse response = new PSCIMessageResponse(result.toString().getBytes());
                    // Fields that the reply leaves at 0 are filled from the request, so the
                    // marshalled response carries the request's appId and cmd.
                    if (response.appId == 0) {
                        response.appId = appId;
                    }
                    if (response.cmd == 0) {
                        response.cmd = request.getCmd();
                        Log.e("jdoe", "response.cmd:" + response.cmd);
                    }
                    // As on the service path, only code 200 succeeds, and any other code is
                    // reported as -500.
                    if (code == 200) {
                        RevenueDataParser.INSTANCE.parserRevenueResponseData(response.marshall());
                    } else {
                        RevenueDataParser.INSTANCE.onRequestError(appId, seqId, request.getCmd(), -500, "ResultCode = " + code);
                        Log.e("jdoe", "sendByHttpPost----onRequestError-----:" + "code:" + code);
                    }
                }
            }

            @Override
            public void onMessageFail(Call call, Exception exception) {
                // Network failures carry no server code, so -500 is reported together with the
                // exception message.
                RevenueDataParser.INSTANCE.onRequestError(appId, seqId, request.getCmd(), -500, "onFailure = " + exception.getMessage());
                Log.e("jdoe", "sendByHttpPost-----onFailure-----:" + exception.getMessage());
            }
        };
        // An injected sender receives the URL, form and headers exactly as built; HttpCore gets
        // the identity values one by one instead and is never given headMap.
        if (sender != null) {
            sender.send(requestUrl, formMap, headMap, httpDataCallBack);
        } else {
            HttpCore.getInstance().enqueuePost(requestUrl, formMap, authType, appId, request.getTraceid(), country, language, hdid, version, packageName, httpDataCallBack);
        }
    }

}
