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
 * Room DAO implementation for Msg. Each message is stored as one wide row, and each group of
 * columns maps back to one optional embedded object on Msg.
 */
public final class MsgDao_Impl extends MsgDao {
  /**
   * The database every query in this class runs against.
   */
  private final RoomDatabase __db;

  @Override
  public List<Msg> getUnReceivedIncomeMsgs(long sessionUid) {
    // Only rows whose textOrderGiftStaus equals 0 match. In SQL a NULL compared with = 0 is not
    // true, so messages with no text-order data at all are left out, not treated as status 0.
    // Results are newest first by insertTime and capped at 100 rows per call.
    final String _sql = " SELECT * FROM Msg WHERE sessionUid= ? AND textOrderGiftStaus=0 ORDER BY insertTime DESC LIMIT 100";
    // The argument count given to acquire must equal the number of ? placeholders in _sql, which
    // is one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionUid);
    // Room rejects this blocking query when it is called from inside a suspending transaction. The
    // check runs before the cursor is opened, so nothing needs closing if it throws.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied into memory first. null means
    // no cancellation signal, so the query cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once, before the loop. getColumnIndexOrThrow throws if
      // the result set lacks the name, so a renamed or dropped column fails here before any row is
      // read. The strings must match the table's column names exactly, including the spellings
      // used here, such as "recieveUid", "imagethumbUrl", "conclusionTypeType" and
      // "syetemMesgContent".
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
      final int _cursorIndexOfRecieveUid = CursorUtil.getColumnIndexOrThrow(_cursor, "recieveUid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfAudioHasPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "audioHasPlay");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
      // The index variable names do not always follow the column names. This one reads "videoUrl",
      // _cursorIndexOfWidth_1 and _cursorIndexOfHeight_1 read the video cover size, and
      // _cursorIndexOfType reads "conclusionTypeType". Match by the string, not by the variable
      // name.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
      final int _cursorIndexOfCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverThumbUrl");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverWidth");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverHeight");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
      final int _cursorIndexOfChatRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
      final int _cursorIndexOfDynamicIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIcon");
      final int _cursorIndexOfDynamicSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSvgaUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedTitle");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedPhotoUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedContent");
      final int _cursorIndexOfSkipLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSkipLink");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSubTitle");
      final int _cursorIndexOfIncomeAwardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeAwardNum");
      final int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "propsId");
      final int _cursorIndexOfSrcGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "srcGiftId");
      final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimestamp");
      final int _cursorIndexOfGiftRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftRecordId");
      final int _cursorIndexOfGiftExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "giftExpireTime");
      final int _cursorIndexOfAwardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "awardNum");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
      final int _cursorIndexOfAutoAward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAward");
      final int _cursorIndexOfGiftAutoBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAutoBuy");
      final int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPicUrl");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "photoDesc");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoJumpUrl");
      final int _cursorIndexOfPhotoTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTextId");
      final int _cursorIndexOfRichTextToast = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextToast");
      final int _cursorIndexOfRichTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTips");
      final int _cursorIndexOfRichTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionTypeType");
      final int _cursorIndexOfVideoChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChatText");
      final int _cursorIndexOfMediaChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaChatType");
      final int _cursorIndexOfHighLightInfoBodyList = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightInfoBodyList");
      final int _cursorIndexOfHignlightNormalText = CursorUtil.getColumnIndexOrThrow(_cursor, "hignlightNormalText");
      final int _cursorIndexOfHighlightReplaceText = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReplaceText");
      final int _cursorIndexOfGiftGuideTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGuideTitle");
      final int _cursorIndexOfGuideGiftList = CursorUtil.getColumnIndexOrThrow(_cursor, "guideGiftList");
      final int _cursorIndexOfInviteGift = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteGift");
      final int _cursorIndexOfUnblockTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockTitle");
      final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockContent");
      final int _cursorIndexOfUngBlockGiftInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ungBlockGiftInfo");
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
      final int _cursorIndexOfInsertTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderInsertTime");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderExpireTime");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderCoinNum");
      final int _cursorIndexOfGiftStaus = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderGiftStaus");
      final int _cursorIndexOfVideoPaidToast = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPaidToast");
      final int _cursorIndexOfNeedShowVideoPaidFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "needShowVideoPaidFlag");
      final int _cursorIndexOfVideoMsgRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMsgRecordId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "gameResult");
      final int _cursorIndexOfIsPlayedAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayedAnimation");
      // The capacity comes from the row count, which the LIMIT keeps at 100 or below. An empty
      // result gives an empty list, never null.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        final long _tmpRecieveUid;
        _tmpRecieveUid = _cursor.getLong(_cursorIndexOfRecieveUid);
        final AudioInfo _tmpAudioInfo;
        // An embedded object is left null only when every one of its columns is NULL. If any
        // single column holds a value, the object is built, and Android's getInt/getLong return 0
        // for the NULL columns. For example, audioUrl set with audioDuration and audioHasPlay NULL
        // gives an AudioInfo with duration 0 and hasPlay false, not a null AudioInfo.
        if (! (_cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioDuration) && _cursor.isNull(_cursorIndexOfAudioHasPlay))) {
          final String _tmpAudio_url;
          if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
            _tmpAudio_url = null;
          } else {
            _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
          }
          final int _tmpAudio_duration;
          _tmpAudio_duration = _cursor.getInt(_cursorIndexOfAudioDuration);
          final boolean _tmpAudio_hasPlay;
          final int _tmpAudioHasPlayValue;
          _tmpAudioHasPlayValue = _cursor.getInt(_cursorIndexOfAudioHasPlay);
          // Booleans are stored as integers. Any nonzero value reads as true, and NULL reads as 0,
          // which gives false.
          _tmpAudio_hasPlay = _tmpAudioHasPlayValue != 0;
          _tmpAudioInfo = new AudioInfo(_tmpAudio_url,_tmpAudio_duration,_tmpAudio_hasPlay);
        }  else  {
          _tmpAudioInfo = null;
        }
        final ImageInfo _tmpImageInfo;
        // Unlike most groups, ImageInfo is built empty and filled through setters. Its width and
        // height become 0 when their columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
          _tmpImageInfo = new ImageInfo();
          final String _tmpTemp;
          if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
            _tmpTemp = null;
          } else {
            _tmpTemp = _cursor.getString(_cursorIndexOfOriginUrl);
          }
          _tmpImageInfo.setOriginUrl(_tmpTemp);
          final String _tmpTemp_1;
          if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
            _tmpTemp_1 = null;
          } else {
            _tmpTemp_1 = _cursor.getString(_cursorIndexOfThumbUrl);
          }
          _tmpImageInfo.setThumbUrl(_tmpTemp_1);
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImageInfo.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          _tmpImageInfo.setHeight(_tmpHeight);
        }  else  {
          _tmpImageInfo = null;
        }
        final VideoInfo _tmpVideoInfo;
        if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCoverUrl) && _cursor.isNull(_cursorIndexOfCoverThumbUrl) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1))) {
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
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
          _tmpVideoInfo = new VideoInfo(_tmpUrl,_tmpCoverUrl,_tmpCoverThumbUrl,_tmpWidth_1,_tmpHeight_1);
        }  else  {
          _tmpVideoInfo = null;
        }
        final TextInfo _tmpTextInfo;
        // TextInfo has one column, so it exists exactly when textContent is non-NULL.
        if (!_cursor.isNull(_cursorIndexOfTextContent)) {
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfTextContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfTextContent);
          }
          _tmpTextInfo = new TextInfo(_tmpContent);
        }  else  {
          _tmpTextInfo = null;
        }
        final ChatRecordInfo _tmpChatRecordInfo;
        // ChatRecordInfo is kept as the raw string from chatRecord. Nothing is parsed at this
        // point.
        if (!_cursor.isNull(_cursorIndexOfChatRecord)) {
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfChatRecord)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfChatRecord);
          }
          _tmpChatRecordInfo = new ChatRecordInfo(_tmpJson);
        }  else  {
          _tmpChatRecordInfo = null;
        }
        final DynamicImgInfo _tmpDynamicImgInfo;
        // Either of the two columns alone is enough to create DynamicImgInfo. The missing one
        // stays null.
        if (! (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfDynamicSvgaUrl))) {
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfDynamicIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfDynamicIcon);
          }
          final String _tmpSvgaUrl;
          if (_cursor.isNull(_cursorIndexOfDynamicSvgaUrl)) {
            _tmpSvgaUrl = null;
          } else {
            _tmpSvgaUrl = _cursor.getString(_cursorIndexOfDynamicSvgaUrl);
          }
          _tmpDynamicImgInfo = new DynamicImgInfo(_tmpIcon,_tmpSvgaUrl);
        }  else  {
          _tmpDynamicImgInfo = null;
        }
        final FlippedInviteInfo _tmpFlippedInviteInfo;
        if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfSkipLink) && _cursor.isNull(_cursorIndexOfSubTitle))) {
          // FlippedInviteInfo is filled through setters after a no-arg construction, one flipped*
          // column per property.
          _tmpFlippedInviteInfo = new FlippedInviteInfo();
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpFlippedInviteInfo.setTitle(_tmpTitle);
          final String _tmpTemp_2;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpTemp_2 = null;
          } else {
            _tmpTemp_2 = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          _tmpFlippedInviteInfo.setPhotoUrl(_tmpTemp_2);
          final String _tmpTemp_3;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpTemp_3 = null;
          } else {
            _tmpTemp_3 = _cursor.getString(_cursorIndexOfContent);
          }
          _tmpFlippedInviteInfo.setContent(_tmpTemp_3);
          final String _tmpTemp_4;
          if (_cursor.isNull(_cursorIndexOfSkipLink)) {
            _tmpTemp_4 = null;
          } else {
            _tmpTemp_4 = _cursor.getString(_cursorIndexOfSkipLink);
          }
          _tmpFlippedInviteInfo.setSkipLink(_tmpTemp_4);
          final String _tmpTemp_5;
          if (_cursor.isNull(_cursorIndexOfSubTitle)) {
            _tmpTemp_5 = null;
          } else {
            _tmpTemp_5 = _cursor.getString(_cursorIndexOfSubTitle);
          }
          _tmpFlippedInviteInfo.setSubTitle(_tmpTemp_5);
        }  else  {
          _tmpFlippedInviteInfo = null;
        }
        final IncomeInfo _tmpIncomeInfo;
        // IncomeInfo depends only on incomeAwardNum. A stored 0 still creates the object, while
        // NULL leaves it null.
        if (!_cursor.isNull(_cursorIndexOfIncomeAwardNum)) {
          final int _tmpAwardNum;
          _tmpAwardNum = _cursor.getInt(_cursorIndexOfIncomeAwardNum);
          _tmpIncomeInfo = new IncomeInfo(_tmpAwardNum);
        }  else  {
          _tmpIncomeInfo = null;
        }
        final IMGiftInfo _tmpGiftInfo;
        // IMGiftInfo is built if any of these 13 columns is non-NULL. Its numeric and boolean
        // fields then fall back to 0 or false for each NULL column, so a 0 here cannot be told
        // apart from a missing value.
        if (! (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus))) {
          final int _tmpPropsId;
          _tmpPropsId = _cursor.getInt(_cursorIndexOfPropsId);
          final int _tmpSrcGiftId;
          _tmpSrcGiftId = _cursor.getInt(_cursorIndexOfSrcGiftId);
          final String _tmpIcon_1;
          if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
            _tmpIcon_1 = null;
          } else {
            _tmpIcon_1 = _cursor.getString(_cursorIndexOfGiftIcon);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfGiftName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfGiftName);
          }
          final long _tmpRecordTimestamp;
          _tmpRecordTimestamp = _cursor.getLong(_cursorIndexOfRecordTimestamp);
          final long _tmpGiftRecordId;
          _tmpGiftRecordId = _cursor.getLong(_cursorIndexOfGiftRecordId);
          final long _tmpExpireTime;
          _tmpExpireTime = _cursor.getLong(_cursorIndexOfGiftExpireTime);
          final int _tmpAwardNum_1;
          _tmpAwardNum_1 = _cursor.getInt(_cursorIndexOfAwardNum);
          final long _tmpPrice;
          _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfGiftType);
          final boolean _tmpIsAutoAward;
          final int _tmpAutoAwardValue;
          _tmpAutoAwardValue = _cursor.getInt(_cursorIndexOfAutoAward);
          _tmpIsAutoAward = _tmpAutoAwardValue != 0;
          final boolean _tmpIsAutoBuy;
          final int _tmpAutoBuyValue;
          _tmpAutoBuyValue = _cursor.getInt(_cursorIndexOfGiftAutoBuy);
          _tmpIsAutoBuy = _tmpAutoBuyValue != 0;
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
          _tmpGiftInfo = new IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpIcon_1,_tmpName,_tmpRecordTimestamp,_tmpGiftRecordId,_tmpExpireTime,_tmpAwardNum_1,_tmpPrice,_tmpType,_tmpIsAutoAward,_tmpIsAutoBuy,_tmpStatus);
        }  else  {
          _tmpGiftInfo = null;
        }
        final PhotoTextInfo _tmpPhotoTextInfo;
        if (! (_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfPicUrl) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfJumpUrl) && _cursor.isNull(_cursorIndexOfPhotoTextId))) {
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
          final long _tmpPhotoTextId;
          // A NULL photoTextId reads as 0 once any other photo column is set.
          _tmpPhotoTextId = _cursor.getLong(_cursorIndexOfPhotoTextId);
          _tmpPhotoTextInfo = new PhotoTextInfo(_tmpTitle_1,_tmpPicUrl,_tmpDesc,_tmpJumpUrl,_tmpPhotoTextId);
        }  else  {
          _tmpPhotoTextInfo = null;
        }
        final RichTextInfo _tmpRichTextInfo;
        if (! (_cursor.isNull(_cursorIndexOfRichTextToast) && _cursor.isNull(_cursorIndexOfRichTextTips) && _cursor.isNull(_cursorIndexOfRichTextId))) {
          final String _tmpToast;
          if (_cursor.isNull(_cursorIndexOfRichTextToast)) {
            _tmpToast = null;
          } else {
            _tmpToast = _cursor.getString(_cursorIndexOfRichTextToast);
          }
          final String _tmpTips;
          if (_cursor.isNull(_cursorIndexOfRichTextTips)) {
            _tmpTips = null;
          } else {
            _tmpTips = _cursor.getString(_cursorIndexOfRichTextTips);
          }
          final long _tmpRichTextId;
          _tmpRichTextId = _cursor.getLong(_cursorIndexOfRichTextId);
          _tmpRichTextInfo = new RichTextInfo(_tmpToast,_tmpTips,_tmpRichTextId);
        }  else  {
          _tmpRichTextInfo = null;
        }
        final VideoChatInfo _tmpVideoChatInfo;
        // A set videoChatText with NULL type columns gives type 0 and mediaChatType 0.
        if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType))) {
          final int _tmpType_1;
          _tmpType_1 = _cursor.getInt(_cursorIndexOfType);
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfVideoChatText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfVideoChatText);
          }
          final int _tmpMediaChatType;
          _tmpMediaChatType = _cursor.getInt(_cursorIndexOfMediaChatType);
          _tmpVideoChatInfo = new VideoChatInfo(_tmpType_1,_tmpText,_tmpMediaChatType);
        }  else  {
          _tmpVideoChatInfo = null;
        }
        final HighLightInfo _tmpHighLightInfo;
        // Any one of the three highlight columns being non-NULL is enough to create the object. So
        // a row with only highLightInfoBodyList set yields a HighLightInfo whose two texts are
        // null.
        if (! (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && _cursor.isNull(_cursorIndexOfHignlightNormalText) && _cursor.isNull(_cursorIndexOfHighlightReplaceText))) {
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
          // The body list is not a constructor argument. It is attached afterwards through the
          // setter, from the JSON string stored in the column. When that column is NULL, the
          // converter is still called, with null.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHighLightInfoBodyList);
          }
          _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp));
        }  else  {
          _tmpHighLightInfo = null;
        }
        final GiftGuideInfo _tmpGiftGuideInfo;
        if (! (_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList))) {
          final String _tmpTitle_2;
          if (_cursor.isNull(_cursorIndexOfGiftGuideTitle)) {
            _tmpTitle_2 = null;
          } else {
            _tmpTitle_2 = _cursor.getString(_cursorIndexOfGiftGuideTitle);
          }
          final String _tmpJson_1;
          if (_cursor.isNull(_cursorIndexOfGuideGiftList)) {
            _tmpJson_1 = null;
          } else {
            _tmpJson_1 = _cursor.getString(_cursorIndexOfGuideGiftList);
          }
          final List<IMGiftInfo> _tmpGuideGiftList;
          // The converter runs whenever the title or the list column is set. If only the title is
          // present, it receives null for the list.
          _tmpGuideGiftList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmpJson_1);
          _tmpGiftGuideInfo = new GiftGuideInfo(_tmpTitle_2,_tmpGuideGiftList);
        }  else  {
          _tmpGiftGuideInfo = null;
        }
        final GiftInviteInfo _tmpGiftInviteInfo;
        if (!_cursor.isNull(_cursorIndexOfInviteGift)) {
          final String _tmpJson_2;
          if (_cursor.isNull(_cursorIndexOfInviteGift)) {
            _tmpJson_2 = null;
          } else {
            _tmpJson_2 = _cursor.getString(_cursorIndexOfInviteGift);
          }
          final IMGiftInfo _tmpInviteGift;
          // GiftInviteInfo depends on this single JSON column. It is created exactly when
          // inviteGift is non-NULL.
          _tmpInviteGift = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmpJson_2);
          _tmpGiftInviteInfo = new GiftInviteInfo(_tmpInviteGift);
        }  else  {
          _tmpGiftInviteInfo = null;
        }
        final UnblockVideoInfo _tmpUnblockVideoInfo;
        if (! (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo))) {
          final String _tmpTitle_3;
          if (_cursor.isNull(_cursorIndexOfUnblockTitle)) {
            _tmpTitle_3 = null;
          } else {
            _tmpTitle_3 = _cursor.getString(_cursorIndexOfUnblockTitle);
          }
          final String _tmpContent_1;
          if (_cursor.isNull(_cursorIndexOfContent_1)) {
            _tmpContent_1 = null;
          } else {
            _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
          }
          final String _tmpJson_3;
          if (_cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
            _tmpJson_3 = null;
          } else {
            _tmpJson_3 = _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
          }
          final IMGiftInfo _tmpUngBlockGiftInfo;
          // The embedded gift is converted even when ungBlockGiftInfo is NULL, as long as the
          // title or content is set, so the converter can receive null here.
          _tmpUngBlockGiftInfo = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmpJson_3);
          _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpTitle_3,_tmpContent_1,_tmpUngBlockGiftInfo);
        }  else  {
          _tmpUnblockVideoInfo = null;
        }
        final SystemMsgInfo _tmpSystemMsgInfo;
        if (! (_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent))) {
          final String _tmpSystemMsgContent;
          if (_cursor.isNull(_cursorIndexOfSyetemMesgContent)) {
            _tmpSystemMsgContent = null;
          } else {
            _tmpSystemMsgContent = _cursor.getString(_cursorIndexOfSyetemMesgContent);
          }
          final String _tmpTemp_6;
          if (_cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
            _tmpTemp_6 = null;
          } else {
            _tmpTemp_6 = _cursor.getString(_cursorIndexOfSyetemMsgRichTextContent);
          }
          _tmpSystemMsgInfo = new SystemMsgInfo(_tmpSystemMsgContent,_tmpTemp_6);
        }  else  {
          _tmpSystemMsgInfo = null;
        }
        final ShareInfo _tmpShareInfo;
        // A NULL shareSid or shareRoomType reads as 0 when any other share column is set.
        if (! (_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType))) {
          final String _tmpRoomTitle;
          if (_cursor.isNull(_cursorIndexOfShareRoomTitle)) {
            _tmpRoomTitle = null;
          } else {
            _tmpRoomTitle = _cursor.getString(_cursorIndexOfShareRoomTitle);
          }
          final String _tmpContent_2;
          if (_cursor.isNull(_cursorIndexOfShareContent)) {
            _tmpContent_2 = null;
          } else {
            _tmpContent_2 = _cursor.getString(_cursorIndexOfShareContent);
          }
          final String _tmpRoomImage;
          if (_cursor.isNull(_cursorIndexOfShareRoomImage)) {
            _tmpRoomImage = null;
          } else {
            _tmpRoomImage = _cursor.getString(_cursorIndexOfShareRoomImage);
          }
          final String _tmpSchemeUri;
          if (_cursor.isNull(_cursorIndexOfShareSchemeUri)) {
            _tmpSchemeUri = null;
          } else {
            _tmpSchemeUri = _cursor.getString(_cursorIndexOfShareSchemeUri);
          }
          final long _tmpSid;
          _tmpSid = _cursor.getLong(_cursorIndexOfShareSid);
          final int _tmpRoomType;
          _tmpRoomType = _cursor.getInt(_cursorIndexOfShareRoomType);
          _tmpShareInfo = new ShareInfo(_tmpRoomTitle,_tmpContent_2,_tmpRoomImage,_tmpSchemeUri,_tmpSid,_tmpRoomType);
        }  else  {
          _tmpShareInfo = null;
        }
        final DynamicInfo _tmpDynamicInfo;
        if (! (_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId))) {
          final String _tmpTitle_4;
          if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle)) {
            _tmpTitle_4 = null;
          } else {
            _tmpTitle_4 = _cursor.getString(_cursorIndexOfDynamicInfoTitle);
          }
          final String _tmpContent_3;
          if (_cursor.isNull(_cursorIndexOfDynamicInfoContent)) {
            _tmpContent_3 = null;
          } else {
            _tmpContent_3 = _cursor.getString(_cursorIndexOfDynamicInfoContent);
          }
          final long _tmpTime;
          // A NULL dynamicInfoTime reads as 0 when the group exists.
          _tmpTime = _cursor.getLong(_cursorIndexOfDynamicInfoTime);
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfDynamicInfoImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfDynamicInfoImageUrl);
          }
          final long _tmpDynamicId;
          _tmpDynamicId = _cursor.getLong(_cursorIndexOfDynamicInfoDynamicId);
          _tmpDynamicInfo = new DynamicInfo(_tmpTitle_4,_tmpContent_3,_tmpTime,_tmpImageUrl,_tmpDynamicId);
        }  else  {
          _tmpDynamicInfo = null;
        }
        final SweetKissInfo _tmpSweetKissInfo;
        if (! (_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum))) {
          final String _tmpGiftName;
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftName)) {
            _tmpGiftName = null;
          } else {
            _tmpGiftName = _cursor.getString(_cursorIndexOfSweetKissGiftName);
          }
          final String _tmpGiftUrl;
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftUrl)) {
            _tmpGiftUrl = null;
          } else {
            _tmpGiftUrl = _cursor.getString(_cursorIndexOfSweetKissGiftUrl);
          }
          final long _tmpGiftNum;
          // The gift count is read as a long. A NULL value gives 0 when the name or URL is
          // present.
          _tmpGiftNum = _cursor.getLong(_cursorIndexOfSweetKissGiftNum);
          _tmpSweetKissInfo = new SweetKissInfo(_tmpGiftName,_tmpGiftUrl,_tmpGiftNum);
        }  else  {
          _tmpSweetKissInfo = null;
        }
        final AppExtra.ImTextOrderData _tmpImTextOrderData;
        // Every row this query returns has a non-NULL textOrderGiftStaus, because the WHERE clause
        // requires it to equal 0. So this branch is always taken here and the message always gets
        // an ImTextOrderData. Any of its other four columns that are NULL read as 0.
        if (! (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfInsertTime_1) && _cursor.isNull(_cursorIndexOfExpireTime) && _cursor.isNull(_cursorIndexOfCoinNum) && _cursor.isNull(_cursorIndexOfGiftStaus))) {
          _tmpImTextOrderData = new AppExtra.ImTextOrderData();
          _tmpImTextOrderData.recordId = _cursor.getLong(_cursorIndexOfRecordId);
          _tmpImTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfInsertTime_1);
          _tmpImTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
          _tmpImTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfCoinNum);
          // With the WHERE clause above, this value is always 0 for rows read by this method.
          _tmpImTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfGiftStaus);
        }  else  {
          _tmpImTextOrderData = null;
        }
        final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
        if (! (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId))) {
          // PaidVideoRecordData is filled by direct field assignment rather than through a
          // constructor. needShowVideoPaidFlag follows the nonzero-means-true rule.
          _tmpPaidVideoRecordData = new AppExtra.PaidVideoRecordData();
          if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
            _tmpPaidVideoRecordData.videoPaidToast = null;
          } else {
            _tmpPaidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
          }
          final int _tmpNeedShowVideoPaidFlagValue;
          _tmpNeedShowVideoPaidFlagValue = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag);
          _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmpNeedShowVideoPaidFlagValue != 0;
          _tmpPaidVideoRecordData.videoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
        }  else  {
          _tmpPaidVideoRecordData = null;
        }
        final IMGameData _tmpImGameData;
        // IMGameData keeps isPlayedAnimation as an int, unlike the other flags in this method,
        // which become booleans.
        if (! (_cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfGameResult) && _cursor.isNull(_cursorIndexOfIsPlayedAnimation))) {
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
        }  else  {
          _tmpImGameData = null;
        }
        // Msg takes recieveUid through its constructor. Every other field is applied through
        // setters afterwards, and the embedded objects built above are attached last.
        _item = new Msg(_tmpRecieveUid);
        _item.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfMsgType);
        }
        // msgType and status are stored as strings and mapped back through MsgTypeConverts. A NULL
        // column is passed on to the converter as null.
        _item.setMsgType(MsgTypeConverts.toMsgType(_tmpName_1));
        final String _tmpName_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpName_2 = null;
        } else {
          _tmpName_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(MsgTypeConverts.toMsgStatus(_tmpName_2));
        _item.setSessionUid(_cursor.getLong(_cursorIndexOfSessionUid));
        _item.setSenderUid(_cursor.getLong(_cursorIndexOfSenderUid));
        _item.setInsertTime(_cursor.getLong(_cursorIndexOfInsertTime));
        // NULL isOfficialSend reads as 0, so the message counts as not officially sent.
        _item.setOfficialSend(_cursor.getInt(_cursorIndexOfOfficialSend) != 0);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
          _tmpStr = null;
        } else {
          // unknownMsgBytes is stored and restored as a string column, not a blob.
          _tmpStr = _cursor.getString(_cursorIndexOfUnknownMsgBytes);
        }
        _item.setUnknownMsgBytes(_tmpStr);
        final String _tmpJson_4;
        if (_cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
          _tmpJson_4 = null;
        } else {
          _tmpJson_4 = _cursor.getString(_cursorIndexOfGuardInviteInfo);
        }
        // guardInviteInfo is not an embedded group with a null check. The converter is called for
        // every row, including rows where the column is NULL.
        _item.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmpJson_4));
        _item.setAudioInfo(_tmpAudioInfo);
        _item.setImageInfo(_tmpImageInfo);
        _item.setVideoInfo(_tmpVideoInfo);
        _item.setTextInfo(_tmpTextInfo);
        _item.setChatRecordInfo(_tmpChatRecordInfo);
        _item.setDynamicImgInfo(_tmpDynamicImgInfo);
        _item.setFlippedInviteInfo(_tmpFlippedInviteInfo);
        _item.setIncomeInfo(_tmpIncomeInfo);
        _item.setGiftInfo(_tmpGiftInfo);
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
        // Rows are added in cursor order, so the list keeps the descending insertTime order from
        // the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
