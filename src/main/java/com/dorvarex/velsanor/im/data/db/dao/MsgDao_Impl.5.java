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
 * Reads rows of the Msg table through Room and rebuilds each Msg, including every embedded part
 * stored in the same row.
 */
public final class MsgDao_Impl extends MsgDao {
    private final RoomDatabase __db;

    /**
     * Loads every message of one session in a single pass with no row limit, newest first. Each
     * row is turned into a Msg together with its optional embedded parts.
     */
    @Override
    public List<Msg> getSessionMsgs(long session) {
        // This takes one bind argument, and rows come newest first by insertTime. Rows with equal
        // insertTime have no defined order between them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Msg WHERE sessionUid= ? ORDER BY insertTime DESC", 1);
        _statement.bindLong(1, session);
        // Room refuses this blocking read when the current coroutine context was inherited from a
        // suspending transaction that is not active on this thread.
        this.__db.assertNotSuspendingTransaction();
        // The cursor is used as returned, without a copy and without a cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        List<Msg> _result;
        try {
            // Column indices are resolved once per query, not once per row. Each lookup throws
            // IllegalArgumentException when its column is absent, so every name below must match a
            // column of the Msg table exactly as written, for example recieveUid, imagethumbUrl,
            // hignlightNormalText, syetemMesgContent, ungBlockGiftInfo and textOrderGiftStaus.
            int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfSessionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUid");
            int _cursorIndexOfSenderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUid");
            int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            int _cursorIndexOfOfficialSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficialSend");
            int _cursorIndexOfUnknownMsgBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "unknownMsgBytes");
            int _cursorIndexOfGuardInviteInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInviteInfo");
            int _cursorIndexOfReceiveUid = CursorUtil.getColumnIndexOrThrow(_cursor, "recieveUid");
            int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
            int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
            int _cursorIndexOfAudioHasPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "audioHasPlay");
            int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
            int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
            int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
            int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
            int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
            int _cursorIndexOfVideoCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverThumbUrl");
            int _cursorIndexOfVideoCoverWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverWidth");
            int _cursorIndexOfVideoCoverHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverHeight");
            int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
            int _cursorIndexOfChatRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
            int _cursorIndexOfDynamicIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIcon");
            int _cursorIndexOfDynamicSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSvgaUrl");
            int _cursorIndexOfFlippedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedTitle");
            int _cursorIndexOfFlippedPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedPhotoUrl");
            int _cursorIndexOfFlippedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedContent");
            int _cursorIndexOfFlippedSkipLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSkipLink");
            int _cursorIndexOfFlippedSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSubTitle");
            int _cursorIndexOfIncomeAwardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeAwardNum");
            int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "propsId");
            int _cursorIndexOfSrcGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "srcGiftId");
            int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
            int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            int _cursorIndexOfRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimestamp");
            int _cursorIndexOfGiftRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftRecordId");
            int _cursorIndexOfGiftExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "giftExpireTime");
            int _cursorIndexOfAwardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "awardNum");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
            int _cursorIndexOfAutoAward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAward");
            int _cursorIndexOfGiftAutoBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAutoBuy");
            int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
            int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
            int _cursorIndexOfPhotoPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPicUrl");
            int _cursorIndexOfPhotoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "photoDesc");
            int _cursorIndexOfPhotoJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoJumpUrl");
            int _cursorIndexOfPhotoTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTextId");
            int _cursorIndexOfRichTextToast = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextToast");
            int _cursorIndexOfRichTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTips");
            int _cursorIndexOfRichTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextId");
            int _cursorIndexOfConclusionTypeType = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionTypeType");
            int _cursorIndexOfVideoChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChatText");
            int _cursorIndexOfMediaChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaChatType");
            int _cursorIndexOfHighLightInfoBodyList = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightInfoBodyList");
            int _cursorIndexOfHignlightNormalText = CursorUtil.getColumnIndexOrThrow(_cursor, "hignlightNormalText");
            int _cursorIndexOfHighlightReplaceText = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReplaceText");
            int _cursorIndexOfGiftGuideTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGuideTitle");
            int _cursorIndexOfGuideGiftList = CursorUtil.getColumnIndexOrThrow(_cursor, "guideGiftList");
            int _cursorIndexOfInviteGift = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteGift");
            int _cursorIndexOfUnblockTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockTitle");
            int _cursorIndexOfUnblockContent = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockContent");
            int _cursorIndexOfUngBlockGiftInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ungBlockGiftInfo");
            int _cursorIndexOfSyetemMesgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "syetemMesgContent");
            int _cursorIndexOfSyetemMsgRichTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "syetemMsgRichTextContent");
            int _cursorIndexOfShareRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shareRoomTitle");
            int _cursorIndexOfShareContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shareContent");
            int _cursorIndexOfShareRoomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "shareRoomImage");
            int _cursorIndexOfShareSchemeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "shareSchemeUri");
            int _cursorIndexOfShareSid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareSid");
            int _cursorIndexOfShareRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareRoomType");
            int _cursorIndexOfDynamicInfoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoTitle");
            int _cursorIndexOfDynamicInfoContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoContent");
            int _cursorIndexOfDynamicInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoTime");
            int _cursorIndexOfDynamicInfoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoImageUrl");
            int _cursorIndexOfDynamicInfoDynamicId = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoDynamicId");
            int _cursorIndexOfSweetKissGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetKissGiftName");
            int _cursorIndexOfSweetKissGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetKissGiftUrl");
            int _cursorIndexOfSweetKissGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetKissGiftNum");
            int _cursorIndexOfTextOrderRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderRecordId");
            int _cursorIndexOfTextOrderInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderInsertTime");
            int _cursorIndexOfTextOrderExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderExpireTime");
            int _cursorIndexOfTextOrderCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderCoinNum");
            int _cursorIndexOfTextOrderGiftStaus = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderGiftStaus");
            int _cursorIndexOfVideoPaidToast = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPaidToast");
            int _cursorIndexOfNeedShowVideoPaidFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "needShowVideoPaidFlag");
            int _cursorIndexOfVideoMsgRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMsgRecordId");
            int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
            int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "gameResult");
            int _cursorIndexOfIsPlayedAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayedAnimation");
            // The list is sized to the row count up front. A session with no rows returns an empty
            // list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // This is read first because it is the only value passed to the Msg constructor,
                // and everything else is set afterwards. A NULL here reads as 0.
                long _tmpReceiveUid = _cursor.getLong(_cursorIndexOfReceiveUid);
                // Each embedded object stays null when all of its columns are null.
                AudioInfo _tmpAudioInfo;
                if (_cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioDuration) && _cursor.isNull(_cursorIndexOfAudioHasPlay)) {
                    _tmpAudioInfo = null;
                } else {
                    // Once any audio column is non-null, a NULL duration reads as 0 and a NULL
                    // audioHasPlay as false. A row with only a URL therefore gives duration 0 and
                    // not played.
                    _tmpAudioInfo = new AudioInfo(_cursor.isNull(_cursorIndexOfAudioUrl) ? null : _cursor.getString(_cursorIndexOfAudioUrl), _cursor.getInt(_cursorIndexOfAudioDuration), _cursor.getInt(_cursorIndexOfAudioHasPlay) != 0);
                }
                ImageInfo _tmpImageInfo;
                if (_cursor.isNull(_cursorIndexOfImageOriginUrl) && _cursor.isNull(_cursorIndexOfImageThumbUrl) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight)) {
                    _tmpImageInfo = null;
                } else {
                    // The image is filled through setters, and a NULL width or height reads as 0.
                    _tmpImageInfo = new ImageInfo();
                    _tmpImageInfo.setOriginUrl(_cursor.isNull(_cursorIndexOfImageOriginUrl) ? null : _cursor.getString(_cursorIndexOfImageOriginUrl));
                    _tmpImageInfo.setThumbUrl(_cursor.isNull(_cursorIndexOfImageThumbUrl) ? null : _cursor.getString(_cursorIndexOfImageThumbUrl));
                    _tmpImageInfo.setWidth(_cursor.getInt(_cursorIndexOfImageWidth));
                    _tmpImageInfo.setHeight(_cursor.getInt(_cursorIndexOfImageHeight));
                }
                VideoInfo _tmpVideoInfo;
                if (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoCoverUrl) && _cursor.isNull(_cursorIndexOfVideoCoverThumbUrl) && _cursor.isNull(_cursorIndexOfVideoCoverWidth) && _cursor.isNull(_cursorIndexOfVideoCoverHeight)) {
                    _tmpVideoInfo = null;
                } else {
                    // The three URLs keep NULL as null, but a NULL cover width or height reads as
                    // 0 once any video column is set.
                    _tmpVideoInfo = new VideoInfo(_cursor.isNull(_cursorIndexOfVideoUrl) ? null : _cursor.getString(_cursorIndexOfVideoUrl), _cursor.isNull(_cursorIndexOfVideoCoverUrl) ? null : _cursor.getString(_cursorIndexOfVideoCoverUrl), _cursor.isNull(_cursorIndexOfVideoCoverThumbUrl) ? null : _cursor.getString(_cursorIndexOfVideoCoverThumbUrl), _cursor.getInt(_cursorIndexOfVideoCoverWidth), _cursor.getInt(_cursorIndexOfVideoCoverHeight));
                }
                TextInfo _tmpTextInfo = null;
                if (!_cursor.isNull(_cursorIndexOfTextContent)) {
                    // TextInfo exists only when textContent is non-null, and an empty string still
                    // yields an object.
                    _tmpTextInfo = new TextInfo(_cursor.isNull(_cursorIndexOfTextContent) ? null : _cursor.getString(_cursorIndexOfTextContent));
                }
                ChatRecordInfo _tmpChatRecordInfo = null;
                if (!_cursor.isNull(_cursorIndexOfChatRecord)) {
                    _tmpChatRecordInfo = new ChatRecordInfo(_cursor.isNull(_cursorIndexOfChatRecord) ? null : _cursor.getString(_cursorIndexOfChatRecord));
                }
                DynamicImgInfo _tmpDynamicImgInfo;
                if (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfDynamicSvgaUrl)) {
                    _tmpDynamicImgInfo = null;
                } else {
                    _tmpDynamicImgInfo = new DynamicImgInfo(_cursor.isNull(_cursorIndexOfDynamicIcon) ? null : _cursor.getString(_cursorIndexOfDynamicIcon), _cursor.isNull(_cursorIndexOfDynamicSvgaUrl) ? null : _cursor.getString(_cursorIndexOfDynamicSvgaUrl));
                }
                FlippedInviteInfo _tmpFlippedInviteInfo;
                if (_cursor.isNull(_cursorIndexOfFlippedTitle) && _cursor.isNull(_cursorIndexOfFlippedPhotoUrl) && _cursor.isNull(_cursorIndexOfFlippedContent) && _cursor.isNull(_cursorIndexOfFlippedSkipLink) && _cursor.isNull(_cursorIndexOfFlippedSubTitle)) {
                    _tmpFlippedInviteInfo = null;
                } else {
                    _tmpFlippedInviteInfo = new FlippedInviteInfo();
                    _tmpFlippedInviteInfo.setTitle(_cursor.isNull(_cursorIndexOfFlippedTitle) ? null : _cursor.getString(_cursorIndexOfFlippedTitle));
                    _tmpFlippedInviteInfo.setPhotoUrl(_cursor.isNull(_cursorIndexOfFlippedPhotoUrl) ? null : _cursor.getString(_cursorIndexOfFlippedPhotoUrl));
                    _tmpFlippedInviteInfo.setContent(_cursor.isNull(_cursorIndexOfFlippedContent) ? null : _cursor.getString(_cursorIndexOfFlippedContent));
                    _tmpFlippedInviteInfo.setSkipLink(_cursor.isNull(_cursorIndexOfFlippedSkipLink) ? null : _cursor.getString(_cursorIndexOfFlippedSkipLink));
                    _tmpFlippedInviteInfo.setSubTitle(_cursor.isNull(_cursorIndexOfFlippedSubTitle) ? null : _cursor.getString(_cursorIndexOfFlippedSubTitle));
                }
                IncomeInfo _tmpIncomeInfo = null;
                if (!_cursor.isNull(_cursorIndexOfIncomeAwardNum)) {
                    // Presence depends only on incomeAwardNum being non-null. A stored 0 gives an
                    // IncomeInfo of 0, while NULL gives none.
                    _tmpIncomeInfo = new IncomeInfo(_cursor.getInt(_cursorIndexOfIncomeAwardNum));
                }
                IMGiftInfo _tmpIMGiftInfo;
                // If any one of these thirteen columns is non-null, the gift is created and the
                // rest default to 0, false or null. For example, a row with only giftName set
                // gives propsId 0, price 0 and autoAward false.
                if (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus)) {
                    _tmpIMGiftInfo = null;
                } else {
                    _tmpIMGiftInfo = new IMGiftInfo(_cursor.getInt(_cursorIndexOfPropsId), _cursor.getInt(_cursorIndexOfSrcGiftId), _cursor.isNull(_cursorIndexOfGiftIcon) ? null : _cursor.getString(_cursorIndexOfGiftIcon), _cursor.isNull(_cursorIndexOfGiftName) ? null : _cursor.getString(_cursorIndexOfGiftName), _cursor.getLong(_cursorIndexOfRecordTimestamp), _cursor.getLong(_cursorIndexOfGiftRecordId), _cursor.getLong(_cursorIndexOfGiftExpireTime), _cursor.getInt(_cursorIndexOfAwardNum), _cursor.getLong(_cursorIndexOfPrice), _cursor.getInt(_cursorIndexOfGiftType), _cursor.getInt(_cursorIndexOfAutoAward) != 0, _cursor.getInt(_cursorIndexOfGiftAutoBuy) != 0, _cursor.getInt(_cursorIndexOfGiftStatus));
                }
                PhotoTextInfo _tmpPhotoTextInfo;
                if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoPicUrl) && _cursor.isNull(_cursorIndexOfPhotoDesc) && _cursor.isNull(_cursorIndexOfPhotoJumpUrl) && _cursor.isNull(_cursorIndexOfPhotoTextId)) {
                    _tmpPhotoTextInfo = null;
                } else {
                    _tmpPhotoTextInfo = new PhotoTextInfo(_cursor.isNull(_cursorIndexOfPhotoTitle) ? null : _cursor.getString(_cursorIndexOfPhotoTitle), _cursor.isNull(_cursorIndexOfPhotoPicUrl) ? null : _cursor.getString(_cursorIndexOfPhotoPicUrl), _cursor.isNull(_cursorIndexOfPhotoDesc) ? null : _cursor.getString(_cursorIndexOfPhotoDesc), _cursor.isNull(_cursorIndexOfPhotoJumpUrl) ? null : _cursor.getString(_cursorIndexOfPhotoJumpUrl), _cursor.getLong(_cursorIndexOfPhotoTextId));
                }
                RichTextInfo _tmpRichTextInfo;
                if (_cursor.isNull(_cursorIndexOfRichTextToast) && _cursor.isNull(_cursorIndexOfRichTextTips) && _cursor.isNull(_cursorIndexOfRichTextId)) {
                    _tmpRichTextInfo = null;
                } else {
                    _tmpRichTextInfo = new RichTextInfo(_cursor.isNull(_cursorIndexOfRichTextToast) ? null : _cursor.getString(_cursorIndexOfRichTextToast), _cursor.isNull(_cursorIndexOfRichTextTips) ? null : _cursor.getString(_cursorIndexOfRichTextTips), _cursor.getLong(_cursorIndexOfRichTextId));
                }
                VideoChatInfo _tmpVideoChatInfo;
                if (_cursor.isNull(_cursorIndexOfConclusionTypeType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType)) {
                    _tmpVideoChatInfo = null;
                } else {
                    // conclusionTypeType and mediaChatType read as 0 when NULL while the text or
                    // the other type is set.
                    _tmpVideoChatInfo = new VideoChatInfo(_cursor.getInt(_cursorIndexOfConclusionTypeType), _cursor.isNull(_cursorIndexOfVideoChatText) ? null : _cursor.getString(_cursorIndexOfVideoChatText), _cursor.getInt(_cursorIndexOfMediaChatType));
                }
                HighLightInfo _tmpHighLightInfo;
                if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && _cursor.isNull(_cursorIndexOfHignlightNormalText) && _cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
                    _tmpHighLightInfo = null;
                } else {
                    _tmpHighLightInfo = new HighLightInfo(_cursor.isNull(_cursorIndexOfHignlightNormalText) ? null : _cursor.getString(_cursorIndexOfHignlightNormalText), _cursor.isNull(_cursorIndexOfHighlightReplaceText) ? null : _cursor.getString(_cursorIndexOfHighlightReplaceText));
                    // The body list is not a constructor argument, so it is parsed from its stored
                    // text by the converter and set afterwards. This column also takes part in the
                    // null check, so a row with only the list set still yields a HighLightInfo
                    // with both texts null.
                    _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) ? null : _cursor.getString(_cursorIndexOfHighLightInfoBodyList)));
                }
                GiftGuideInfo _tmpGiftGuideInfo;
                if (_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList)) {
                    _tmpGiftGuideInfo = null;
                } else {
                    String _tmpGiftGuideTitle = _cursor.isNull(_cursorIndexOfGiftGuideTitle) ? null : _cursor.getString(_cursorIndexOfGiftGuideTitle);
                    String _tmpGuideGiftList = _cursor.isNull(_cursorIndexOfGuideGiftList) ? null : _cursor.getString(_cursorIndexOfGuideGiftList);
                    // The stored list text is turned into gift objects by the converter, and null
                    // is passed on unchanged when the column is NULL.
                    _tmpGiftGuideInfo = new GiftGuideInfo(_tmpGiftGuideTitle, MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmpGuideGiftList));
                }
                GiftInviteInfo _tmpGiftInviteInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInviteGift)) {
                    // inviteGift holds one serialized gift, and the wrapper exists only when that
                    // column is non-null.
                    _tmpGiftInviteInfo = new GiftInviteInfo(MsgTypeConverts.INSTANCE.toIMGiftInfo(_cursor.isNull(_cursorIndexOfInviteGift) ? null : _cursor.getString(_cursorIndexOfInviteGift)));
                }
                UnblockVideoInfo _tmpUnblockVideoInfo;
                if (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
                    _tmpUnblockVideoInfo = null;
                } else {
                    String _tmpUnblockTitle = _cursor.isNull(_cursorIndexOfUnblockTitle) ? null : _cursor.getString(_cursorIndexOfUnblockTitle);
                    String _tmpUnblockContent = _cursor.isNull(_cursorIndexOfUnblockContent) ? null : _cursor.getString(_cursorIndexOfUnblockContent);
                    String _tmpUngBlockGiftInfo = _cursor.isNull(_cursorIndexOfUngBlockGiftInfo) ? null : _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
                    // ungBlockGiftInfo is converted to a gift even when only the title or content
                    // is set. In that case the converter receives null.
                    _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpUnblockTitle, _tmpUnblockContent, MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmpUngBlockGiftInfo));
                }
                SystemMsgInfo _tmpSystemMsgInfo;
                if (_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
                    _tmpSystemMsgInfo = null;
                } else {
                    _tmpSystemMsgInfo = new SystemMsgInfo(_cursor.isNull(_cursorIndexOfSyetemMesgContent) ? null : _cursor.getString(_cursorIndexOfSyetemMesgContent), _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent) ? null : _cursor.getString(_cursorIndexOfSyetemMsgRichTextContent));
                }
                ShareInfo _tmpShareInfo;
                if (_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType)) {
                    _tmpShareInfo = null;
                } else {
                    // shareSid and shareRoomType read as 0 when NULL while any other share column
                    // is set.
                    _tmpShareInfo = new ShareInfo(_cursor.isNull(_cursorIndexOfShareRoomTitle) ? null : _cursor.getString(_cursorIndexOfShareRoomTitle), _cursor.isNull(_cursorIndexOfShareContent) ? null : _cursor.getString(_cursorIndexOfShareContent), _cursor.isNull(_cursorIndexOfShareRoomImage) ? null : _cursor.getString(_cursorIndexOfShareRoomImage), _cursor.isNull(_cursorIndexOfShareSchemeUri) ? null : _cursor.getString(_cursorIndexOfShareSchemeUri), _cursor.getLong(_cursorIndexOfShareSid), _cursor.getInt(_cursorIndexOfShareRoomType));
                }
                DynamicInfo _tmpDynamicInfo;
                if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId)) {
                    _tmpDynamicInfo = null;
                } else {
                    // The time and dynamic id read as 0 when NULL while any other dynamic column
                    // is set.
                    _tmpDynamicInfo = new DynamicInfo(_cursor.isNull(_cursorIndexOfDynamicInfoTitle) ? null : _cursor.getString(_cursorIndexOfDynamicInfoTitle), _cursor.isNull(_cursorIndexOfDynamicInfoContent) ? null : _cursor.getString(_cursorIndexOfDynamicInfoContent), _cursor.getLong(_cursorIndexOfDynamicInfoTime), _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) ? null : _cursor.getString(_cursorIndexOfDynamicInfoImageUrl), _cursor.getLong(_cursorIndexOfDynamicInfoDynamicId));
                }
                SweetKissInfo _tmpSweetKissInfo;
                if (_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum)) {
                    _tmpSweetKissInfo = null;
                } else {
                    // sweetKissGiftNum reads as 0 when NULL while the name or URL is set.
                    _tmpSweetKissInfo = new SweetKissInfo(_cursor.isNull(_cursorIndexOfSweetKissGiftName) ? null : _cursor.getString(_cursorIndexOfSweetKissGiftName), _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) ? null : _cursor.getString(_cursorIndexOfSweetKissGiftUrl), _cursor.getLong(_cursorIndexOfSweetKissGiftNum));
                }
                AppExtra.ImTextOrderData _tmpImTextOrderData;
                if (_cursor.isNull(_cursorIndexOfTextOrderRecordId) && _cursor.isNull(_cursorIndexOfTextOrderInsertTime) && _cursor.isNull(_cursorIndexOfTextOrderExpireTime) && _cursor.isNull(_cursorIndexOfTextOrderCoinNum) && _cursor.isNull(_cursorIndexOfTextOrderGiftStaus)) {
                    _tmpImTextOrderData = null;
                } else {
                    AppExtra.ImTextOrderData imTextOrderData = new AppExtra.ImTextOrderData();
                    // Once at least one order column is set, the others read as 0. For example,
                    // only recordId set gives insertTime, expireTime and coinNum of 0.
                    imTextOrderData.recordId = _cursor.getLong(_cursorIndexOfTextOrderRecordId);
                    imTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfTextOrderInsertTime);
                    imTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfTextOrderExpireTime);
                    imTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfTextOrderCoinNum);
                    imTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfTextOrderGiftStaus);
                    _tmpImTextOrderData = imTextOrderData;
                }
                AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
                if (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId)) {
                    _tmpPaidVideoRecordData = null;
                } else {
                    AppExtra.PaidVideoRecordData paidVideoRecordData = new AppExtra.PaidVideoRecordData();
                    // The toast stays null only when its own column is NULL. The flag and record
                    // id default to false and 0.
                    if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
                        paidVideoRecordData.videoPaidToast = null;
                    } else {
                        paidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
                    }
                    paidVideoRecordData.needShowVideoPaidFlag = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag) != 0;
                    paidVideoRecordData.videoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
                    _tmpPaidVideoRecordData = paidVideoRecordData;
                }
                IMGameData _tmpImGameData;
                if (_cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfGameResult) && _cursor.isNull(_cursorIndexOfIsPlayedAnimation)) {
                    _tmpImGameData = null;
                } else {
                    // gameResult keeps NULL as null, while gameType and isPlayedAnimation read as
                    // 0.
                    _tmpImGameData = new IMGameData(_cursor.getInt(_cursorIndexOfGameType), _cursor.isNull(_cursorIndexOfGameResult) ? null : _cursor.getString(_cursorIndexOfGameResult), _cursor.getInt(_cursorIndexOfIsPlayedAnimation));
                }
                // Only receiveUid goes through the constructor, and all other columns are applied
                // by setters below.
                Msg _item = new Msg(_tmpReceiveUid);
                _item.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
                String _tmpMsgType = _cursor.isNull(_cursorIndexOfMsgType) ? null : _cursor.getString(_cursorIndexOfMsgType);
                // msgType and status are stored as text and mapped back through the converters. A
                // NULL column is handed to them as null.
                _item.setMsgType(MsgTypeConverts.toMsgType(_tmpMsgType));
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(MsgTypeConverts.toMsgStatus(_tmpStatus));
                _item.setSessionUid(_cursor.getLong(_cursorIndexOfSessionUid));
                _item.setSenderUid(_cursor.getLong(_cursorIndexOfSenderUid));
                _item.setInsertTime(_cursor.getLong(_cursorIndexOfInsertTime));
                // Booleans are stored as integers, so any non-zero value means true and NULL reads
                // as false.
                _item.setOfficialSend(_cursor.getInt(_cursorIndexOfOfficialSend) != 0);
                _item.setUnknownMsgBytes(_cursor.isNull(_cursorIndexOfUnknownMsgBytes) ? null : _cursor.getString(_cursorIndexOfUnknownMsgBytes));
                // Unlike the grouped objects, this converter is called on every row and receives
                // null for a NULL column. A message without a guard invite therefore holds
                // whatever the converter returns for null.
                _item.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_cursor.isNull(_cursorIndexOfGuardInviteInfo) ? null : _cursor.getString(_cursorIndexOfGuardInviteInfo)));
                _item.setAudioInfo(_tmpAudioInfo);
                _item.setImageInfo(_tmpImageInfo);
                _item.setVideoInfo(_tmpVideoInfo);
                _item.setTextInfo(_tmpTextInfo);
                _item.setChatRecordInfo(_tmpChatRecordInfo);
                _item.setDynamicImgInfo(_tmpDynamicImgInfo);
                _item.setFlippedInviteInfo(_tmpFlippedInviteInfo);
                _item.setIncomeInfo(_tmpIncomeInfo);
                _item.setGiftInfo(_tmpIMGiftInfo);
                _item.setPhotoTextInfo(_tmpPhotoTextInfo);
                _item.setRichTextInfo(_tmpRichTextInfo);
                _item.setVideoChatInfo(_tmpVideoChatInfo);
                _item.setHighLightInfo(_tmpHighLightInfo);
                _item.setGiftGuideInfo(_tmpGiftGuideInfo);
                _item.setGiftInviteInfo(_tmpGiftInviteInfo);
                _item.setUnblockVideoInfo(_tmpUnblockVideoInfo);
                _item.setSystemMsgInfo(_tmpSystemMsgInfo);
                _item.setShareInfo(_tmpShareInfo);
                _item.setDynamicInfo(_tmpDynamicInfo);
                _item.setSweetKissInfo(_tmpSweetKissInfo);
                _item.setImTextOrderData(_tmpImTextOrderData);
                _item.setPaidVideoRecordData(_tmpPaidVideoRecordData);
                _item.setImGameData(_tmpImGameData);
                // Rows are added in cursor order, so the list keeps the newest-first order of the
                // query.
                _result.add(_item);
            }
        } finally {
            // Closing the cursor and releasing the statement here also runs when a column lookup
            // or a converter throws. After release the statement goes back to Room's shared pool,
            // so it must not be touched again.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
