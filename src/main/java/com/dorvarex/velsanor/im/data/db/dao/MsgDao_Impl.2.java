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
 * This class implements MsgDao's uuid lookup over the Msg table. It maps one row into a Msg
 * together with all of its embedded info objects.
 */
public final class MsgDao_Impl extends MsgDao {
    /**
     * This is the database that every query in this class runs against.
     */
    private final RoomDatabase __db;

    @Override
    public Msg getMsgByUuid(String uuid) {
        final String sql = "Select * from Msg WHERE uuid =?";
        // The statement is acquired with exactly one bind slot, for the single "?". Bind indexes
        // start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null uuid is bound as SQL NULL. "uuid = NULL" is never true in SQLite, so a null
        // argument always finds no row and the method returns null. It never matches rows whose
        // uuid is NULL.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // Room rejects this blocking query when it is called inside a suspending transaction. This
        // check must run before the query.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All column indexes are resolved before the cursor is moved. A schema without any of
            // these names throws even when no row matches. The lookup happens once per query, not
            // once per row.
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSessionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUid");
            final int _cursorIndexOfSenderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUid");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final int _cursorIndexOfOfficialSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficialSend");
            final int _cursorIndexOfUnknownMsgBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "unknownMsgBytes");
            final int _cursorIndexOfGuardInviteInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInviteInfo");
            // The column really is spelled "recieveUid", and that spelling must match the table
            // exactly. getColumnIndexOrThrow throws IllegalArgumentException for a missing name.
            // Renaming either the column or this string alone breaks every lookup by uuid.
            final int _cursorIndexOfReceiveUid = CursorUtil.getColumnIndexOrThrow(_cursor, "recieveUid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
            final int _cursorIndexOfHasPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "audioHasPlay");
            final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
            // Column names are case-sensitive identifiers here. "imagethumbUrl" must stay exactly
            // as written to match the table.
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
            // The video columns get _1-suffixed indexes because the image and audio columns
            // already use the names Url, Width and Height. Keep each suffix paired with its own
            // column name.
            final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
            final int _cursorIndexOfCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverThumbUrl");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverWidth");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverHeight");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
            final int _cursorIndexOfChatRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIcon");
            final int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSvgaUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedTitle");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedPhotoUrl");
            final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedContent");
            final int _cursorIndexOfSkipLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSkipLink");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSubTitle");
            final int _cursorIndexOfAwardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeAwardNum");
            final int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "propsId");
            final int _cursorIndexOfSrcGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "srcGiftId");
            final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
            final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            final int _cursorIndexOfRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimestamp");
            final int _cursorIndexOfGiftRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftRecordId");
            final int _cursorIndexOfGiftExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "giftExpireTime");
            // "awardNum" is the gift count passed to IMGiftInfo. "incomeAwardNum" (the other index
            // above) belongs to IncomeInfo. The two indexes differ only by the _1 suffix, and
            // swapping them would move values between the two objects without any error.
            final int _cursorIndexOfAwardNum_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "awardNum");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
            final int _cursorIndexOfAutoAward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAward");
            final int _cursorIndexOfGiftAutoBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAutoBuy");
            final int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
            final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPicUrl");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "photoDesc");
            final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoJumpUrl");
            final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTextId");
            final int _cursorIndexOfToast = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextToast");
            final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTips");
            final int _cursorIndexOfRichTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextId");
            // "conclusionTypeType" is the stored name and must not be shortened to match the
            // field.
            final int _cursorIndexOfConclusionType = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionTypeType");
            final int _cursorIndexOfVideoChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChatText");
            final int _cursorIndexOfMediaChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaChatType");
            final int _cursorIndexOfHighLightInfoBodyList = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightInfoBodyList");
            // "hignlightNormalText" is the stored spelling and is used as it stands.
            final int _cursorIndexOfHignlightNormalText = CursorUtil.getColumnIndexOrThrow(_cursor, "hignlightNormalText");
            final int _cursorIndexOfHighlightReplaceText = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReplaceText");
            final int _cursorIndexOfGiftGuideTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGuideTitle");
            final int _cursorIndexOfGuideGiftList = CursorUtil.getColumnIndexOrThrow(_cursor, "guideGiftList");
            final int _cursorIndexOfInviteGift = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteGift");
            final int _cursorIndexOfUnblockTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockTitle");
            final int _cursorIndexOfUnblockContent = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockContent");
            // "ungBlockGiftInfo" is the stored spelling and is used as it stands.
            final int _cursorIndexOfUngBlockGiftInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ungBlockGiftInfo");
            // The "syetem..." spellings of these two columns are the stored names.
            final int _cursorIndexOfSyetemMesgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "syetemMesgContent");
            final int _cursorIndexOfSyetemMsgRichTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "syetemMsgRichTextContent");
            final int _cursorIndexOfShareRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shareRoomTitle");
            final int _cursorIndexOfShareContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shareContent");
            final int _cursorIndexOfShareRoomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "shareRoomImage");
            final int _cursorIndexOfShareSchemeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "shareSchemeUri");
            final int _cursorIndexOfShareSid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareSid");
            final int _cursorIndexOfShareRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareRoomType");
            final int _cursorIndexOfDynamicInfoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoTitle");
            final int _cursorIndexOfDynamicInfoContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoContent");
            final int _cursorIndexOfDynamicInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoTime");
            final int _cursorIndexOfDynamicInfoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoImageUrl");
            final int _cursorIndexOfDynamicInfoDynamicId = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicInfoDynamicId");
            final int _cursorIndexOfSweetKissGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetKissGiftName");
            final int _cursorIndexOfSweetKissGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetKissGiftUrl");
            final int _cursorIndexOfSweetKissGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetKissGiftNum");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderRecordId");
            // "textOrderInsertTime" is separate from the message's own "insertTime" column. The _1
            // suffix here keeps the order's time apart from Msg.insertTime.
            final int _cursorIndexOfInsertTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderInsertTime");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderExpireTime");
            final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderCoinNum");
            // "textOrderGiftStaus" is the stored spelling, and it also matches the field giftStaus
            // that is assigned below.
            final int _cursorIndexOfGiftStaus = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderGiftStaus");
            final int _cursorIndexOfVideoPaidToast = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPaidToast");
            final int _cursorIndexOfNeedShowVideoPaidFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "needShowVideoPaidFlag");
            final int _cursorIndexOfVideoMsgRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMsgRecordId");
            final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
            final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "gameResult");
            final int _cursorIndexOfIsPlayedAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayedAnimation");
            // The result is final and is assigned exactly once, either the built Msg or null.
            final Msg _result;
            // Only the first row is read. If several rows share a uuid, the extra rows are
            // ignored, and which one comes first is not fixed because the SQL has no ORDER BY.
            // With no matching row the result is null.
            if(_cursor.moveToFirst()) {
                final long _tmpReceiveUid;
                // receiveUid is a constructor argument of Msg, so it is read first. Every other
                // field is set through setters on the new object.
                _tmpReceiveUid = _cursor.getLong(_cursorIndexOfReceiveUid);
                _result = new Msg(_tmpReceiveUid);
                // msgId is read with getLong and is not null-checked.
                _result.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMsgType);
                }
                // The enum converters always receive the raw text, and they receive null when the
                // column is NULL. Mapping a null or unknown value is left to MsgTypeConverts.
                _result.setMsgType(MsgTypeConverts.toMsgType(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                // Status is stored as text and converted the same way as msgType.
                _result.setStatus(MsgTypeConverts.toMsgStatus(_tmp_1));
                _result.setSessionUid(_cursor.getLong(_cursorIndexOfSessionUid));
                _result.setSenderUid(_cursor.getLong(_cursorIndexOfSenderUid));
                _result.setInsertTime(_cursor.getLong(_cursorIndexOfInsertTime));
                final boolean _tmpIsOfficialSend;
                // Booleans are stored as integers, and any nonzero value counts as true. For
                // example, 2 reads as true and 0 reads as false.
                _tmpIsOfficialSend = _cursor.getInt(_cursorIndexOfOfficialSend) != 0;
                _result.setOfficialSend(_tmpIsOfficialSend);
                final String _tmpUnknownMsgBytes;
                if (_cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
                    _tmpUnknownMsgBytes = null;
                } else {
                    _tmpUnknownMsgBytes = _cursor.getString(_cursorIndexOfUnknownMsgBytes);
                }
                _result.setUnknownMsgBytes(_tmpUnknownMsgBytes);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfGuardInviteInfo);
                }
                // guardInviteInfo is a serialized column that is decoded by the converter. It is
                // passed null when the column is NULL.
                _result.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmp_2));
                final AudioInfo _tmpAudioInfo;
                // Each embedded object follows the same rule. It is built only when at least one
                // of its columns is non-null, and it stays null only when every one of them is
                // NULL. One non-null sibling is enough to create the object. For example,
                // audioDuration = 15 with audioUrl and audioHasPlay NULL still gives an AudioInfo
                // with a null url and duration 15. The primitive field read from a NULL column
                // takes whatever Cursor.getInt returns for NULL.
                if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfHasPlay))) {
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final int _tmpDuration;
                    // Primitive columns inside an embedded object are not null-checked. A NULL
                    // duration next to a non-null url is read through getInt rather than mapped to
                    // null.
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                    final boolean _tmpHasPlay;
                    _tmpHasPlay = _cursor.getInt(_cursorIndexOfHasPlay) != 0;
                    _tmpAudioInfo = new AudioInfo(_tmpUrl,_tmpDuration,_tmpHasPlay);
                } else {
                    _tmpAudioInfo = null;
                }
                _result.setAudioInfo(_tmpAudioInfo);
                final ImageInfo _tmpImageInfo;
                // ImageInfo is built empty and then filled through setters. VideoInfo below is
                // built through its constructor, so field order matters there but not here.
                if (!(_cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                    _tmpImageInfo = new ImageInfo();
                    final String _tmpOriginUrl;
                    if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
                        _tmpOriginUrl = null;
                    } else {
                        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
                    }
                    _tmpImageInfo.setOriginUrl(_tmpOriginUrl);
                    final String _tmpThumbUrl;
                    if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                        _tmpThumbUrl = null;
                    } else {
                        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                    }
                    _tmpImageInfo.setThumbUrl(_tmpThumbUrl);
                    final int _tmpWidth;
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpImageInfo.setWidth(_tmpWidth);
                    final int _tmpHeight;
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    _tmpImageInfo.setHeight(_tmpHeight);
                } else {
                    _tmpImageInfo = null;
                }
                _result.setImageInfo(_tmpImageInfo);
                final VideoInfo _tmpVideoInfo;
                if (!(_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfCoverUrl) && _cursor.isNull(_cursorIndexOfCoverThumbUrl) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1))) {
                    final String _tmpUrl_1;
                    if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                        _tmpUrl_1 = null;
                    } else {
                        _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                    }
                    final String _tmpCoverUrl;
                    if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                    }
                    final String _tmpCoverThumbUrl;
                    if (_cursor.isNull(_cursorIndexOfCoverThumbUrl)) {
                        _tmpCoverThumbUrl = null;
                    } else {
                        _tmpCoverThumbUrl = _cursor.getString(_cursorIndexOfCoverThumbUrl);
                    }
                    final int _tmpWidth_1;
                    _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
                    final int _tmpHeight_1;
                    _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
                    // The constructor arguments follow the order url, cover url, cover thumb url,
                    // width, height. The constructor must keep that same order.
                    _tmpVideoInfo = new VideoInfo(_tmpUrl_1,_tmpCoverUrl,_tmpCoverThumbUrl,_tmpWidth_1,_tmpHeight_1);
                } else {
                    _tmpVideoInfo = null;
                }
                _result.setVideoInfo(_tmpVideoInfo);
                final TextInfo _tmpTextInfo;
                // TextInfo is built only when textContent is non-null. A message with no text
                // column value therefore has a null textInfo, not a TextInfo holding null.
                if (!(_cursor.isNull(_cursorIndexOfContent))) {
                    final String _tmpContent;
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    }
                    _tmpTextInfo = new TextInfo(_tmpContent);
                } else {
                    _tmpTextInfo = null;
                }
                _result.setTextInfo(_tmpTextInfo);
                final ChatRecordInfo _tmpChatRecordInfo;
                // ChatRecordInfo follows the same single-column rule as TextInfo and depends on
                // chatRecord alone.
                if (!(_cursor.isNull(_cursorIndexOfChatRecord))) {
                    final String _tmpChatRecord;
                    if (_cursor.isNull(_cursorIndexOfChatRecord)) {
                        _tmpChatRecord = null;
                    } else {
                        _tmpChatRecord = _cursor.getString(_cursorIndexOfChatRecord);
                    }
                    _tmpChatRecordInfo = new ChatRecordInfo(_tmpChatRecord);
                } else {
                    _tmpChatRecordInfo = null;
                }
                _result.setChatRecordInfo(_tmpChatRecordInfo);
                final DynamicImgInfo _tmpDynamicImgInfo;
                // DynamicImgInfo exists if either the icon or the SVGA url is present.
                if (!(_cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfSvgaUrl))) {
                    final String _tmpIcon;
                    if (_cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                    }
                    final String _tmpSvgaUrl;
                    if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
                        _tmpSvgaUrl = null;
                    } else {
                        _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
                    }
                    _tmpDynamicImgInfo = new DynamicImgInfo(_tmpIcon,_tmpSvgaUrl);
                } else {
                    _tmpDynamicImgInfo = null;
                }
                _result.setDynamicImgInfo(_tmpDynamicImgInfo);
                final FlippedInviteInfo _tmpFlippedInviteInfo;
                if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfSkipLink) && _cursor.isNull(_cursorIndexOfSubTitle))) {
                    // FlippedInviteInfo is filled field by field through setters. Each string
                    // setter may receive null when its own column is NULL.
                    _tmpFlippedInviteInfo = new FlippedInviteInfo();
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    _tmpFlippedInviteInfo.setTitle(_tmpTitle);
                    final String _tmpPhotoUrl;
                    if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                        _tmpPhotoUrl = null;
                    } else {
                        _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                    }
                    _tmpFlippedInviteInfo.setPhotoUrl(_tmpPhotoUrl);
                    final String _tmpContent_1;
                    if (_cursor.isNull(_cursorIndexOfContent_1)) {
                        _tmpContent_1 = null;
                    } else {
                        _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
                    }
                    _tmpFlippedInviteInfo.setContent(_tmpContent_1);
                    final String _tmpSkipLink;
                    if (_cursor.isNull(_cursorIndexOfSkipLink)) {
                        _tmpSkipLink = null;
                    } else {
                        _tmpSkipLink = _cursor.getString(_cursorIndexOfSkipLink);
                    }
                    _tmpFlippedInviteInfo.setSkipLink(_tmpSkipLink);
                    final String _tmpSubTitle;
                    if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                        _tmpSubTitle = null;
                    } else {
                        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                    }
                    _tmpFlippedInviteInfo.setSubTitle(_tmpSubTitle);
                } else {
                    _tmpFlippedInviteInfo = null;
                }
                _result.setFlippedInviteInfo(_tmpFlippedInviteInfo);
                final IncomeInfo _tmpIncomeInfo;
                // IncomeInfo depends only on incomeAwardNum. A value of 0 still creates the
                // object, because 0 is not NULL.
                if (!(_cursor.isNull(_cursorIndexOfAwardNum))) {
                    final int _tmpAwardNum;
                    _tmpAwardNum = _cursor.getInt(_cursorIndexOfAwardNum);
                    _tmpIncomeInfo = new IncomeInfo(_tmpAwardNum);
                } else {
                    _tmpIncomeInfo = null;
                }
                _result.setIncomeInfo(_tmpIncomeInfo);
                final IMGiftInfo _tmpGiftInfo;
                // The gift object depends on thirteen columns, and any single non-null one creates
                // it. If only giftName holds a value, the IMGiftInfo carries that name, and its
                // numeric fields come from getInt/getLong on NULL columns. A row must have every
                // gift column NULL for giftInfo to be null.
                if (!(_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum_1) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus))) {
                    final int _tmpPropsId;
                    _tmpPropsId = _cursor.getInt(_cursorIndexOfPropsId);
                    final int _tmpSrcGiftId;
                    _tmpSrcGiftId = _cursor.getInt(_cursorIndexOfSrcGiftId);
                    final String _tmpGiftIcon;
                    if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
                        _tmpGiftIcon = null;
                    } else {
                        _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
                    }
                    final String _tmpGiftName;
                    if (_cursor.isNull(_cursorIndexOfGiftName)) {
                        _tmpGiftName = null;
                    } else {
                        _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
                    }
                    final long _tmpRecordTimestamp;
                    _tmpRecordTimestamp = _cursor.getLong(_cursorIndexOfRecordTimestamp);
                    final long _tmpGiftRecordId;
                    _tmpGiftRecordId = _cursor.getLong(_cursorIndexOfGiftRecordId);
                    final long _tmpGiftExpireTime;
                    _tmpGiftExpireTime = _cursor.getLong(_cursorIndexOfGiftExpireTime);
                    final int _tmpGiftNum;
                    _tmpGiftNum = _cursor.getInt(_cursorIndexOfAwardNum_1);
                    final long _tmpPrice;
                    _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                    final int _tmpGiftType;
                    _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
                    final boolean _tmpAutoAward;
                    _tmpAutoAward = _cursor.getInt(_cursorIndexOfAutoAward) != 0;
                    final boolean _tmpCanAutoBuy;
                    _tmpCanAutoBuy = _cursor.getInt(_cursorIndexOfGiftAutoBuy) != 0;
                    final int _tmpGiftStatus;
                    _tmpGiftStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
                    // The thirteen constructor arguments follow the column order read above. Any
                    // reordering in IMGiftInfo must be mirrored here.
                    _tmpGiftInfo = new IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpGiftIcon,_tmpGiftName,_tmpRecordTimestamp,_tmpGiftRecordId,_tmpGiftExpireTime,_tmpGiftNum,_tmpPrice,_tmpGiftType,_tmpAutoAward,_tmpCanAutoBuy,_tmpGiftStatus);
                } else {
                    _tmpGiftInfo = null;
                }
                _result.setGiftInfo(_tmpGiftInfo);
                final PhotoTextInfo _tmpPhotoTextInfo;
                // photoTextId is a long. If only it is set, PhotoTextInfo is created with all four
                // strings null.
                if (!(_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfPicUrl) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfJumpUrl) && _cursor.isNull(_cursorIndexOfTextId))) {
                    final String _tmpTitle_1;
                    if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                        _tmpTitle_1 = null;
                    } else {
                        _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                    }
                    final String _tmpPicUrl;
                    if (_cursor.isNull(_cursorIndexOfPicUrl)) {
                        _tmpPicUrl = null;
                    } else {
                        _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
                    }
                    final String _tmpDesc;
                    if (_cursor.isNull(_cursorIndexOfDesc)) {
                        _tmpDesc = null;
                    } else {
                        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                    }
                    final String _tmpJumpUrl;
                    if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
                        _tmpJumpUrl = null;
                    } else {
                        _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
                    }
                    final long _tmpTextId;
                    _tmpTextId = _cursor.getLong(_cursorIndexOfTextId);
                    _tmpPhotoTextInfo = new PhotoTextInfo(_tmpTitle_1,_tmpPicUrl,_tmpDesc,_tmpJumpUrl,_tmpTextId);
                } else {
                    _tmpPhotoTextInfo = null;
                }
                _result.setPhotoTextInfo(_tmpPhotoTextInfo);
                final RichTextInfo _tmpRichTextInfo;
                // richTextId alone is enough to create a RichTextInfo with a null toast and null
                // tips.
                if (!(_cursor.isNull(_cursorIndexOfToast) && _cursor.isNull(_cursorIndexOfTips) && _cursor.isNull(_cursorIndexOfRichTextId))) {
                    final String _tmpToast;
                    if (_cursor.isNull(_cursorIndexOfToast)) {
                        _tmpToast = null;
                    } else {
                        _tmpToast = _cursor.getString(_cursorIndexOfToast);
                    }
                    final String _tmpTips;
                    if (_cursor.isNull(_cursorIndexOfTips)) {
                        _tmpTips = null;
                    } else {
                        _tmpTips = _cursor.getString(_cursorIndexOfTips);
                    }
                    final long _tmpRichTextId;
                    _tmpRichTextId = _cursor.getLong(_cursorIndexOfRichTextId);
                    _tmpRichTextInfo = new RichTextInfo(_tmpToast,_tmpTips,_tmpRichTextId);
                } else {
                    _tmpRichTextInfo = null;
                }
                _result.setRichTextInfo(_tmpRichTextInfo);
                final VideoChatInfo _tmpVideoChatInfo;
                // The conclusion type and the media chat type are ints. Only the text is
                // null-checked.
                if (!(_cursor.isNull(_cursorIndexOfConclusionType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType))) {
                    final int _tmpConclusionType;
                    _tmpConclusionType = _cursor.getInt(_cursorIndexOfConclusionType);
                    final String _tmpVideoChatText;
                    if (_cursor.isNull(_cursorIndexOfVideoChatText)) {
                        _tmpVideoChatText = null;
                    } else {
                        _tmpVideoChatText = _cursor.getString(_cursorIndexOfVideoChatText);
                    }
                    final int _tmpMediaChatType;
                    _tmpMediaChatType = _cursor.getInt(_cursorIndexOfMediaChatType);
                    _tmpVideoChatInfo = new VideoChatInfo(_tmpConclusionType,_tmpVideoChatText,_tmpMediaChatType);
                } else {
                    _tmpVideoChatInfo = null;
                }
                _result.setVideoChatInfo(_tmpVideoChatInfo);
                final HighLightInfo _tmpHighLightInfo;
                // The body-list column counts toward creating HighLightInfo, but it is applied
                // after construction through a setter. If only the list column is set, the two
                // text fields are null.
                if (!(_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && _cursor.isNull(_cursorIndexOfHignlightNormalText) && _cursor.isNull(_cursorIndexOfHighlightReplaceText))) {
                    final String _tmpHignlightNormalText;
                    if (_cursor.isNull(_cursorIndexOfHignlightNormalText)) {
                        _tmpHignlightNormalText = null;
                    } else {
                        _tmpHignlightNormalText = _cursor.getString(_cursorIndexOfHignlightNormalText);
                    }
                    final String _tmpHighlightReplaceText;
                    if (_cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
                        _tmpHighlightReplaceText = null;
                    } else {
                        _tmpHighlightReplaceText = _cursor.getString(_cursorIndexOfHighlightReplaceText);
                    }
                    _tmpHighLightInfo = new HighLightInfo(_tmpHignlightNormalText,_tmpHighlightReplaceText);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfHighLightInfoBodyList);
                    }
                    // The list converter receives null when highLightInfoBodyList is NULL but the
                    // other highlight columns are not.
                    _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp_3));
                } else {
                    _tmpHighLightInfo = null;
                }
                _result.setHighLightInfo(_tmpHighLightInfo);
                final GiftGuideInfo _tmpGiftGuideInfo;
                // guideGiftList is stored as one serialized string. It is turned into a List of
                // IMGiftInfo by the converter, not by reading gift columns.
                if (!(_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList))) {
                    final String _tmpGiftGuideTitle;
                    if (_cursor.isNull(_cursorIndexOfGiftGuideTitle)) {
                        _tmpGiftGuideTitle = null;
                    } else {
                        _tmpGiftGuideTitle = _cursor.getString(_cursorIndexOfGiftGuideTitle);
                    }
                    final List<IMGiftInfo> _tmpGiftGuideList;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfGuideGiftList)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfGuideGiftList);
                    }
                    // The converter may receive null here when only the guide title is present.
                    _tmpGiftGuideList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmp_4);
                    _tmpGiftGuideInfo = new GiftGuideInfo(_tmpGiftGuideTitle,_tmpGiftGuideList);
                } else {
                    _tmpGiftGuideInfo = null;
                }
                _result.setGiftGuideInfo(_tmpGiftGuideInfo);
                final GiftInviteInfo _tmpGiftInviteInfo;
                // GiftInviteInfo depends on inviteGift alone and wraps the IMGiftInfo decoded from
                // that one string column.
                if (!(_cursor.isNull(_cursorIndexOfInviteGift))) {
                    final IMGiftInfo _tmpInviteGift;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfInviteGift)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfInviteGift);
                    }
                    // This IMGiftInfo comes from a serialized string. It is separate from the
                    // giftInfo built from the individual gift columns above.
                    _tmpInviteGift = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_5);
                    _tmpGiftInviteInfo = new GiftInviteInfo(_tmpInviteGift);
                } else {
                    _tmpGiftInviteInfo = null;
                }
                _result.setGiftInviteInfo(_tmpGiftInviteInfo);
                final UnblockVideoInfo _tmpUnblockVideoInfo;
                // An unblock gift is decoded the same way as the invite gift. The title and
                // content are plain text columns.
                if (!(_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo))) {
                    final String _tmpUnblockTitle;
                    if (_cursor.isNull(_cursorIndexOfUnblockTitle)) {
                        _tmpUnblockTitle = null;
                    } else {
                        _tmpUnblockTitle = _cursor.getString(_cursorIndexOfUnblockTitle);
                    }
                    final String _tmpUnblockContent;
                    if (_cursor.isNull(_cursorIndexOfUnblockContent)) {
                        _tmpUnblockContent = null;
                    } else {
                        _tmpUnblockContent = _cursor.getString(_cursorIndexOfUnblockContent);
                    }
                    final IMGiftInfo _tmpIMGiftInfo;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
                    }
                    // This converter may receive null when only the unblock title or content is
                    // set.
                    _tmpIMGiftInfo = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_6);
                    _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpUnblockTitle,_tmpUnblockContent,_tmpIMGiftInfo);
                } else {
                    _tmpUnblockVideoInfo = null;
                }
                _result.setUnblockVideoInfo(_tmpUnblockVideoInfo);
                final SystemMsgInfo _tmpSystemMsgInfo;
                // SystemMsgInfo exists if either the plain or the rich text content is present.
                if (!(_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent))) {
                    final String _tmpSyetemMesgContent;
                    if (_cursor.isNull(_cursorIndexOfSyetemMesgContent)) {
                        _tmpSyetemMesgContent = null;
                    } else {
                        _tmpSyetemMesgContent = _cursor.getString(_cursorIndexOfSyetemMesgContent);
                    }
                    final String _tmpSyetemMsgRichTextContent;
                    if (_cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
                        _tmpSyetemMsgRichTextContent = null;
                    } else {
                        _tmpSyetemMsgRichTextContent = _cursor.getString(_cursorIndexOfSyetemMsgRichTextContent);
                    }
                    _tmpSystemMsgInfo = new SystemMsgInfo(_tmpSyetemMesgContent,_tmpSyetemMsgRichTextContent);
                } else {
                    _tmpSystemMsgInfo = null;
                }
                _result.setSystemMsgInfo(_tmpSystemMsgInfo);
                final ShareInfo _tmpShareInfo;
                // shareSid and shareRoomType are numeric and are read without a null check. A
                // share holding only a title still gets numeric values from getLong/getInt on
                // NULL.
                if (!(_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType))) {
                    final String _tmpShareRoomTitle;
                    if (_cursor.isNull(_cursorIndexOfShareRoomTitle)) {
                        _tmpShareRoomTitle = null;
                    } else {
                        _tmpShareRoomTitle = _cursor.getString(_cursorIndexOfShareRoomTitle);
                    }
                    final String _tmpShareContent;
                    if (_cursor.isNull(_cursorIndexOfShareContent)) {
                        _tmpShareContent = null;
                    } else {
                        _tmpShareContent = _cursor.getString(_cursorIndexOfShareContent);
                    }
                    final String _tmpShareRoomImage;
                    if (_cursor.isNull(_cursorIndexOfShareRoomImage)) {
                        _tmpShareRoomImage = null;
                    } else {
                        _tmpShareRoomImage = _cursor.getString(_cursorIndexOfShareRoomImage);
                    }
                    final String _tmpShareSchemeUri;
                    if (_cursor.isNull(_cursorIndexOfShareSchemeUri)) {
                        _tmpShareSchemeUri = null;
                    } else {
                        _tmpShareSchemeUri = _cursor.getString(_cursorIndexOfShareSchemeUri);
                    }
                    final long _tmpShareSid;
                    // shareSid is read as a long, so ids wider than 32 bits keep their value.
                    _tmpShareSid = _cursor.getLong(_cursorIndexOfShareSid);
                    final int _tmpShareRoomType;
                    _tmpShareRoomType = _cursor.getInt(_cursorIndexOfShareRoomType);
                    _tmpShareInfo = new ShareInfo(_tmpShareRoomTitle,_tmpShareContent,_tmpShareRoomImage,_tmpShareSchemeUri,_tmpShareSid,_tmpShareRoomType);
                } else {
                    _tmpShareInfo = null;
                }
                _result.setShareInfo(_tmpShareInfo);
                final DynamicInfo _tmpDynamicInfo;
                // dynamicInfoTime and dynamicInfoDynamicId are longs, and they are read unchecked
                // whenever any other dynamic column is set.
                if (!(_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId))) {
                    final String _tmpDynamicInfoTitle;
                    if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle)) {
                        _tmpDynamicInfoTitle = null;
                    } else {
                        _tmpDynamicInfoTitle = _cursor.getString(_cursorIndexOfDynamicInfoTitle);
                    }
                    final String _tmpDynamicInfoContent;
                    if (_cursor.isNull(_cursorIndexOfDynamicInfoContent)) {
                        _tmpDynamicInfoContent = null;
                    } else {
                        _tmpDynamicInfoContent = _cursor.getString(_cursorIndexOfDynamicInfoContent);
                    }
                    final long _tmpDynamicInfoTime;
                    _tmpDynamicInfoTime = _cursor.getLong(_cursorIndexOfDynamicInfoTime);
                    final String _tmpDynamicInfoImageUrl;
                    if (_cursor.isNull(_cursorIndexOfDynamicInfoImageUrl)) {
                        _tmpDynamicInfoImageUrl = null;
                    } else {
                        _tmpDynamicInfoImageUrl = _cursor.getString(_cursorIndexOfDynamicInfoImageUrl);
                    }
                    final long _tmpDynamicId;
                    _tmpDynamicId = _cursor.getLong(_cursorIndexOfDynamicInfoDynamicId);
                    _tmpDynamicInfo = new DynamicInfo(_tmpDynamicInfoTitle,_tmpDynamicInfoContent,_tmpDynamicInfoTime,_tmpDynamicInfoImageUrl,_tmpDynamicId);
                } else {
                    _tmpDynamicInfo = null;
                }
                _result.setDynamicInfo(_tmpDynamicInfo);
                final SweetKissInfo _tmpSweetKissInfo;
                // sweetKissGiftNum is read as a long, not an int.
                if (!(_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum))) {
                    final String _tmpSweetKissGiftName;
                    if (_cursor.isNull(_cursorIndexOfSweetKissGiftName)) {
                        _tmpSweetKissGiftName = null;
                    } else {
                        _tmpSweetKissGiftName = _cursor.getString(_cursorIndexOfSweetKissGiftName);
                    }
                    final String _tmpSweetKissGiftUrl;
                    if (_cursor.isNull(_cursorIndexOfSweetKissGiftUrl)) {
                        _tmpSweetKissGiftUrl = null;
                    } else {
                        _tmpSweetKissGiftUrl = _cursor.getString(_cursorIndexOfSweetKissGiftUrl);
                    }
                    final long _tmpSweetKissGiftNum;
                    _tmpSweetKissGiftNum = _cursor.getLong(_cursorIndexOfSweetKissGiftNum);
                    _tmpSweetKissInfo = new SweetKissInfo(_tmpSweetKissGiftName,_tmpSweetKissGiftUrl,_tmpSweetKissGiftNum);
                } else {
                    _tmpSweetKissInfo = null;
                }
                _result.setSweetKissInfo(_tmpSweetKissInfo);
                final AppExtra.ImTextOrderData _tmpImTextOrderData;
                // ImTextOrderData has public fields that are assigned directly. All five columns
                // are numeric, and none is null-checked once the object exists.
                if (!(_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfInsertTime_1) && _cursor.isNull(_cursorIndexOfExpireTime) && _cursor.isNull(_cursorIndexOfCoinNum) && _cursor.isNull(_cursorIndexOfGiftStaus))) {
                    _tmpImTextOrderData = new AppExtra.ImTextOrderData();
                    _tmpImTextOrderData.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                    _tmpImTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfInsertTime_1);
                    _tmpImTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                    _tmpImTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfCoinNum);
                    // giftStaus is read as an int, unlike the four long fields before it.
                    _tmpImTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfGiftStaus);
                } else {
                    _tmpImTextOrderData = null;
                }
                _result.setImTextOrderData(_tmpImTextOrderData);
                final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
                if (!(_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId))) {
                    // PaidVideoRecordData uses direct field assignment like ImTextOrderData. Only
                    // the toast string can be null.
                    _tmpPaidVideoRecordData = new AppExtra.PaidVideoRecordData();
                    if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
                        _tmpPaidVideoRecordData.videoPaidToast = null;
                    } else {
                        _tmpPaidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
                    }
                    final boolean _tmpNeedShowVideoPaidFlag;
                    _tmpNeedShowVideoPaidFlag = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag) != 0;
                    _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmpNeedShowVideoPaidFlag;
                    _tmpPaidVideoRecordData.videoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
                } else {
                    _tmpPaidVideoRecordData = null;
                }
                _result.setPaidVideoRecordData(_tmpPaidVideoRecordData);
                final IMGameData _tmpImGameData;
                // isPlayedAnimation is stored and passed as an int, not as a boolean. IMGameData
                // receives the raw value, for example 1 rather than true.
                if (!(_cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfGameResult) && _cursor.isNull(_cursorIndexOfIsPlayedAnimation))) {
                    final int _tmpGameType;
                    _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
                    final String _tmpGameResult;
                    if (_cursor.isNull(_cursorIndexOfGameResult)) {
                        _tmpGameResult = null;
                    } else {
                        _tmpGameResult = _cursor.getString(_cursorIndexOfGameResult);
                    }
                    final int _tmpIsPlayedAnimation;
                    _tmpIsPlayedAnimation = _cursor.getInt(_cursorIndexOfIsPlayedAnimation);
                    _tmpImGameData = new IMGameData(_tmpGameType,_tmpGameResult,_tmpIsPlayedAnimation);
                } else {
                    _tmpImGameData = null;
                }
                _result.setImGameData(_tmpImGameData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement is released on every path, including when a
            // converter or index lookup throws. After release the statement goes back to Room's
            // pool and must not be used again.
            _cursor.close();
            _statement.release();
        }
    }
}
