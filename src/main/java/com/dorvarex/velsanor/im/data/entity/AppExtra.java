/*
 * Models the extra JSON attached to IM messages as a client part and a server part, each a nested
 * bean, and converts between that object and its JSON text. parse turns a string into an AppExtra
 * and yields null on any failure, logging the input. getExtraType builds on parse to read the
 * client message type, falling back to -1. getDefaultAppExtra serializes an instance whose two
 * parts are freshly built beans, so its output carries their starting field values. The server
 * part holds paid-video and text-order records whose fields also carry Room column names.
 */
package com.dorvarex.velsanor.im.data.entity;

import androidx.room.ColumnInfo;

import com.dorvarex.velsanor.framework.util.DontProguardClass;
import com.dorvarex.velsanor.framework.util.JsonUtils;
import com.google.gson.annotations.SerializedName;
import com.yy.spf.proto.nano.SpfImdock;

import tv.athena.klog.api.KLog;

@DontProguardClass
public class AppExtra {
    /**
     * Log tag used by parse when it reports a failed conversion.
     */
    public static final String TAG = "AppExtra";


    /**
     * Neither part is created by the constructor, so both are null until a setter or parse fills
     * them, and readers must check for null as getExtraType does.
     */
    private ClientExtendJsonBean clientExtendJson;
    private ServerExtendJsonBean serverExtendJson;

    public ClientExtendJsonBean getClientExtendJson() {
        return clientExtendJson;
    }

    public void setClientExtendJson(ClientExtendJsonBean clientExtendJson) {
        this.clientExtendJson = clientExtendJson;
    }

    public ServerExtendJsonBean getServerExtendJson() {
        return serverExtendJson;
    }

    public void setServerExtendJson(ServerExtendJsonBean serverExtendJson) {
        this.serverExtendJson = serverExtendJson;
    }

    /**
     * Any exception from JsonUtils.fromJson is caught, logged together with the full input string,
     * and turned into a null result, so callers get null rather than an exception.
     */
    public static AppExtra parse(String json) {
        try {
            return JsonUtils.fromJson(json, AppExtra.class);
        } catch (Exception e) {
            KLog.e(TAG, "json" + json + "error:" + e.toString());
            return null;
        }
    }

    /**
     * Returns -1 both when the JSON can't be parsed and when it has no client part; otherwise it
     * returns the stored type, so {"clientExtendJson":{"clientMessageType":3}} gives 3.
     */
    public static int getExtraType(String json) {
        AppExtra extra = parse(json);
        if (extra == null || extra.clientExtendJson == null) {
            return -1;
        }
        return extra.clientExtendJson.clientMessageType;
    }

    public static String toJson(AppExtra extra) {
        return JsonUtils.toJson(extra);
    }

    /**
     * Both parts are set to new beans before serializing, so the result holds a client object with
     * its starting values, such as isOfficialSend and isInterceptBySendTimes as the text "false".
     */
    public static String getDefaultAppExtra() {
        AppExtra appExtra = new AppExtra();
        appExtra.setClientExtendJson(new ClientExtendJsonBean());
        appExtra.setServerExtendJson(new ServerExtendJsonBean());
        return toJson(appExtra);
    }

    @DontProguardClass
    public static class ServerExtendJsonBean {
        PaidVideoRecordData paidVideoRecordData;
        ImTextOrderData imTextOrderData;

        public ImTextOrderData getImTextOrderData() {
            return imTextOrderData;
        }

        public void setImTextOrderData(ImTextOrderData imTextOrderData) {
            this.imTextOrderData = imTextOrderData;
        }

        public PaidVideoRecordData getPaidVideoRecordData() {
            return paidVideoRecordData;
        }

        public void setPaidVideoRecordData(PaidVideoRecordData paidVideoRecordData) {
            this.paidVideoRecordData = paidVideoRecordData;
        }
    }

    @DontProguardClass
    public static class PaidVideoRecordData {
        @ColumnInfo(name = "videoMsgRecordId")
        public long videoMsgRecordId;
        @ColumnInfo(name = "videoPaidToast")
        public String videoPaidToast;
        @ColumnInfo(name = "needShowVideoPaidFlag")
        public boolean needShowVideoPaidFlag = false;

        @Override
        public String toString() {
            return "PaidVideoRecordData{" +
                    "videoPaidToast='" + videoPaidToast + '\'' +
                    ", needShowVideoPaidFlag=" + needShowVideoPaidFlag +
                    ", videoMsgRecordId=" + videoMsgRecordId +
                    '}';
        }
    }

    @DontProguardClass
    public static class ImTextOrderData {
        /**
         * Room stores these fields under column names with a textOrder prefix, so recordId is
         * stored as textOrderRecordId; the column follows the annotation, not the Java field name.
         */
        @ColumnInfo(name = "textOrderRecordId")
        public long recordId;
        @ColumnInfo(name = "textOrderInsertTime")
        public long insertTime;
        @ColumnInfo(name = "textOrderExpireTime")
        public long expireTime;
        @ColumnInfo(name = "textOrderCoinNum")
        public long coinNum;
        /**
         * Starts as TYPE_NO_NEED_RECIEVE (4) from GiftType, so an order whose status was never set
         * reads as having nothing to receive.
         */
        @ColumnInfo(name = "textOrderGiftStaus")
        public int giftStaus = GiftType.TYPE_NO_NEED_RECIEVE;

        @Override
        public String toString() {
            return "ImTextOrderData{" +
                    "recordId=" + recordId +
                    ", insertTime=" + insertTime +
                    ", expireTime=" + expireTime +
                    ", coinNum=" + coinNum +
                    ", giftStaus=" + giftStaus +
                    '}';
        }

        /**
         * Copies only recordId, the given sender and insertTime (as recordTimestamp) into the
         * protobuf message; expireTime, coinNum and giftStaus are not carried over.
         */
        public SpfImdock.ImChatIncomeReceiveInfo convertImChatIncomeReceiveInfo(long sender) {
            SpfImdock.ImChatIncomeReceiveInfo info = new SpfImdock.ImChatIncomeReceiveInfo();
            info.recordId = recordId;
            info.sender = sender;
            info.recordTimestamp = insertTime;
            return info;
        }
    }

    @DontProguardClass
    public static class ClientExtendJsonBean {
        /**
         * 前端client落盘的开关
         * true：将不会在前端落盘，前端也不会显示
         * false:将在前端落盘，前端也显示
         */
        @SerializedName("blockSend2StrangerMale")
        private boolean blockSend2StrangerMale;

        /**
         * 免费消息会增加亲密值的toast提示
         */
        @SerializedName("isFreeMsgAddIntimateValue")
        private boolean isFreeMsgAddIntimateValue = false;

        @SerializedName("clientMessageType")
        private int clientMessageType;

        @SerializedName("sourceType")
        private int sourceType;

        /**
         * 对方回复之前连续发消息条数
         */
        @SerializedName("receiverNotReplyMsgNum")
        private int receiverNotReplyMsgNum;
        @SerializedName("hasPlay")
        private boolean hasPlay;

        @SerializedName("isFromTopic")
        private boolean isFromTopic;

        /**
         * The JSON key starts with an upper-case S, unlike the field name, so only the annotation
         * ties them together; changing the key text stops existing extras from filling this field.
         */
        @SerializedName("SystemMsgTriggerType")
        private int systemMsgTriggerType;

        /**
         * Held as a String rather than a boolean, so callers compare text; a new instance starts
         * with the text "false".
         */
        @SerializedName("isOfficialSend")
        private String isOfficialSend = "false";

        /**
         * 聊天是否被拦截
         */
        @SerializedName("isInterceptBySendTimes")
        private String isInterceptBySendTimes = "false";

        /**
         * 特权NPC重逢卡-判断是不是该NPC
         * true为是
         */
        @SerializedName("isSpecialFate")
        private boolean isSpecialFate;

        /**
         * 上次聊天记录的时间
         */
        @SerializedName("chatRecordLastMsgTime")
        private long chatRecordLastMsgTime;

        /**
         * 第几次心动 暗号的具体value
         */
        @SerializedName("round")
        private Integer round;

        /**
         * 跳转的短链列表
         */
        @SerializedName("jumpSchemeList")
        private String jumpSchemeList;

        @SerializedName("pcid")
        private String pcid;

        public String getPcid() {
            return pcid;
        }

        public void setPcid(String pcid) {
            this.pcid = pcid;
        }

        public int getReceiverNotReplyMsgNum() {
            return receiverNotReplyMsgNum;
        }

        public void setReceiverNotReplyMsgNum(int receiverNotReplyMsgNum) {
            this.receiverNotReplyMsgNum = receiverNotReplyMsgNum;
        }

        public int getClientMessageType() {
            return clientMessageType;
        }

        public void setClientMessageType(int clientMessageType) {
            this.clientMessageType = clientMessageType;
        }

        public String getJumpSchemeList() {
            return jumpSchemeList;
        }

        public void setJumpSchemeList(String jumpSchemeList) {
            this.jumpSchemeList = jumpSchemeList;
        }

        public String getIsOfficialSend() {
            return isOfficialSend;
        }

        public void setIsOfficialSend(String isOfficialSend) {
            this.isOfficialSend = isOfficialSend;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public boolean isHasPlay() {
            return hasPlay;
        }

        public void setHasPlay(boolean hasPlay) {
            this.hasPlay = hasPlay;
        }

        public boolean isBlockSend2StrangerMale() {
            return blockSend2StrangerMale;
        }

        public void setBlockSend2StrangerMale(boolean blockSend2StrangerMale) {
            this.blockSend2StrangerMale = blockSend2StrangerMale;
        }

        public boolean isFromTopic() {
            return isFromTopic;
        }

        public void setFromTopic(boolean fromTopic) {
            isFromTopic = fromTopic;
        }

        public int getSystemMsgTriggerType() {
            return systemMsgTriggerType;
        }

        public void setSystemMsgTriggerType(int systemMsgTriggerType) {
            this.systemMsgTriggerType = systemMsgTriggerType;
        }

        public String getIsInterceptBySendTimes() {
            return isInterceptBySendTimes;
        }

        public void setIsInterceptBySendTimes(String isInterceptBySendTimes) {
            this.isInterceptBySendTimes = isInterceptBySendTimes;
        }

        public boolean isSpecialFate() {
            return isSpecialFate;
        }

        public void setSpecialFate(boolean specialFate) {
            isSpecialFate = specialFate;
        }

        public long getChatRecordLastMsgTime() {
            return chatRecordLastMsgTime;
        }

        public void setChatRecordLastMsgTime(long chatRecordLastMsgTime) {
            this.chatRecordLastMsgTime = chatRecordLastMsgTime;
        }

        public void setRound(Integer round) {
            this.round = round;
        }

        /**
         * A round that was never set stays null and is reported as 0, which also keeps the
         * unboxing of a null Integer from throwing.
         */
        public int getRound(){
            return round == null ? 0 : round;
        }
    }
}
