/*
 * Carries one gift combo hit as a SlyMessage: which gift and how many, the channel used, the
 * sender, the receiver and the real receiver, the running combo count and whether this hit ends
 * the combo. Price, coin value, type, icon, name, a JSON description and the target users come
 * with it. Every field is public and mutable, and nothing is validated. Only targetUsers starts
 * non-null, as an empty list, so the other object fields may be null until a caller sets them.
 */
package com.dorvarex.velsanor.revenue.api.gift;

import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.athena.core.sly.SlyMessage;

/**
 * 礼物连击事件
 */

public class ComboHitEvent implements SlyMessage {


    //礼物id
    public int propsId;

    //赠送数量
    public int count;

    //使用渠道
    public int usedChannel;

    //扩展字段
    public String expend;

    //发送者
    public long senderuid;
    /**
     * Sender display name, paired with senderuid above.
     */
    public String sendernickname;

    //礼物接收者
    public String recvernickname;

    public long recveruid;

    //真实的接受者
    public long realRecveruid;
    /**
     * Display name for realRecveruid, kept apart from recvernickname.
     */
    public String realRecvernickname;

    //连击的次数
    public long comboHits;

    //是否是最后一个礼物连击 true：是 false：否
    public boolean isFinish;

    //礼物价值点数
    public long price;
    //类型
    public int type;
    //礼物金币数量
    public long coin;

    //目标对象
    public List<SendGiftParamV2.TargetUser> targetUsers = new ArrayList<>();

    public boolean startSendGift;
    public String propsUrl;   //礼物图标地址　
    public String propsName; //礼物名字
    public JSONObject desc;

    @Override
    public String toString() {
        // Lists every field except startSendGift. Strings are shown in quotes, so a null prints as
        // 'null'.
        return "ComboHitEvent{" +
                "propsId=" + propsId +
                ", count=" + count +
                ", usedChannel=" + usedChannel +
                ", senderuid=" + senderuid +
                ", sendernickname='" + sendernickname + '\'' +
                ", recveruid=" + recveruid +
                ", recvernickname='" + recvernickname + '\'' +
                ", realRecveruid=" + realRecveruid +
                ", realRecvernickname='" + realRecvernickname + '\'' +
                ", comboHits=" + comboHits +
                ", isFinish=" + isFinish +
                ", type=" + type +
                ", price=" + price +
                ", coin=" + coin +
                ", targetUsers=" + targetUsers +
                ", propsUrl='" + propsUrl + '\'' +
                ", propsName='" + propsName + '\'' +
                ", expend='" + expend + '\'' +
                ", desc=" + desc +
                '}';
    }
}
