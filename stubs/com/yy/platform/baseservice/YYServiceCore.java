// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// every request is answered at once with success (server code 200) and an empty answer, and each is
// logged with its server and function. The empty answer is well formed: of the type the app merges the
// reply into (found from the app's callback), its nested messages present and empty, and the one list
// a first-commit reader takes an entry from without looking (a mission's progress) holds one entry
// with nothing done (see fill); raw-byte requests get an empty payload. As the SDK does, every answer
// is handed to the main thread (the app's callbacks set LiveData values) and comes after rpcCall has
// returned, as a network answer does. Binding and subscriptions succeed; no unicast or broadcast arrives.
// Requests to the login servers (UdbApp.*) are answered by the login server stand-in (loginlite/server).
package com.yy.platform.baseservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.platform.baseservice.profile.ServiceProfileFactory;
import com.yy.platform.baseservice.task.BindTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.baseservice.task.UnBindTask;
import com.yy.platform.baseservice.utils.UserGroupType;
import com.yy.platform.baseservice.utils.UserGroupTypeString;
import com.yy.platform.loginlite.server.LoginServer;
import com.yy.spf.proto.nano.SpfMission;
import com.google.protobuf.nano.MessageNano;

import tv.athena.service.api.IMessageCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class YYServiceCore implements IChannel {

    private static final String TAG = "YYServiceCore";

    /** Channel status numbers as the app reads them (ConnectStatus). */
    private static final int STATUS_CONNECTED = 3;
    private static final int STATUS_BINDED = 6;

    private static final YYServiceCore INSTANCE = new YYServiceCore();

    /** Every request sent, "server/function", oldest first. */
    private final CopyOnWriteArrayList<String> requests = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IChannelListener.IServiceUnicastNotify> unicastListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IChannelListener.IServiceBroadcastNotify> broadcastListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IChannelListener.IServiceStrGroupBroadcastNotify> strBroadcastListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger requestIds = new AtomicInteger();
    private final Map<String, String> defaultHeaders = new HashMap<>();
    private final Map<String, String> defaultRouteArgs = new HashMap<>();
    private IChannelListener.IChannelStatusNotify statusNotify;
    private IChannelListener.IForceUnBindNotify forceUnBindListener;
    private long boundUid;

    private YYServiceCore() {
    }

    public static YYServiceCore getInstance() {
        return INSTANCE;
    }

    public static IChannel init(Context context, long appId, String areaCode, ServiceProfileFactory factory,
                                IChannelListener.IChannelStatusNotify statusNotify) {
        Log.i(TAG, "init appId=" + appId + " areaCode=" + areaCode);
        INSTANCE.statusNotify = statusNotify;
        LoginServer.attach(context);
        INSTANCE.notifyStatus(STATUS_CONNECTED);
        return INSTANCE;
    }

    /** The requests sent so far, as "server/function". */
    public java.util.List<String> getRequests() {
        return new ArrayList<>(requests);
    }


    private void notifyStatus(int status) {
        if (statusNotify != null) {
            statusNotify.onStatus(status);
        }
    }

    private int log(String serverName, String funcName) {
        requests.add(serverName + "/" + funcName);
        int id = requestIds.incrementAndGet();
        Log.i(TAG, "request #" + id + " server=" + serverName + " function=" + funcName);
        return id;
    }

    private static RPCTask.ResponseParam answerTo(RPCTask.RequestParam param) {
        RPCTask.ResponseParam response = new RPCTask.ResponseParam();
        if (LoginServer.serves(param.mServerName)) {
            try {
                byte[] answer = LoginServer.answer(param.mServerName, param.mFuncName, param.mRequestData);
                if (answer != null) response.mResponseData = answer;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                Log.w(TAG, "login request " + param.mFuncName + " cannot be read", e);
            }
        }
        response.mBusinessContext = param.mContext == null ? "" : param.mContext;
        response.mResCode = ConstCode.SrvResCode.SUCCESS;
        response.mResMsg = "success";
        response.mServerName = param.mServerName == null ? "" : param.mServerName;
        response.mFuncName = param.mFuncName == null ? "" : param.mFuncName;
        response.mProtoType = param.mProtoType == null ? "" : param.mProtoType;
        response.mTraceId = param.mTraceId == null ? "" : param.mTraceId;
        return response;
    }

    /**
     * A new instance of the answer type the app expects for a request, found from the callback it
     * hands to rpcCall: the app's RPC callback (tv.athena's MessageRpcCallback) holds the
     * IMessageCallback whose get() makes the empty answer the reply is merged into. A callback that
     * wraps another (a test's) is looked through. Null for raw-byte requests (no message type).
     */
    private static MessageNano emptyAnswerFor(Object callback) {
        for (Class<?> type = callback.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(callback);
                    if (value instanceof IMessageCallback) {
                        return ((IMessageCallback<?>) value).get().getClass().getDeclaredConstructor().newInstance();
                    }
                    if (value instanceof IRPCChannel.RPCCallback && value != callback) return emptyAnswerFor(value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no answer type for " + callback, e);
                }
            }
        }
        return null;
    }

    /**
     * Makes [message] well formed and empty: each nested message is present (and, in turn, filled),
     * except one whose type is already on the path above it ([path]), which could never end. Scalars,
     * strings and lists stay empty, maps absent (a map is sent as its entries: the wire has no empty
     * map; the app's readers take an absent map as empty). The one exception is a list a first-commit
     * reader takes its first entry from without looking: a mission's progress
     * (missionDetailProgressMsgList[0], CompleteProgressBar) holds one entry, the user's progress with
     * nothing done (score 0).
     */
    private static MessageNano fill(MessageNano message, java.util.List<Class<?>> path) {
        path.add(message.getClass());
        if (message instanceof SpfMission.MissionProgressMsg) {
            ((SpfMission.MissionProgressMsg) message).missionDetailProgressMsgList =
                    new SpfMission.MissionDetailProgressMsg[] {(SpfMission.MissionDetailProgressMsg) fill(new SpfMission.MissionDetailProgressMsg(), path)};
        }
        for (Field field : message.getClass().getFields()) {
            Class<?> type = field.getType();
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                if (MessageNano.class.isAssignableFrom(type) && !path.contains(type)) {
                    field.set(message, fill((MessageNano) type.getDeclaredConstructor().newInstance(), path));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot fill " + field, e);
            }
        }
        path.remove(path.size() - 1);
        return message;
    }

    @Override
    public int bind(long uid, int tokenType, IChannelListener.ITokenProvider tokenProvider,
                    IRPCChannel.RPCCallback<BindTask.ResponseParam> callback) {
        int id = log("bind", String.valueOf(uid));
        boundUid = uid;
        BindTask.ResponseParam response = new BindTask.ResponseParam();
        response.mResCode = ConstCode.SrvResCode.SUCCESS;
        response.mResMsg = "success";
        if (callback != null) callback.onSuccess(id, response);
        notifyStatus(STATUS_BINDED);
        return id;
    }

    @Override
    public int unBind(IRPCChannel.RPCCallback<UnBindTask.ResponseParam> callback) {
        int id = log("unbind", String.valueOf(boundUid));
        boundUid = 0;
        UnBindTask.ResponseParam response = new UnBindTask.ResponseParam();
        response.mResCode = ConstCode.SrvResCode.SUCCESS;
        response.mResMsg = "success";
        if (callback != null) callback.onSuccess(id, response);
        notifyStatus(STATUS_CONNECTED);
        return id;
    }

    @Override
    public int rpcCall(RPCTask.RequestParam param, Bundle options, IRPCChannel.RPCCallback<RPCTask.ResponseParam> callback) {
        int id = log(param.mServerName, param.mFuncName);
        if (callback == null) return id;
        RPCTask.ResponseParam response = answerTo(param);
        MessageNano answer = LoginServer.serves(param.mServerName) ? null : emptyAnswerFor(callback);
        if (answer != null) response.mResponseData = MessageNano.toByteArray(fill(answer, new ArrayList<>()));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(id, response));
        return id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int rpcCall(RPCTask.RequestParam param, Bundle options, Object extra, IRPCChannel.RPCCallbackWithTrace callback) {
        int id = log(param.mServerName, param.mFuncName);
        RPCTask.ResponseParam response = answerTo(param);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(id, param.mTraceId == null ? "" : param.mTraceId, response));
        return id;
    }

    private <T> int subscribe(String what, int count, IRPCChannel.RPCCallback<T> callback, T response) {
        int id = log(what, count + " groups");
        if (callback != null) callback.onSuccess(id, response);
        return id;
    }

    private static BroadSubOrUnSubTask.ResponseParam subAnswer() {
        BroadSubOrUnSubTask.ResponseParam response = new BroadSubOrUnSubTask.ResponseParam();
        response.mResCode = ConstCode.SrvResCode.SUCCESS;
        return response;
    }

    private static BroadSubOrUnSubTaskV2.ResponseParam strSubAnswer() {
        BroadSubOrUnSubTaskV2.ResponseParam response = new BroadSubOrUnSubTaskV2.ResponseParam();
        response.mResCode = ConstCode.SrvResCode.SUCCESS;
        return response;
    }

    @Override
    public int subscribeBroadcast(ArrayList<UserGroupType> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback) {
        return subscribe("subscribeBroadcast", groups.size(), callback, subAnswer());
    }

    @Override
    public int unSubscribeBroadcast(ArrayList<UserGroupType> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback) {
        return subscribe("unSubscribeBroadcast", groups.size(), callback, subAnswer());
    }

    @Override
    public int subscribeStrBroadcast(Set<UserGroupTypeString> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback) {
        return subscribe("subscribeStrBroadcast", groups.size(), callback, strSubAnswer());
    }

    @Override
    public int unSubscribeStrBroadcast(Set<UserGroupTypeString> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback) {
        return subscribe("unSubscribeStrBroadcast", groups.size(), callback, strSubAnswer());
    }

    @Override
    public void setForceUnBindListener(IChannelListener.IForceUnBindNotify listener) {
        forceUnBindListener = listener;
    }

    @Override
    public void registUnicastListener(IChannelListener.IServiceUnicastNotify listener) {
        unicastListeners.addIfAbsent(listener);
    }

    @Override
    public void unregistUnicastListener(IChannelListener.IServiceUnicastNotify listener) {
        unicastListeners.remove(listener);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceBroadcastNotify listener) {
        broadcastListeners.addIfAbsent(listener);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener) {
        strBroadcastListeners.addIfAbsent(listener);
    }

    @Override
    public void unregistBroadcastListener(IChannelListener.IServiceBroadcastNotify listener) {
        broadcastListeners.remove(listener);
    }

    @Override
    public void unregistBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener) {
        strBroadcastListeners.remove(listener);
    }

    /** The unicast listeners registered (a test may hand one a unicast itself). */
    public java.util.List<IChannelListener.IServiceUnicastNotify> getUnicastListeners() {
        return new ArrayList<>(unicastListeners);
    }

    @Override
    public void setHiidoMetricsApi(String name, IChannelListener.IServiceHiidoMetricsStatisApi api) {
    }

    @Override
    public void setReportPktApi(IChannelListener.IReportPktApi api) {
    }

    @Override
    public void setDefaultHeaders(Map<String, String> headers) {
        defaultHeaders.clear();
        defaultHeaders.putAll(headers);
    }

    @Override
    public void setDefaultRouteArgs(Map<String, String> routeArgs) {
        defaultRouteArgs.clear();
        defaultRouteArgs.putAll(routeArgs);
    }

    @Override
    public int getNetOptimizeSwitch() {
        return 0;
    }

    @Override
    public long getServerTimeStampDiff() {
        return 0;
    }
}
