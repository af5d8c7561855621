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
import java.util.List;

/**
 * Room implementation of MsgDao. It maps rows of the Msg table back to Msg objects by hand, one
 * column at a time. Every column name below is a literal string that has to match the table schema
 * exactly, spelling included, because the lookup throws when a name is absent.
 */
public final class MsgDao_Impl extends MsgDao {
    /**
     * Database this DAO runs every query against. It is also the source of the transaction-state
     * check done before querying.
     */
    private final RoomDatabase __db;

    @Override
    public Msg getMsg(long msgId) {
        // Acquires a pooled statement with one bind slot. It has to be handed back with release()
        // in the finally block, or the pool entry is never reused.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from Msg WHERE msgId=?", 1);
        // Bind indexes are 1-based, so the single placeholder is slot 1.
        acquire.bindLong(1, msgId);
        // Throws when called inside a suspending Room transaction, because this blocking read
        // would not run on that transaction's connection.
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is used as returned, without being copied first.
        // Null means the query cannot be cancelled.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        Msg msg;
        try {
            // Indexes are resolved by name, not by position, so a change in the table's column
            // order does not break this mapping. A column that is missing throws
            // IllegalArgumentException before any row is read.
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(query, "msgId");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "msgType");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            int sessionUidIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionUid");
            int senderUidIndex = CursorUtil.getColumnIndexOrThrow(query, "senderUid");
            int insertTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "insertTime");
            int isOfficialSendIndex = CursorUtil.getColumnIndexOrThrow(query, "isOfficialSend");
            int unknownMsgBytesIndex = CursorUtil.getColumnIndexOrThrow(query, "unknownMsgBytes");
            int guardInviteInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "guardInviteInfo");
            // The column name stays "recieveUid"; it must equal the stored name, not a corrected
            // spelling.
            int recieveUidIndex = CursorUtil.getColumnIndexOrThrow(query, "recieveUid");
            int audioUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "audioUrl");
            int audioDurationIndex = CursorUtil.getColumnIndexOrThrow(query, "audioDuration");
            int audioHasPlayIndex = CursorUtil.getColumnIndexOrThrow(query, "audioHasPlay");
            int imageOriginUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "imageOriginUrl");
            // Lower-case "imagethumbUrl" is the stored column name; the cursor lookup depends on
            // this exact text.
            int imageThumbUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "imagethumbUrl");
            int imageWidthIndex = CursorUtil.getColumnIndexOrThrow(query, "imageWidth");
            int imageHeightIndex = CursorUtil.getColumnIndexOrThrow(query, "imageHeight");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
            int videoCoverUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "videoCoverUrl");
            int videoCoverThumbUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "videoCoverThumbUrl");
            int videoCoverWidthIndex = CursorUtil.getColumnIndexOrThrow(query, "videoCoverWidth");
            int videoCoverHeightIndex = CursorUtil.getColumnIndexOrThrow(query, "videoCoverHeight");
            int textContentIndex = CursorUtil.getColumnIndexOrThrow(query, "textContent");
            int chatRecordIndex = CursorUtil.getColumnIndexOrThrow(query, "chatRecord");
            int dynamicIconIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicIcon");
            int dynamicSvgaUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicSvgaUrl");
            int flippedTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "flippedTitle");
            int flippedPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "flippedPhotoUrl");
            int flippedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "flippedContent");
            int flippedSkipLinkIndex = CursorUtil.getColumnIndexOrThrow(query, "flippedSkipLink");
            int flippedSubTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "flippedSubTitle");
            int incomeAwardNumIndex = CursorUtil.getColumnIndexOrThrow(query, "incomeAwardNum");
            int propsIdIndex = CursorUtil.getColumnIndexOrThrow(query, "propsId");
            int srcGiftIdIndex = CursorUtil.getColumnIndexOrThrow(query, "srcGiftId");
            int giftIconIndex = CursorUtil.getColumnIndexOrThrow(query, "giftIcon");
            int giftNameIndex = CursorUtil.getColumnIndexOrThrow(query, "giftName");
            int recordTimestampIndex = CursorUtil.getColumnIndexOrThrow(query, "recordTimestamp");
            int giftRecordIdIndex = CursorUtil.getColumnIndexOrThrow(query, "giftRecordId");
            int giftExpireTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "giftExpireTime");
            int awardNumIndex = CursorUtil.getColumnIndexOrThrow(query, "awardNum");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
            int giftTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "giftType");
            int autoAwardIndex = CursorUtil.getColumnIndexOrThrow(query, "autoAward");
            int giftAutoBuyIndex = CursorUtil.getColumnIndexOrThrow(query, "giftAutoBuy");
            int giftStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "giftStatus");
            int photoTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "photoTitle");
            int photoPicUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "photoPicUrl");
            int photoDescIndex = CursorUtil.getColumnIndexOrThrow(query, "photoDesc");
            int photoJumpUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "photoJumpUrl");
            int photoTextIdIndex = CursorUtil.getColumnIndexOrThrow(query, "photoTextId");
            int richTextToastIndex = CursorUtil.getColumnIndexOrThrow(query, "richTextToast");
            int richTextTipsIndex = CursorUtil.getColumnIndexOrThrow(query, "richTextTips");
            int richTextIdIndex = CursorUtil.getColumnIndexOrThrow(query, "richTextId");
            int conclusionTypeTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "conclusionTypeType");
            int videoChatTextIndex = CursorUtil.getColumnIndexOrThrow(query, "videoChatText");
            int mediaChatTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "mediaChatType");
            int highLightInfoBodyListIndex = CursorUtil.getColumnIndexOrThrow(query, "highLightInfoBodyList");
            // The stored name is "hignlightNormalText"; only the Java variable uses the other
            // spelling.
            int highlightNormalTextIndex = CursorUtil.getColumnIndexOrThrow(query, "hignlightNormalText");
            int highlightReplaceTextIndex = CursorUtil.getColumnIndexOrThrow(query, "highlightReplaceText");
            int giftGuideTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "giftGuideTitle");
            int guideGiftListIndex = CursorUtil.getColumnIndexOrThrow(query, "guideGiftList");
            int inviteGiftIndex = CursorUtil.getColumnIndexOrThrow(query, "inviteGift");
            int unblockTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "unblockTitle");
            int unblockContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unblockContent");
            // The stored name is "ungBlockGiftInfo"; the local variable name differs from it on
            // purpose.
            int unblockGiftInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "ungBlockGiftInfo");
            // "syetemMesgContent" and "syetemMsgRichTextContent" are the stored names and must
            // stay as written.
            int systemMsgContentIndex = CursorUtil.getColumnIndexOrThrow(query, "syetemMesgContent");
            int systemMsgRichTextContentIndex = CursorUtil.getColumnIndexOrThrow(query, "syetemMsgRichTextContent");
            int shareRoomTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "shareRoomTitle");
            int shareContentIndex = CursorUtil.getColumnIndexOrThrow(query, "shareContent");
            int shareRoomImageIndex = CursorUtil.getColumnIndexOrThrow(query, "shareRoomImage");
            int shareSchemeUriIndex = CursorUtil.getColumnIndexOrThrow(query, "shareSchemeUri");
            int shareSidIndex = CursorUtil.getColumnIndexOrThrow(query, "shareSid");
            int shareRoomTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "shareRoomType");
            int dynamicInfoTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoTitle");
            int dynamicInfoContentIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoContent");
            int dynamicInfoTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoTime");
            int dynamicInfoImageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoImageUrl");
            int dynamicInfoDynamicIdIndex = CursorUtil.getColumnIndexOrThrow(query, "dynamicInfoDynamicId");
            int sweetKissGiftNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sweetKissGiftName");
            int sweetKissGiftUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "sweetKissGiftUrl");
            int sweetKissGiftNumIndex = CursorUtil.getColumnIndexOrThrow(query, "sweetKissGiftNum");
            int textOrderRecordIdIndex = CursorUtil.getColumnIndexOrThrow(query, "textOrderRecordId");
            int textOrderInsertTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "textOrderInsertTime");
            int textOrderExpireTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "textOrderExpireTime");
            int textOrderCoinNumIndex = CursorUtil.getColumnIndexOrThrow(query, "textOrderCoinNum");
            int textOrderGiftStausIndex = CursorUtil.getColumnIndexOrThrow(query, "textOrderGiftStaus");
            int videoPaidToastIndex = CursorUtil.getColumnIndexOrThrow(query, "videoPaidToast");
            int needShowVideoPaidFlagIndex = CursorUtil.getColumnIndexOrThrow(query, "needShowVideoPaidFlag");
            int videoMsgRecordIdIndex = CursorUtil.getColumnIndexOrThrow(query, "videoMsgRecordId");
            int gameTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "gameType");
            int gameResultIndex = CursorUtil.getColumnIndexOrThrow(query, "gameResult");
            int isPlayedAnimationIndex = CursorUtil.getColumnIndexOrThrow(query, "isPlayedAnimation");
            // moveToFirst() returns false on an empty result. That leaves msg null, which is how a
            // missing id is reported.
            if (query.moveToFirst()) {
                // Read up front because it is the Msg constructor argument. Every other field is
                // applied later through a setter.
                long recieveUid = query.getLong(recieveUidIndex);
                // Each embedded group follows the same rule. The object is null only when every
                // one of its columns is NULL; if any single column holds a value, the object is
                // built. String columns keep NULL as null. Numeric and boolean columns are read
                // without a null check, and the SQLite cursor reads NULL as 0. Example: audioUrl
                // set, audioDuration and audioHasPlay NULL gives AudioInfo(url, 0, false).
                AudioInfo audioInfo;
                if (query.isNull(audioUrlIndex) && query.isNull(audioDurationIndex) && query.isNull(audioHasPlayIndex)) {
                    audioInfo = null;
                } else {
                    String audioUrl = query.isNull(audioUrlIndex) ? null : query.getString(audioUrlIndex);
                    int audioDuration = query.getInt(audioDurationIndex);
                    // Booleans are stored as integers; any non-zero value reads as true.
                    boolean audioHasPlay = query.getInt(audioHasPlayIndex) != 0;
                    audioInfo = new AudioInfo(audioUrl, audioDuration, audioHasPlay);
                }
                ImageInfo imageInfo;
                if (query.isNull(imageOriginUrlIndex) && query.isNull(imageThumbUrlIndex) && query.isNull(imageWidthIndex) && query.isNull(imageHeightIndex)) {
                    imageInfo = null;
                } else {
                    // ImageInfo is filled through setters, while most other groups use
                    // constructors. Width and height become 0 when their columns are NULL.
                    imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(query.isNull(imageOriginUrlIndex) ? null : query.getString(imageOriginUrlIndex));
                    imageInfo.setThumbUrl(query.isNull(imageThumbUrlIndex) ? null : query.getString(imageThumbUrlIndex));
                    imageInfo.setWidth(query.getInt(imageWidthIndex));
                    imageInfo.setHeight(query.getInt(imageHeightIndex));
                }
                VideoInfo videoInfo;
                if (query.isNull(videoUrlIndex) && query.isNull(videoCoverUrlIndex) && query.isNull(videoCoverThumbUrlIndex) && query.isNull(videoCoverWidthIndex) && query.isNull(videoCoverHeightIndex)) {
                    videoInfo = null;
                } else {
                    String videoUrl = query.isNull(videoUrlIndex) ? null : query.getString(videoUrlIndex);
                    String videoCoverUrl = query.isNull(videoCoverUrlIndex) ? null : query.getString(videoCoverUrlIndex);
                    String videoCoverThumbUrl = query.isNull(videoCoverThumbUrlIndex) ? null : query.getString(videoCoverThumbUrlIndex);
                    videoInfo = new VideoInfo(videoUrl, videoCoverUrl, videoCoverThumbUrl, query.getInt(videoCoverWidthIndex), query.getInt(videoCoverHeightIndex));
                }
                TextInfo textInfo;
                // A single-column group. A NULL textContent yields no TextInfo at all, never a
                // TextInfo holding null.
                if (query.isNull(textContentIndex)) {
                    textInfo = null;
                } else {
                    textInfo = new TextInfo(query.isNull(textContentIndex) ? null : query.getString(textContentIndex));
                }
                ChatRecordInfo chatRecordInfo;
                if (query.isNull(chatRecordIndex)) {
                    chatRecordInfo = null;
                } else {
                    chatRecordInfo = new ChatRecordInfo(query.isNull(chatRecordIndex) ? null : query.getString(chatRecordIndex));
                }
                DynamicImgInfo dynamicImgInfo;
                if (query.isNull(dynamicIconIndex) && query.isNull(dynamicSvgaUrlIndex)) {
                    dynamicImgInfo = null;
                } else {
                    dynamicImgInfo = new DynamicImgInfo(query.isNull(dynamicIconIndex) ? null : query.getString(dynamicIconIndex), query.isNull(dynamicSvgaUrlIndex) ? null : query.getString(dynamicSvgaUrlIndex));
                }
                FlippedInviteInfo flippedInviteInfo;
                if (query.isNull(flippedTitleIndex) && query.isNull(flippedPhotoUrlIndex) && query.isNull(flippedContentIndex) && query.isNull(flippedSkipLinkIndex) && query.isNull(flippedSubTitleIndex)) {
                    flippedInviteInfo = null;
                } else {
                    flippedInviteInfo = new FlippedInviteInfo();
                    flippedInviteInfo.setTitle(query.isNull(flippedTitleIndex) ? null : query.getString(flippedTitleIndex));
                    flippedInviteInfo.setPhotoUrl(query.isNull(flippedPhotoUrlIndex) ? null : query.getString(flippedPhotoUrlIndex));
                    flippedInviteInfo.setContent(query.isNull(flippedContentIndex) ? null : query.getString(flippedContentIndex));
                    flippedInviteInfo.setSkipLink(query.isNull(flippedSkipLinkIndex) ? null : query.getString(flippedSkipLinkIndex));
                    flippedInviteInfo.setSubTitle(query.isNull(flippedSubTitleIndex) ? null : query.getString(flippedSubTitleIndex));
                }
                IncomeInfo incomeInfo;
                // A NULL incomeAwardNum leaves incomeInfo null. A stored 0 still creates
                // IncomeInfo(0).
                if (query.isNull(incomeAwardNumIndex)) {
                    incomeInfo = null;
                } else {
                    incomeInfo = new IncomeInfo(query.getInt(incomeAwardNumIndex));
                }
                IMGiftInfo iMGiftInfo;
                // Thirteen columns make up the gift group. One non-NULL column among them is
                // enough to build an IMGiftInfo, and its remaining numeric fields read as 0.
                if (query.isNull(propsIdIndex) && query.isNull(srcGiftIdIndex) && query.isNull(giftIconIndex) && query.isNull(giftNameIndex) && query.isNull(recordTimestampIndex) && query.isNull(giftRecordIdIndex) && query.isNull(giftExpireTimeIndex) && query.isNull(awardNumIndex) && query.isNull(priceIndex) && query.isNull(giftTypeIndex) && query.isNull(autoAwardIndex) && query.isNull(giftAutoBuyIndex) && query.isNull(giftStatusIndex)) {
                    iMGiftInfo = null;
                } else {
                    // Argument order has to follow the IMGiftInfo constructor. Several
                    // neighbouring parameters share the type int or long, so a swap would still
                    // compile.
                    iMGiftInfo = new IMGiftInfo(query.getInt(propsIdIndex), query.getInt(srcGiftIdIndex), query.isNull(giftIconIndex) ? null : query.getString(giftIconIndex), query.isNull(giftNameIndex) ? null : query.getString(giftNameIndex), query.getLong(recordTimestampIndex), query.getLong(giftRecordIdIndex), query.getLong(giftExpireTimeIndex), query.getInt(awardNumIndex), query.getLong(priceIndex), query.getInt(giftTypeIndex), query.getInt(autoAwardIndex) != 0, query.getInt(giftAutoBuyIndex) != 0, query.getInt(giftStatusIndex));
                }
                PhotoTextInfo photoTextInfo;
                if (query.isNull(photoTitleIndex) && query.isNull(photoPicUrlIndex) && query.isNull(photoDescIndex) && query.isNull(photoJumpUrlIndex) && query.isNull(photoTextIdIndex)) {
                    photoTextInfo = null;
                } else {
                    String photoTitle = query.isNull(photoTitleIndex) ? null : query.getString(photoTitleIndex);
                    String photoPicUrl = query.isNull(photoPicUrlIndex) ? null : query.getString(photoPicUrlIndex);
                    String photoDesc = query.isNull(photoDescIndex) ? null : query.getString(photoDescIndex);
                    String photoJumpUrl = query.isNull(photoJumpUrlIndex) ? null : query.getString(photoJumpUrlIndex);
                    photoTextInfo = new PhotoTextInfo(photoTitle, photoPicUrl, photoDesc, photoJumpUrl, query.getLong(photoTextIdIndex));
                }
                RichTextInfo richTextInfo;
                if (query.isNull(richTextToastIndex) && query.isNull(richTextTipsIndex) && query.isNull(richTextIdIndex)) {
                    richTextInfo = null;
                } else {
                    String richTextToast = query.isNull(richTextToastIndex) ? null : query.getString(richTextToastIndex);
                    String richTextTips = query.isNull(richTextTipsIndex) ? null : query.getString(richTextTipsIndex);
                    richTextInfo = new RichTextInfo(richTextToast, richTextTips, query.getLong(richTextIdIndex));
                }
                VideoChatInfo videoChatInfo;
                // Both integer fields read as 0 when NULL, so a row with only videoChatText set
                // yields types 0 and 0.
                if (query.isNull(conclusionTypeTypeIndex) && query.isNull(videoChatTextIndex) && query.isNull(mediaChatTypeIndex)) {
                    videoChatInfo = null;
                } else {
                    videoChatInfo = new VideoChatInfo(query.getInt(conclusionTypeTypeIndex), query.isNull(videoChatTextIndex) ? null : query.getString(videoChatTextIndex), query.getInt(mediaChatTypeIndex));
                }
                HighLightInfo highLightInfo;
                if (query.isNull(highLightInfoBodyListIndex) && query.isNull(highlightNormalTextIndex) && query.isNull(highlightReplaceTextIndex)) {
                    highLightInfo = null;
                } else {
                    String highlightNormalText = query.isNull(highlightNormalTextIndex) ? null : query.getString(highlightNormalTextIndex);
                    String highlightReplaceText = query.isNull(highlightReplaceTextIndex) ? null : query.getString(highlightReplaceTextIndex);
                    // The two text columns go to the constructor. The body list is attached
                    // afterwards through a setter, converted from its stored string form.
                    highLightInfo = new HighLightInfo(highlightNormalText, highlightReplaceText);
                    // This column may be NULL while a text column of the same group is set. In
                    // that case the converter receives null.
                    String highlightList = query.isNull(highLightInfoBodyListIndex) ? null : query.getString(highLightInfoBodyListIndex);
                    highLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(highlightList));
                }
                GiftGuideInfo giftGuideInfo;
                if (query.isNull(giftGuideTitleIndex) && query.isNull(guideGiftListIndex)) {
                    giftGuideInfo = null;
                } else {
                    String giftGuideTitle = query.isNull(giftGuideTitleIndex) ? null : query.getString(giftGuideTitleIndex);
                    String guideGiftList = query.isNull(guideGiftListIndex) ? null : query.getString(guideGiftListIndex);
                    // The stored list string is decoded into gift objects by MsgTypeConverts
                    // before GiftGuideInfo is built.
                    List<IMGiftInfo> giftList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(guideGiftList);
                    giftGuideInfo = new GiftGuideInfo(giftGuideTitle, giftList);
                }
                GiftInviteInfo giftInviteInfo;
                // Only built when inviteGift holds a value, so the converter here never receives
                // null.
                if (query.isNull(inviteGiftIndex)) {
                    giftInviteInfo = null;
                } else {
                    String inviteGift = query.isNull(inviteGiftIndex) ? null : query.getString(inviteGiftIndex);
                    giftInviteInfo = new GiftInviteInfo(MsgTypeConverts.INSTANCE.toIMGiftInfo(inviteGift));
                }
                UnblockVideoInfo unblockVideoInfo;
                // Unlike inviteGift, unblockGift can be NULL while the title or content is set.
                // Then toIMGiftInfo receives null.
                if (query.isNull(unblockTitleIndex) && query.isNull(unblockContentIndex) && query.isNull(unblockGiftInfoIndex)) {
                    unblockVideoInfo = null;
                } else {
                    String unblockTitle = query.isNull(unblockTitleIndex) ? null : query.getString(unblockTitleIndex);
                    String unblockContent = query.isNull(unblockContentIndex) ? null : query.getString(unblockContentIndex);
                    String unblockGift = query.isNull(unblockGiftInfoIndex) ? null : query.getString(unblockGiftInfoIndex);
                    unblockVideoInfo = new UnblockVideoInfo(unblockTitle, unblockContent, MsgTypeConverts.INSTANCE.toIMGiftInfo(unblockGift));
                }
                SystemMsgInfo systemMsgInfo;
                if (query.isNull(systemMsgContentIndex) && query.isNull(systemMsgRichTextContentIndex)) {
                    systemMsgInfo = null;
                } else {
                    systemMsgInfo = new SystemMsgInfo(query.isNull(systemMsgContentIndex) ? null : query.getString(systemMsgContentIndex), query.isNull(systemMsgRichTextContentIndex) ? null : query.getString(systemMsgRichTextContentIndex));
                }
                ShareInfo shareInfo;
                if (query.isNull(shareRoomTitleIndex) && query.isNull(shareContentIndex) && query.isNull(shareRoomImageIndex) && query.isNull(shareSchemeUriIndex) && query.isNull(shareSidIndex) && query.isNull(shareRoomTypeIndex)) {
                    shareInfo = null;
                } else {
                    String shareRoomTitle = query.isNull(shareRoomTitleIndex) ? null : query.getString(shareRoomTitleIndex);
                    String shareContent = query.isNull(shareContentIndex) ? null : query.getString(shareContentIndex);
                    String shareRoomImage = query.isNull(shareRoomImageIndex) ? null : query.getString(shareRoomImageIndex);
                    String shareSchemeUri = query.isNull(shareSchemeUriIndex) ? null : query.getString(shareSchemeUriIndex);
                    // shareSid and shareRoomType have no null check of their own; NULL reads as 0.
                    shareInfo = new ShareInfo(shareRoomTitle, shareContent, shareRoomImage, shareSchemeUri, query.getLong(shareSidIndex), query.getInt(shareRoomTypeIndex));
                }
                DynamicInfo dynamicInfo;
                if (query.isNull(dynamicInfoTitleIndex) && query.isNull(dynamicInfoContentIndex) && query.isNull(dynamicInfoTimeIndex) && query.isNull(dynamicInfoImageUrlIndex) && query.isNull(dynamicInfoDynamicIdIndex)) {
                    dynamicInfo = null;
                } else {
                    String dynamicInfoTitle = query.isNull(dynamicInfoTitleIndex) ? null : query.getString(dynamicInfoTitleIndex);
                    String dynamicInfoContent = query.isNull(dynamicInfoContentIndex) ? null : query.getString(dynamicInfoContentIndex);
                    // A NULL dynamicInfoTime reads as 0, so a zero time may also mean no stored
                    // value.
                    long dynamicInfoTime = query.getLong(dynamicInfoTimeIndex);
                    String dynamicInfoImageUrl = query.isNull(dynamicInfoImageUrlIndex) ? null : query.getString(dynamicInfoImageUrlIndex);
                    dynamicInfo = new DynamicInfo(dynamicInfoTitle, dynamicInfoContent, dynamicInfoTime, dynamicInfoImageUrl, query.getLong(dynamicInfoDynamicIdIndex));
                }
                SweetKissInfo sweetKissInfo;
                if (query.isNull(sweetKissGiftNameIndex) && query.isNull(sweetKissGiftUrlIndex) && query.isNull(sweetKissGiftNumIndex)) {
                    sweetKissInfo = null;
                } else {
                    sweetKissInfo = new SweetKissInfo(query.isNull(sweetKissGiftNameIndex) ? null : query.getString(sweetKissGiftNameIndex), query.isNull(sweetKissGiftUrlIndex) ? null : query.getString(sweetKissGiftUrlIndex), query.getLong(sweetKissGiftNumIndex));
                }
                AppExtra.ImTextOrderData imTextOrderData;
                if (query.isNull(textOrderRecordIdIndex) && query.isNull(textOrderInsertTimeIndex) && query.isNull(textOrderExpireTimeIndex) && query.isNull(textOrderCoinNumIndex) && query.isNull(textOrderGiftStausIndex)) {
                    imTextOrderData = null;
                } else {
                    // The fields are assigned directly rather than through a constructor. Every
                    // numeric field falls back to 0 when its column is NULL.
                    imTextOrderData = new AppExtra.ImTextOrderData();
                    imTextOrderData.recordId = query.getLong(textOrderRecordIdIndex);
                    imTextOrderData.insertTime = query.getLong(textOrderInsertTimeIndex);
                    imTextOrderData.expireTime = query.getLong(textOrderExpireTimeIndex);
                    imTextOrderData.coinNum = query.getLong(textOrderCoinNumIndex);
                    imTextOrderData.giftStaus = query.getInt(textOrderGiftStausIndex);
                }
                AppExtra.PaidVideoRecordData paidVideoRecordData;
                if (query.isNull(videoPaidToastIndex) && query.isNull(needShowVideoPaidFlagIndex) && query.isNull(videoMsgRecordIdIndex)) {
                    paidVideoRecordData = null;
                } else {
                    paidVideoRecordData = new AppExtra.PaidVideoRecordData();
                    // The toast keeps NULL as null. The flag and record id below fall back to
                    // false and 0.
                    if (query.isNull(videoPaidToastIndex)) {
                        paidVideoRecordData.videoPaidToast = null;
                    } else {
                        paidVideoRecordData.videoPaidToast = query.getString(videoPaidToastIndex);
                    }
                    paidVideoRecordData.needShowVideoPaidFlag = query.getInt(needShowVideoPaidFlagIndex) != 0;
                    paidVideoRecordData.videoMsgRecordId = query.getLong(videoMsgRecordIdIndex);
                }
                IMGameData iMGameData;
                if (query.isNull(gameTypeIndex) && query.isNull(gameResultIndex) && query.isNull(isPlayedAnimationIndex)) {
                    iMGameData = null;
                } else {
                    // isPlayedAnimation is passed as a raw int, not converted to boolean like the
                    // other flag columns.
                    iMGameData = new IMGameData(query.getInt(gameTypeIndex), query.isNull(gameResultIndex) ? null : query.getString(gameResultIndex), query.getInt(isPlayedAnimationIndex));
                }
                // The Msg is created only after every embedded group is ready, so the setters
                // below just attach finished objects.
                msg = new Msg(recieveUid);
                msg.setMsgId(query.getLong(msgIdIndex));
                msg.setUuid(query.isNull(uuidIndex) ? null : query.getString(uuidIndex));
                // Message type and status are stored as strings. MsgTypeConverts turns them back
                // into their typed values, and it receives null when a column is NULL.
                msg.setMsgType(MsgTypeConverts.toMsgType(query.isNull(msgTypeIndex) ? null : query.getString(msgTypeIndex)));
                msg.setStatus(MsgTypeConverts.toMsgStatus(query.isNull(statusIndex) ? null : query.getString(statusIndex)));
                msg.setSessionUid(query.getLong(sessionUidIndex));
                msg.setSenderUid(query.getLong(senderUidIndex));
                msg.setInsertTime(query.getLong(insertTimeIndex));
                // Any non-zero value means the message was sent by an official account.
                msg.setOfficialSend(query.getInt(isOfficialSendIndex) != 0);
                msg.setUnknownMsgBytes(query.isNull(unknownMsgBytesIndex) ? null : query.getString(unknownMsgBytesIndex));
                // guardInviteInfo is held as one string column and decoded by the converter, not
                // mapped column by column.
                msg.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(query.isNull(guardInviteInfoIndex) ? null : query.getString(guardInviteInfoIndex)));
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
            } else {
                // Without a matching row, getMsg returns null, not an empty Msg.
                msg = null;
            }
        } finally {
            query.close();
            // After release() the statement belongs to the pool again and must not be touched.
            acquire.release();
        }
        return msg;
    }
}
