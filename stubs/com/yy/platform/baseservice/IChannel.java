// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the channel that requests go through.
package com.yy.platform.baseservice;

import android.os.Bundle;

import com.yy.platform.baseservice.task.BindTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask;
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.baseservice.task.UnBindTask;
import com.yy.platform.baseservice.utils.UserGroupType;
import com.yy.platform.baseservice.utils.UserGroupTypeString;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface IChannel {

    int bind(long uid, int tokenType, IChannelListener.ITokenProvider tokenProvider,
             IRPCChannel.RPCCallback<BindTask.ResponseParam> callback);

    int unBind(IRPCChannel.RPCCallback<UnBindTask.ResponseParam> callback);

    int rpcCall(RPCTask.RequestParam param, Bundle options, IRPCChannel.RPCCallback<RPCTask.ResponseParam> callback);

    int rpcCall(RPCTask.RequestParam param, Bundle options, Object extra, IRPCChannel.RPCCallbackWithTrace callback);

    int subscribeBroadcast(ArrayList<UserGroupType> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback);

    int unSubscribeBroadcast(ArrayList<UserGroupType> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> callback);

    int subscribeStrBroadcast(Set<UserGroupTypeString> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback);

    int unSubscribeStrBroadcast(Set<UserGroupTypeString> groups, IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> callback);

    void setForceUnBindListener(IChannelListener.IForceUnBindNotify listener);

    void registUnicastListener(IChannelListener.IServiceUnicastNotify listener);

    void unregistUnicastListener(IChannelListener.IServiceUnicastNotify listener);

    void registBroadcastListener(IChannelListener.IServiceBroadcastNotify listener);

    void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener);

    void unregistBroadcastListener(IChannelListener.IServiceBroadcastNotify listener);

    void unregistBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify listener);

    void setHiidoMetricsApi(String name, IChannelListener.IServiceHiidoMetricsStatisApi api);

    void setReportPktApi(IChannelListener.IReportPktApi api);

    void setDefaultHeaders(Map<String, String> headers);

    void setDefaultRouteArgs(Map<String, String> routeArgs);

    int getNetOptimizeSwitch();

    long getServerTimeStampDiff();
}
