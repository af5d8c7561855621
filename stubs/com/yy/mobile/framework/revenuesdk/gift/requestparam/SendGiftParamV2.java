// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the parameters of
// sending a gift to several receivers.
package com.yy.mobile.framework.revenuesdk.gift.requestparam;

import java.util.ArrayList;
import java.util.List;

public class SendGiftParamV2 {
    public int propsId;
    public int count;
    public long senderuid;
    public String sendernickname;
    public long sid;
    public long ssid;
    public String expand;
    public boolean isAutoBuy;
    public int channelId;
    public List<Integer> retry = new ArrayList<>();
    public List<TargetUser> targetUsers = new ArrayList<>();

    @Override
    public String toString() {
        return "SendGiftParamV2{propsId=" + propsId + ", count=" + count + ", senderuid=" + senderuid
                + ", targetUsers=" + targetUsers + ", sid=" + sid + ", channelId=" + channelId
                + ", isAutoBuy=" + isAutoBuy + ", expand='" + expand + "'}";
    }

    /** One receiver of a gift. */
    public static class TargetUser {
        public long uid;
        public String realUid;
        public String nickName;
        public String realNickName;

        public TargetUser(long uid, String realUid, String nickName, String realNickName) {
            this.uid = uid;
            this.realUid = realUid;
            this.nickName = nickName;
            this.realNickName = realNickName;
        }

        @Override
        public String toString() {
            return "TargetUser{uid=" + uid + ", nickName='" + nickName + "'}";
        }
    }

    public static final class SendGiftParamV2Builder {
        private final SendGiftParamV2 param = new SendGiftParamV2();

        public static SendGiftParamV2Builder aSendGiftParam() { return new SendGiftParamV2Builder(); }
        public SendGiftParamV2Builder setPropsId(int v) { param.propsId = v; return this; }
        public SendGiftParamV2Builder setCount(int v) { param.count = v; return this; }
        public SendGiftParamV2Builder setSenderuid(long v) { param.senderuid = v; return this; }
        public SendGiftParamV2Builder setSendernickname(String v) { param.sendernickname = v; return this; }
        public SendGiftParamV2Builder setSid(long v) { param.sid = v; return this; }
        public SendGiftParamV2Builder setSsid(long v) { param.ssid = v; return this; }
        public SendGiftParamV2Builder setExpand(String v) { param.expand = v; return this; }
        public SendGiftParamV2Builder setIsAutoBuy(boolean v) { param.isAutoBuy = v; return this; }
        public SendGiftParamV2Builder setChannelId(int v) { param.channelId = v; return this; }
        public SendGiftParamV2Builder setTargetUsers(List<TargetUser> v) { param.targetUsers = v; return this; }
        public SendGiftParamV2Builder setRetry(List<Integer> v) { param.retry = v; return this; }
        public SendGiftParamV2 build() { return param; }
    }
}
