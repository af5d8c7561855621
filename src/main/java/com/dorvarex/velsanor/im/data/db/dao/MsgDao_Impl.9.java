package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.dorvarex.velsanor.im.data.entity.AppExtra;
import com.dorvarex.velsanor.im.data.entity.AudioInfo;
import com.dorvarex.velsanor.im.data.entity.ChatRecordInfo;
import com.dorvarex.velsanor.im.data.entity.DynamicImgInfo;
import com.dorvarex.velsanor.im.data.entity.DynamicInfo;
import com.dorvarex.velsanor.im.data.entity.FlippedInviteInfo;
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo;
import com.dorvarex.velsanor.im.data.entity.ImageInfo;
import com.dorvarex.velsanor.im.data.entity.Msg;
import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts;
import com.dorvarex.velsanor.im.data.entity.PhotoTextInfo;
import com.dorvarex.velsanor.im.data.entity.ShareInfo;
import com.dorvarex.velsanor.im.data.entity.SweetKissInfo;
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo;
import com.dorvarex.velsanor.im.data.entity.TextInfo;
import com.dorvarex.velsanor.im.data.entity.VideoInfo;
import com.dorvarex.velsanor.im.data.entity.info.GiftGuideInfo;
import com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo;
import com.dorvarex.velsanor.im.data.entity.info.HighLightInfo;
import com.dorvarex.velsanor.im.data.entity.info.IMGameData;
import com.dorvarex.velsanor.im.data.entity.info.IncomeInfo;
import com.dorvarex.velsanor.im.data.entity.info.RichTextInfo;
import com.dorvarex.velsanor.im.data.entity.info.UnblockVideoInfo;
import com.dorvarex.velsanor.im.data.entity.info.VideoChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of MsgDao. It maps each row of the Msg table, including the flattened
 * columns of every embedded info object, back into a Msg.
 */
public final class MsgDao_Impl extends MsgDao {
    /**
     * All queries run against this database; every method takes its connection from it and does
     * not hold one between calls.
     */
    private final RoomDatabase __db;

    /**
     * Returns the messages of one session whose stored msgType contains the given text, oldest
     * insertTime first. It returns a new list that is empty when nothing matches and is never
     * null.
     */
    @Override // com.dorvarex.velsanor.im.data.db.dao.MsgDao
    public List<Msg> getTextRecordMsgs(long sessionUid, String msgType) {
        // msgType is matched as a substring, not for equality. For example, an argument of "abc"
        // becomes the pattern '%abc%', which matches stored values such as "xabcx". SQLite's
        // default LIKE ignores case for ASCII letters, and any '%' or '_' inside the argument acts
        // as a wildcard.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(" select * FROM Msg WHERE sessionUid= ? AND msgType LIKE '%' || ? || '%' ORDER BY insertTime ASC", 2);
        sqliteQuery.bindLong(1, sessionUid);
        // A null argument makes '%' || NULL || '%' evaluate to NULL, and LIKE NULL is never true,
        // so this call returns an empty list rather than every message in the session.
        if (msgType == null) {
            sqliteQuery.bindNull(2);
        } else {
            sqliteQuery.bindString(2, msgType);
        }
        // This is a blocking read, so it must not run inside a suspending transaction on this
        // database; Room's assertion throws if it does.
        this.__db.assertNotSuspendingTransaction();
        // The cursor is read in place without a copy (maybeCopy is false), and no cancellation
        // signal is passed, so the query runs to completion once started.
        Cursor query = DBUtil.query(this.__db, sqliteQuery, false, null);
        try {
            // Column positions are resolved once, before the loop. Because the query uses select
            // *, a column missing from the Msg table makes this throw IllegalArgumentException, so
            // every name here must match the table schema.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "msgId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "msgType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "sessionUid");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "senderUid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "insertTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isOfficialSend");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "unknownMsgBytes");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "guardInviteInfo");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "recieveUid");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "audioUrl");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "audioDuration");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "audioHasPlay");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "imageOriginUrl");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "imagethumbUrl");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "imageWidth");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "imageHeight");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "videoCoverUrl");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "videoCoverThumbUrl");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "videoCoverWidth");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "videoCoverHeight");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "textContent");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "chatRecord");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "dynamicIcon");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "dynamicSvgaUrl");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "flippedTitle");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "flippedPhotoUrl");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "flippedContent");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "flippedSkipLink");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "flippedSubTitle");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "incomeAwardNum");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "propsId");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "srcGiftId");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "giftIcon");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "giftName");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "recordTimestamp");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "giftRecordId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "giftExpireTime");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "awardNum");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "giftType");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "autoAward");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "giftAutoBuy");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "giftStatus");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "photoTitle");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "photoPicUrl");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "photoDesc");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "photoJumpUrl");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "photoTextId");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "richTextToast");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "richTextTips");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "richTextId");
            int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "conclusionTypeType");
            int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "videoChatText");
            int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "mediaChatType");
            int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "highLightInfoBodyList");
            int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "hignlightNormalText");
            int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "highlightReplaceText");
            int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "giftGuideTitle");
            int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "guideGiftList");
            int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "inviteGift");
            int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "unblockTitle");
            int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "unblockContent");
            int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "ungBlockGiftInfo");
            int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "syetemMesgContent");
            int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "syetemMsgRichTextContent");
            int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "shareRoomTitle");
            int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query, "shareContent");
            int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query, "shareRoomImage");
            int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query, "shareSchemeUri");
            int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query, "shareSid");
            int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query, "shareRoomType");
            int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoTitle");
            int columnIndexOrThrow76 = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoContent");
            int columnIndexOrThrow77 = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoTime");
            int columnIndexOrThrow78 = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoImageUrl");
            int columnIndexOrThrow79 = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoDynamicId");
            int columnIndexOrThrow80 = CursorUtil.getColumnIndexOrThrow(query, "sweetKissGiftName");
            int columnIndexOrThrow81 = CursorUtil.getColumnIndexOrThrow(query, "sweetKissGiftUrl");
            int columnIndexOrThrow82 = CursorUtil.getColumnIndexOrThrow(query, "sweetKissGiftNum");
            int columnIndexOrThrow83 = CursorUtil.getColumnIndexOrThrow(query, "textOrderRecordId");
            int columnIndexOrThrow84 = CursorUtil.getColumnIndexOrThrow(query, "textOrderInsertTime");
            int columnIndexOrThrow85 = CursorUtil.getColumnIndexOrThrow(query, "textOrderExpireTime");
            int columnIndexOrThrow86 = CursorUtil.getColumnIndexOrThrow(query, "textOrderCoinNum");
            int columnIndexOrThrow87 = CursorUtil.getColumnIndexOrThrow(query, "textOrderGiftStaus");
            int columnIndexOrThrow88 = CursorUtil.getColumnIndexOrThrow(query, "videoPaidToast");
            int columnIndexOrThrow89 = CursorUtil.getColumnIndexOrThrow(query, "needShowVideoPaidFlag");
            int columnIndexOrThrow90 = CursorUtil.getColumnIndexOrThrow(query, "videoMsgRecordId");
            int columnIndexOrThrow91 = CursorUtil.getColumnIndexOrThrow(query, "gameType");
            int columnIndexOrThrow92 = CursorUtil.getColumnIndexOrThrow(query, "gameResult");
            int columnIndexOrThrow93 = CursorUtil.getColumnIndexOrThrow(query, "isPlayedAnimation");
            // Capacity is taken from the row count up front; rows are added in cursor order, which
            // the query fixes to ascending insertTime.
            ArrayList<Msg> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // recieveUid is read first because Msg takes it as its constructor argument. All
                // other fields are applied through setters afterwards.
                long j = query.getLong(columnIndexOrThrow11);
                AudioInfo audioInfo = null;
                // Every embedded object below follows one rule: it is built only if at least one
                // of its columns is non-null, and otherwise the Msg field stays null. Numeric
                // columns that are NULL inside a built object are read with getInt/getLong, which
                // the platform SQLite cursor returns as 0.
                if (!query.isNull(columnIndexOrThrow12) || !query.isNull(columnIndexOrThrow13) || !query.isNull(columnIndexOrThrow14)) {
                    // audioHasPlay is stored as an integer; any nonzero value reads as true, and 0
                    // or NULL reads as false.
                    audioInfo = new AudioInfo(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0);
                }
                ImageInfo imageInfo = null;
                if (!query.isNull(columnIndexOrThrow15) || !query.isNull(columnIndexOrThrow16) || !query.isNull(columnIndexOrThrow17) || !query.isNull(columnIndexOrThrow18)) {
                    ImageInfo imageInfo2 = new ImageInfo();
                    imageInfo2.setOriginUrl(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                    imageInfo2.setThumbUrl(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                    imageInfo2.setWidth(query.getInt(columnIndexOrThrow17));
                    imageInfo2.setHeight(query.getInt(columnIndexOrThrow18));
                    imageInfo = imageInfo2;
                }
                VideoInfo videoInfo = null;
                if (!query.isNull(columnIndexOrThrow19) || !query.isNull(columnIndexOrThrow20) || !query.isNull(columnIndexOrThrow21) || !query.isNull(columnIndexOrThrow22) || !query.isNull(columnIndexOrThrow23)) {
                    videoInfo = new VideoInfo(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20), query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                }
                TextInfo textInfo = null;
                // TextInfo depends on a single column, so it exists exactly when textContent is
                // non-null. An empty string still produces a TextInfo.
                if (!query.isNull(columnIndexOrThrow24)) {
                    textInfo = new TextInfo(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
                }
                ChatRecordInfo chatRecordInfo = null;
                if (!query.isNull(columnIndexOrThrow25)) {
                    chatRecordInfo = new ChatRecordInfo(query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25));
                }
                DynamicImgInfo dynamicImgInfo = null;
                if (!query.isNull(columnIndexOrThrow26) || !query.isNull(columnIndexOrThrow27)) {
                    dynamicImgInfo = new DynamicImgInfo(query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26), query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27));
                }
                FlippedInviteInfo flippedInviteInfo = null;
                if (!query.isNull(columnIndexOrThrow28) || !query.isNull(columnIndexOrThrow29) || !query.isNull(columnIndexOrThrow30) || !query.isNull(columnIndexOrThrow31) || !query.isNull(columnIndexOrThrow32)) {
                    flippedInviteInfo = new FlippedInviteInfo();
                    flippedInviteInfo.setTitle(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                    flippedInviteInfo.setPhotoUrl(query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29));
                    flippedInviteInfo.setContent(query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30));
                    flippedInviteInfo.setSkipLink(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31));
                    flippedInviteInfo.setSubTitle(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                }
                IncomeInfo incomeInfo = null;
                // IncomeInfo exists whenever incomeAwardNum is non-null, including a stored 0, so
                // a zero award is not the same as no income info.
                if (!query.isNull(columnIndexOrThrow33)) {
                    incomeInfo = new IncomeInfo(query.getInt(columnIndexOrThrow33));
                }
                IMGiftInfo iMGiftInfo = null;
                // Any one of these 13 gift columns being non-null is enough to build the
                // IMGiftInfo. For example, a row with only giftName set yields a gift whose ids,
                // times, price and counts are all 0 and whose flags are false.
                if (!query.isNull(columnIndexOrThrow34) || !query.isNull(columnIndexOrThrow35) || !query.isNull(columnIndexOrThrow36) || !query.isNull(columnIndexOrThrow37) || !query.isNull(columnIndexOrThrow38) || !query.isNull(columnIndexOrThrow39) || !query.isNull(columnIndexOrThrow40) || !query.isNull(columnIndexOrThrow41) || !query.isNull(columnIndexOrThrow42) || !query.isNull(columnIndexOrThrow43) || !query.isNull(columnIndexOrThrow44) || !query.isNull(columnIndexOrThrow45) || !query.isNull(columnIndexOrThrow46)) {
                    // Constructor argument order must follow the IMGiftInfo constructor exactly.
                    // Several neighbouring arguments share a type (long, long, long for
                    // recordTimestamp, giftRecordId, giftExpireTime), so a swap would still
                    // compile.
                    iMGiftInfo = new IMGiftInfo(query.getInt(columnIndexOrThrow34), query.getInt(columnIndexOrThrow35), query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36), query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37), query.getLong(columnIndexOrThrow38), query.getLong(columnIndexOrThrow39), query.getLong(columnIndexOrThrow40), query.getInt(columnIndexOrThrow41), query.getLong(columnIndexOrThrow42), query.getInt(columnIndexOrThrow43), query.getInt(columnIndexOrThrow44) != 0, query.getInt(columnIndexOrThrow45) != 0, query.getInt(columnIndexOrThrow46));
                }
                PhotoTextInfo photoTextInfo = null;
                if (!query.isNull(columnIndexOrThrow47) || !query.isNull(columnIndexOrThrow48) || !query.isNull(columnIndexOrThrow49) || !query.isNull(columnIndexOrThrow50) || !query.isNull(columnIndexOrThrow51)) {
                    PhotoTextInfo photoTextInfo2 = new PhotoTextInfo(query.isNull(columnIndexOrThrow47) ? null : query.getString(columnIndexOrThrow47), query.isNull(columnIndexOrThrow48) ? null : query.getString(columnIndexOrThrow48), query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49), query.isNull(columnIndexOrThrow50) ? null : query.getString(columnIndexOrThrow50), query.getLong(columnIndexOrThrow51));
                    photoTextInfo = photoTextInfo2;
                }
                RichTextInfo richTextInfo = null;
                if (!query.isNull(columnIndexOrThrow52) || !query.isNull(columnIndexOrThrow53) || !query.isNull(columnIndexOrThrow54)) {
                    richTextInfo = new RichTextInfo(query.isNull(columnIndexOrThrow52) ? null : query.getString(columnIndexOrThrow52), query.isNull(columnIndexOrThrow53) ? null : query.getString(columnIndexOrThrow53), query.getLong(columnIndexOrThrow54));
                }
                VideoChatInfo videoChatInfo = null;
                if (!query.isNull(columnIndexOrThrow55) || !query.isNull(columnIndexOrThrow56) || !query.isNull(columnIndexOrThrow57)) {
                    videoChatInfo = new VideoChatInfo(query.getInt(columnIndexOrThrow55), query.isNull(columnIndexOrThrow56) ? null : query.getString(columnIndexOrThrow56), query.getInt(columnIndexOrThrow57));
                }
                HighLightInfo highLightInfo = null;
                // highLightInfoBodyList is stored as a single string and turned back into a list
                // by MsgTypeConverts. A body list alone is enough to create the object, even when
                // both texts are null.
                if (!query.isNull(columnIndexOrThrow58) || !query.isNull(columnIndexOrThrow59) || !query.isNull(columnIndexOrThrow60)) {
                    // The two texts go through the constructor; the body list is attached
                    // afterwards with a setter.
                    HighLightInfo highLightInfo2 = new HighLightInfo(query.isNull(columnIndexOrThrow59) ? null : query.getString(columnIndexOrThrow59), query.isNull(columnIndexOrThrow60) ? null : query.getString(columnIndexOrThrow60));
                    highLightInfo2.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(query.isNull(columnIndexOrThrow58) ? null : query.getString(columnIndexOrThrow58)));
                    highLightInfo = highLightInfo2;
                }
                GiftGuideInfo giftGuideInfo = null;
                if (!query.isNull(columnIndexOrThrow61) || !query.isNull(columnIndexOrThrow62)) {
                    // The guide gift list is stored as one string column and rebuilt into a list
                    // by the converter. A null column is passed to the converter as null.
                    giftGuideInfo = new GiftGuideInfo(query.isNull(columnIndexOrThrow61) ? null : query.getString(columnIndexOrThrow61), MsgTypeConverts.INSTANCE.toIMGiftInfoList(query.isNull(columnIndexOrThrow62) ? null : query.getString(columnIndexOrThrow62)));
                }
                GiftInviteInfo giftInviteInfo = null;
                if (!query.isNull(columnIndexOrThrow63)) {
                    // The invited gift is stored serialized in one column; GiftInviteInfo exists
                    // only when that column is non-null.
                    giftInviteInfo = new GiftInviteInfo(MsgTypeConverts.INSTANCE.toIMGiftInfo(query.isNull(columnIndexOrThrow63) ? null : query.getString(columnIndexOrThrow63)));
                }
                UnblockVideoInfo unblockVideoInfo = null;
                if (!query.isNull(columnIndexOrThrow64) || !query.isNull(columnIndexOrThrow65) || !query.isNull(columnIndexOrThrow66)) {
                    // ungBlockGiftInfo uses the same single-column gift conversion as inviteGift.
                    unblockVideoInfo = new UnblockVideoInfo(query.isNull(columnIndexOrThrow64) ? null : query.getString(columnIndexOrThrow64), query.isNull(columnIndexOrThrow65) ? null : query.getString(columnIndexOrThrow65), MsgTypeConverts.INSTANCE.toIMGiftInfo(query.isNull(columnIndexOrThrow66) ? null : query.getString(columnIndexOrThrow66)));
                }
                SystemMsgInfo systemMsgInfo = null;
                if (!query.isNull(columnIndexOrThrow67) || !query.isNull(columnIndexOrThrow68)) {
                    systemMsgInfo = new SystemMsgInfo(query.isNull(columnIndexOrThrow67) ? null : query.getString(columnIndexOrThrow67), query.isNull(columnIndexOrThrow68) ? null : query.getString(columnIndexOrThrow68));
                }
                ShareInfo shareInfo = null;
                if (!query.isNull(columnIndexOrThrow69) || !query.isNull(columnIndexOrThrow70) || !query.isNull(columnIndexOrThrow71) || !query.isNull(columnIndexOrThrow72) || !query.isNull(columnIndexOrThrow73) || !query.isNull(columnIndexOrThrow74)) {
                    // shareSid is read as a long and shareRoomType as an int; both become 0 when
                    // NULL in a row that has another share column set.
                    shareInfo = new ShareInfo(query.isNull(columnIndexOrThrow69) ? null : query.getString(columnIndexOrThrow69), query.isNull(columnIndexOrThrow70) ? null : query.getString(columnIndexOrThrow70), query.isNull(columnIndexOrThrow71) ? null : query.getString(columnIndexOrThrow71), query.isNull(columnIndexOrThrow72) ? null : query.getString(columnIndexOrThrow72), query.getLong(columnIndexOrThrow73), query.getInt(columnIndexOrThrow74));
                }
                DynamicInfo dynamicInfo = null;
                if (!query.isNull(columnIndexOrThrow75) || !query.isNull(columnIndexOrThrow76) || !query.isNull(columnIndexOrThrow77) || !query.isNull(columnIndexOrThrow78) || !query.isNull(columnIndexOrThrow79)) {
                    dynamicInfo = new DynamicInfo(query.isNull(columnIndexOrThrow75) ? null : query.getString(columnIndexOrThrow75), query.isNull(columnIndexOrThrow76) ? null : query.getString(columnIndexOrThrow76), query.getLong(columnIndexOrThrow77), query.isNull(columnIndexOrThrow78) ? null : query.getString(columnIndexOrThrow78), query.getLong(columnIndexOrThrow79));
                }
                SweetKissInfo sweetKissInfo = null;
                if (!query.isNull(columnIndexOrThrow80) || !query.isNull(columnIndexOrThrow81) || !query.isNull(columnIndexOrThrow82)) {
                    sweetKissInfo = new SweetKissInfo(query.isNull(columnIndexOrThrow80) ? null : query.getString(columnIndexOrThrow80), query.isNull(columnIndexOrThrow81) ? null : query.getString(columnIndexOrThrow81), query.getLong(columnIndexOrThrow82));
                }
                AppExtra.ImTextOrderData imTextOrderData = null;
                if (!query.isNull(columnIndexOrThrow83) || !query.isNull(columnIndexOrThrow84) || !query.isNull(columnIndexOrThrow85) || !query.isNull(columnIndexOrThrow86) || !query.isNull(columnIndexOrThrow87)) {
                    imTextOrderData = new AppExtra.ImTextOrderData();
                    // ImTextOrderData is filled through public fields instead of a constructor.
                    // Column-to-field pairing is by position in this block, so the order of these
                    // assignments matters.
                    imTextOrderData.recordId = query.getLong(columnIndexOrThrow83);
                    imTextOrderData.insertTime = query.getLong(columnIndexOrThrow84);
                    imTextOrderData.expireTime = query.getLong(columnIndexOrThrow85);
                    imTextOrderData.coinNum = query.getLong(columnIndexOrThrow86);
                    imTextOrderData.giftStaus = query.getInt(columnIndexOrThrow87);
                }
                AppExtra.PaidVideoRecordData paidVideoRecordData = null;
                if (!query.isNull(columnIndexOrThrow88) || !query.isNull(columnIndexOrThrow89) || !query.isNull(columnIndexOrThrow90)) {
                    paidVideoRecordData = new AppExtra.PaidVideoRecordData();
                    // videoPaidToast is set to null explicitly so the field is defined whether or
                    // not the column holds a value.
                    if (query.isNull(columnIndexOrThrow88)) {
                        paidVideoRecordData.videoPaidToast = null;
                    } else {
                        paidVideoRecordData.videoPaidToast = query.getString(columnIndexOrThrow88);
                    }
                    // needShowVideoPaidFlag is stored as an integer; only nonzero reads as true.
                    paidVideoRecordData.needShowVideoPaidFlag = query.getInt(columnIndexOrThrow89) != 0;
                    paidVideoRecordData.videoMsgRecordId = query.getLong(columnIndexOrThrow90);
                }
                IMGameData iMGameData = null;
                if (!query.isNull(columnIndexOrThrow91) || !query.isNull(columnIndexOrThrow92) || !query.isNull(columnIndexOrThrow93)) {
                    // isPlayedAnimation is passed as the raw int, not converted to a boolean like
                    // the other flag columns.
                    iMGameData = new IMGameData(query.getInt(columnIndexOrThrow91), query.isNull(columnIndexOrThrow92) ? null : query.getString(columnIndexOrThrow92), query.getInt(columnIndexOrThrow93));
                }
                Msg msg = new Msg(j);
                msg.setMsgId(query.getLong(columnIndexOrThrow));
                msg.setUuid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                // msgType and status are stored as strings and mapped back by MsgTypeConverts, so
                // a rename on the enum side changes how existing rows decode.
                msg.setMsgType(MsgTypeConverts.toMsgType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                msg.setStatus(MsgTypeConverts.toMsgStatus(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
                msg.setSessionUid(query.getLong(columnIndexOrThrow5));
                msg.setSenderUid(query.getLong(columnIndexOrThrow6));
                msg.setInsertTime(query.getLong(columnIndexOrThrow7));
                // isOfficialSend is stored as an integer; nonzero means true.
                msg.setOfficialSend(query.getInt(columnIndexOrThrow8) != 0);
                msg.setUnknownMsgBytes(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                // guardInviteInfo has no null check on the Msg side; whatever the converter
                // returns for a null column is stored as is.
                msg.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10)));
                // Each embedded object is assigned even when null, so a Msg built here carries
                // only the parts present in its row.
                msg.setAudioInfo(audioInfo);
                msg.setImageInfo(imageInfo);
                msg.setVideoInfo(videoInfo);
                msg.setTextInfo(textInfo);
                msg.setChatRecordInfo(chatRecordInfo);
                msg.setDynamicImgInfo(dynamicImgInfo);
                msg.setFlippedInviteInfo(flippedInviteInfo);
                msg.setIncomeInfo(incomeInfo);
                msg.setGiftInfo(iMGiftInfo);
                msg.setPhotoTextInfo(photoTextInfo);
                msg.setRichTextInfo(richTextInfo);
                msg.setVideoChatInfo(videoChatInfo);
                msg.setHighLightInfo(highLightInfo);
                msg.setGiftGuideInfo(giftGuideInfo);
                msg.setGiftInviteInfo(giftInviteInfo);
                msg.setUnblockVideoInfo(unblockVideoInfo);
                msg.setSystemMsgInfo(systemMsgInfo);
                msg.setShareInfo(shareInfo);
                msg.setDynamicInfo(dynamicInfo);
                msg.setSweetKissInfo(sweetKissInfo);
                msg.setImTextOrderData(imTextOrderData);
                msg.setPaidVideoRecordData(paidVideoRecordData);
                msg.setImGameData(iMGameData);
                arrayList.add(msg);
            }
            return arrayList;
        } finally {
            query.close();
            sqliteQuery.release();
        }
    }
}
