/*
 * Converts message fields to and from the strings Room stores: structured values such as gifts,
 * invites, VIP level, medals, highlights and notice users go through JsonUtil as JSON, while
 * MsgType and MsgStatus map to their value strings. Each to/from pair must stay inverse so a saved
 * row reads back equal. The nullable pairs map null to null, and the VIP and guard readers also
 * treat an empty string as absent.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.TypeConverter
import com.dorvarex.velsanor.framework.util.JsonUtil
import com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.GuardInviteInfo
import com.dorvarex.velsanor.im.data.entity.info.HighLightInfoBody
import com.dorvarex.velsanor.im.data.entity.info.MedalInfo
import com.dorvarex.velsanor.im.data.entity.info.VipLevelInfo
import kotlin.jvm.JvmStatic

/**
 * Room 数据类型的转换
 *
 */
object MsgTypeConverts {

    /**
     * values() returns a new array copy on each call, so the copy is cached once instead of per
     * converted row. PUBLICATION means no locking.
     */
    private val msgTypeValues by lazy(LazyThreadSafetyMode.PUBLICATION) { MsgType.values() }
    private val msgStatusValues by lazy(LazyThreadSafetyMode.PUBLICATION) { MsgStatus.values() }

    /**
     * The element class is passed explicitly because a list's generic type is erased at runtime.
     */
    @TypeConverter
    fun toHightLightList(value: String): List<HighLightInfoBody> {
        return JsonUtil.parseJsonList(value, HighLightInfoBody::class.java)
    }

    @TypeConverter
    fun fromHightLightList(list: List<HighLightInfoBody>): String {
        return JsonUtil.toJson(list)
    }

    /**
     * Non-null in and out: there is no null or empty check, so the stored string goes straight to
     * the parser.
     */
    @TypeConverter
    fun toIMGiftInfo(value: String): IMGiftInfo {
        return JsonUtil.parseJsonObject(value, IMGiftInfo::class.java)
    }

    @TypeConverter
    fun fromIMGiftInfo(info: IMGiftInfo): String {
        return JsonUtil.toJson(info)
    }

    @TypeConverter
    fun toGiftInviteInfo(value: String): GiftInviteInfo {
        return JsonUtil.parseJsonObject(value, GiftInviteInfo::class.java)
    }

    @TypeConverter
    fun fromGiftInviteInfo(giftInviteInfo: GiftInviteInfo): String {
        return JsonUtil.toJson(giftInviteInfo)
    }


    /**
     * Null and empty both read as no VIP info; "" returns null without calling the parser, while
     * the writer stores null, never an empty string.
     */
    @TypeConverter
    fun toVipLevelInfo(value: String?): VipLevelInfo? {
        return if (value == null || value.isEmpty()) null else JsonUtil.parseJsonObject(
            value,
            VipLevelInfo::class.java
        )
    }

    @TypeConverter
    fun fromVipLevelInfo(vipLevelInfo: VipLevelInfo?): String? {
        return if (vipLevelInfo == null) null else JsonUtil.toJson(vipLevelInfo)
    }


    @TypeConverter
    fun toIMGiftInfoList(value: String): List<IMGiftInfo> {
        return JsonUtil.parseJsonList(value, IMGiftInfo::class.java)
    }

    @TypeConverter
    fun fromIMGiftInfoList(list: List<IMGiftInfo>): String {
        return JsonUtil.toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun toMsgType(msgType: String?): MsgType? {
        // A linear scan over the cached values; a null or unrecognized string matches no entry and
        // yields a null type rather than an exception.
        return msgTypeValues.firstOrNull { it.value == msgType }
    }

    @JvmStatic
    @TypeConverter
    fun fromMsgType(msgType: MsgType): String {
        return msgType.value
    }

    @JvmStatic
    @TypeConverter
    fun toMsgStatus(msgStatus: String?): MsgStatus? {
        return msgStatusValues.firstOrNull { it.value == msgStatus }
    }


    /**
     * Writes the same value string that toMsgStatus matches on; if two statuses shared a value,
     * the first declared would be read back.
     */
    @JvmStatic
    @TypeConverter
    fun fromMsgStatus(msgType: MsgStatus): String {
        return msgType.value
    }

    /**
     * Only null counts as absent here; an empty string is still handed to parseJsonList.
     */
    @TypeConverter
    fun toMedalList(value: String?): List<MedalInfo>? {
        return if (value == null) null else JsonUtil.parseJsonList(value, MedalInfo::class.java)
    }

    @TypeConverter
    fun fromMedalList(list: List<MedalInfo>?): String? {
        return if (list == null) null else JsonUtil.toJson(list)
    }

    @TypeConverter
    fun toOnlineNoticeUserList(value: String): List<OnlineNoticeUser> {
        return JsonUtil.parseJsonList(value, OnlineNoticeUser::class.java)
    }
    @TypeConverter
    fun fromOnlineNoticeUserList(list: List<OnlineNoticeUser>): String {
        return JsonUtil.toJson(list)
    }

    @TypeConverter
    fun toGuardInviteInfo(value: String?): GuardInviteInfo? {
        return if (value == null || value.isEmpty()) null else JsonUtil.parseJsonObject(
            value,
            GuardInviteInfo::class.java
        )
    }

    @TypeConverter
    fun fromGuardInviteInfo(guardInviteInfo: GuardInviteInfo?): String? {
        return if (guardInviteInfo == null) null else JsonUtil.toJson(guardInviteInfo)
    }


}
