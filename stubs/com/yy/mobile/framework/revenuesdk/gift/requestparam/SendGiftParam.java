// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the parameters of
// sending a gift to one receiver.
package com.yy.mobile.framework.revenuesdk.gift.requestparam;

import java.util.ArrayList;
import java.util.List;

public class SendGiftParam {
    public int propsId;
    public int count;
    public long senderuid;
    public String sendernickname;
    public long recveruid;
    public String recvernickname;
    public long realRecveruid;
    public String realRecvernickname;
    public long sid;
    public long ssid;
    public String expand;
    public boolean isAutoBuy;
    public int channelId;
    public List<Integer> retry = new ArrayList<>();

    @Override
    public String toString() {
        return "SendGiftParam{propsId=" + propsId + ", count=" + count + ", senderuid=" + senderuid
                + ", recveruid=" + recveruid + ", sid=" + sid + ", channelId=" + channelId
                + ", isAutoBuy=" + isAutoBuy + ", expand='" + expand + "'}";
    }

    public static final class SendGiftParamBuilder {
        private final SendGiftParam param = new SendGiftParam();

        public static SendGiftParamBuilder aSendGiftParam() { return new SendGiftParamBuilder(); }
        public SendGiftParamBuilder setPropsId(int v) { param.propsId = v; return this; }
        public SendGiftParamBuilder setCount(int v) { param.count = v; return this; }
        public SendGiftParamBuilder setSenderuid(long v) { param.senderuid = v; return this; }
        public SendGiftParamBuilder setSendernickname(String v) { param.sendernickname = v; return this; }
        public SendGiftParamBuilder setRecveruid(long v) { param.recveruid = v; return this; }
        public SendGiftParamBuilder setRecvernickname(String v) { param.recvernickname = v; return this; }
        public SendGiftParamBuilder setRealRecveruid(long v) { param.realRecveruid = v; return this; }
        public SendGiftParamBuilder setRealRecvernickname(String v) { param.realRecvernickname = v; return this; }
        public SendGiftParamBuilder setSid(long v) { param.sid = v; return this; }
        public SendGiftParamBuilder setSsid(long v) { param.ssid = v; return this; }
        public SendGiftParamBuilder setExpand(String v) { param.expand = v; return this; }
        public SendGiftParamBuilder setIsAutoBuy(boolean v) { param.isAutoBuy = v; return this; }
        public SendGiftParamBuilder setChannelId(int v) { param.channelId = v; return this; }
        public SendGiftParamBuilder setRetry(List<Integer> v) { param.retry = v; return this; }
        public SendGiftParam build() { return param; }
    }
}
