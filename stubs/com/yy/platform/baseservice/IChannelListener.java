// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the listeners a channel calls (none is ever called with a push: no unicast or broadcast arrives).
package com.yy.platform.baseservice;

import java.util.Map;

public interface IChannelListener {

    interface ITokenProvider {
        byte[] getToken(long uid);
    }

    interface IChannelStatusNotify {
        void onStatus(int status);
    }

    interface IServiceUnicastNotify {
        void onUnicast(long sequence, String serverName, String context, String traceId, byte[] data);
    }

    interface IServiceBroadcastNotify {
        void onBroadCast(long sequence, long uid, long cid, String context, String uri, String traceId, byte[] data);
    }

    interface IServiceStrGroupBroadcastNotify {
        void onBroadCastFromStrGroup(long sequence, String groupStr, String context, String groupId, String traceId, byte[] content);
    }

    interface IForceUnBindNotify {
        void onForceOut(long reason, int sdkcode, String srvResCode);
    }

    interface IServiceHiidoMetricsStatisApi {
        void reportCount(int scode, String uri, String countName, long count);

        void reportCount(int scode, String uri, String countName, long count, int times);

        void reportReturnCode(int scode, String uri, long timeConsumption, String code);

        void reportStatisticContentTemporary(String act, Map<String, Integer> intFields,
                                             Map<String, Long> longFields, Map<String, String> stringFields);
    }

    interface IReportPktApi {
        void reportPktError(int errCode, String service, String uri);
    }
}
