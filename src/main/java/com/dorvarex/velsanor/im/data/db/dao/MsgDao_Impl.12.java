package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts;

/**
 * Room-backed implementation of MsgDao that runs the message query and maps each row into a Msg,
 * including its embedded info groups.
 */
public final class MsgDao_Impl extends MsgDao {
  /**
   * Database every query in this class runs against; it also supplies the transaction check made
   * before querying.
   */
  private final RoomDatabase __db;

  /**
   * Returns up to 200 messages, newest first, where senderUid and sessionUid match exactly, the
   * stored status contains the given status text, msgType is one of the listed values, and
   * insertTime is at or before localTime. Returns an empty array when nothing matches.
   */
  @Override
  public com.dorvarex.velsanor.im.data.entity.Msg[] getMsgByStatus(long senderUid, long sessionUid,
          String status, long localTime, java.util.List<String> msgType) {
    // The SQL is assembled at call time because the IN list needs one placeholder per msgType
    // entry. The order of the "?" markers here fixes the bind positions used below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from Msg WHERE senderUid =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sessionUid =");
    _stringBuilder.append("?");
    // The status argument is wrapped in '%' on both sides, so this is a substring match, not
    // equality. If status is null, the concatenation yields NULL under SQLite rules, the LIKE is
    // never true, and no rows come back. A '%' or '_' inside status acts as a wildcard.
    _stringBuilder.append(" AND status LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND msgType IN (");
    // With an empty msgType list this writes "IN ()", which SQLite treats as always false, so the
    // query returns no rows.
    final int _inputSize = msgType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND insertTime<= ");
    _stringBuilder.append("?");
    // The DESC order with LIMIT 200 keeps the 200 newest qualifying rows. The returned array
    // follows this order, newest first.
    _stringBuilder.append(" ORDER BY insertTime DESC LIMIT 200 ");
    final String _sql = _stringBuilder.toString();
    // Total placeholders are the three fixed ones (senderUid, sessionUid, status), one per msgType
    // entry, and one for localTime. For example, two msgType values give 3 + 2 + 1 = 6.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions are 1-based and must follow placeholder order in the SQL: senderUid is 1,
    // sessionUid is 2, status is 3.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, senderUid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionUid);
    _argIndex = 3;
    // A null status is bound as SQL NULL rather than skipped, so the later positions stay aligned.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The msgType values take positions 4 through 3 + n, in the list's iteration order.
    _argIndex = 4;
    for (String _item : msgType) {
      // A null entry is bound as NULL. It never matches a row, because comparing with NULL in IN
      // is not true.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // localTime always takes the last position. With two msgType values it is position 6, the same
    // count used when the statement was acquired.
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, localTime);
    // Room's guard against running this blocking query from a thread that holds a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database with no cancellation signal. The cursor must be
    // closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the row loop. Each lookup throws if the table
      // lacks that column, so every name listed here must exist in the Msg table.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSessionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUid");
      final int _cursorIndexOfSenderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUid");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfIsOfficialSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficialSend");
      final int _cursorIndexOfUnknownMsgBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "unknownMsgBytes");
      final int _cursorIndexOfGuardInviteInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInviteInfo");
      final int _cursorIndexOfRecieveUid = CursorUtil.getColumnIndexOrThrow(_cursor, "recieveUid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfAudioHasPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "audioHasPlay");
      final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
      final int _cursorIndexOfImagethumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
      final int _cursorIndexOfVideoCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverThumbUrl");
      final int _cursorIndexOfVideoCoverWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverWidth");
      final int _cursorIndexOfVideoCoverHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverHeight");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
      final int _cursorIndexOfChatRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
      final int _cursorIndexOfDynamicIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIcon");
      final int _cursorIndexOfDynamicSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSvgaUrl");
      final int _cursorIndexOfFlippedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedTitle");
      final int _cursorIndexOfFlippedPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedPhotoUrl");
      final int _cursorIndexOfFlippedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedContent");
      final int _cursorIndexOfFlippedSkipLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSkipLink");
      final int _cursorIndexOfFlippedSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSubTitle");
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
      final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
      final int _cursorIndexOfPhotoPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPicUrl");
      final int _cursorIndexOfPhotoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "photoDesc");
      final int _cursorIndexOfPhotoJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoJumpUrl");
      final int _cursorIndexOfPhotoTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTextId");
      final int _cursorIndexOfRichTextToast = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextToast");
      final int _cursorIndexOfRichTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTips");
      final int _cursorIndexOfRichTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextId");
      final int _cursorIndexOfConclusionTypeType = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionTypeType");
      final int _cursorIndexOfVideoChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChatText");
      final int _cursorIndexOfMediaChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaChatType");
      final int _cursorIndexOfHighLightInfoBodyList = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightInfoBodyList");
      // The column name string must match the table column exactly as it is spelled here, even
      // though the variable name differs.
      final int _cursorIndexOfHighlightNormalText = CursorUtil.getColumnIndexOrThrow(_cursor, "hignlightNormalText");
      final int _cursorIndexOfHighlightReplaceText = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReplaceText");
      final int _cursorIndexOfGiftGuideTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGuideTitle");
      final int _cursorIndexOfGuideGiftList = CursorUtil.getColumnIndexOrThrow(_cursor, "guideGiftList");
      final int _cursorIndexOfInviteGift = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteGift");
      final int _cursorIndexOfUnblockTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockTitle");
      final int _cursorIndexOfUnblockContent = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockContent");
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
      final int _cursorIndexOfTextOrderRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderRecordId");
      final int _cursorIndexOfTextOrderInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderInsertTime");
      final int _cursorIndexOfTextOrderExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderExpireTime");
      final int _cursorIndexOfTextOrderCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderCoinNum");
      final int _cursorIndexOfTextOrderGiftStaus = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderGiftStaus");
      final int _cursorIndexOfVideoPaidToast = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPaidToast");
      final int _cursorIndexOfNeedShowVideoPaidFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "needShowVideoPaidFlag");
      final int _cursorIndexOfVideoMsgRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMsgRecordId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(_cursor, "gameResult");
      final int _cursorIndexOfIsPlayedAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayedAnimation");
      // The array is sized from the full row count up front and is at most 200 long because of the
      // LIMIT. Slots are filled in cursor order.
      final com.dorvarex.velsanor.im.data.entity.Msg[] _result = new com.dorvarex.velsanor.im.data.entity.Msg[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final com.dorvarex.velsanor.im.data.entity.AudioInfo _tmpAudioInfo;
        // Each embedded group follows the same rule: it is null only when every one of its columns
        // is null. If any single column has a value, the whole object is built.
        if (_cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioDuration) && _cursor.isNull(_cursorIndexOfAudioHasPlay)) {
          _tmpAudioInfo = null;
        } else {
          final java.lang.String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfAudioUrl);
          }
          // Primitive columns are read without a null check. When the group exists because of
          // another column, a NULL here turns into whatever the cursor returns for NULL.
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
          final boolean _tmpHasPlay;
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmpHasPlay = _cursor.getInt(_cursorIndexOfAudioHasPlay) != 0;
          _tmpAudioInfo = new com.dorvarex.velsanor.im.data.entity.AudioInfo(_tmpUrl,_tmpDuration,_tmpHasPlay);
        }
        final com.dorvarex.velsanor.im.data.entity.ImageInfo _tmpImageInfo;
        if (_cursor.isNull(_cursorIndexOfImageOriginUrl) && _cursor.isNull(_cursorIndexOfImagethumbUrl) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight)) {
          _tmpImageInfo = null;
        } else {
          // ImageInfo is built empty and then filled through setters, unlike AudioInfo and
          // VideoInfo, which take everything in their constructors.
          _tmpImageInfo = new com.dorvarex.velsanor.im.data.entity.ImageInfo();
          final java.lang.String _tmpOriginUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginUrl)) {
            _tmpOriginUrl = null;
          } else {
            _tmpOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
          }
          _tmpImageInfo.setOriginUrl(_tmpOriginUrl);
          final java.lang.String _tmpThumbUrl;
          if (_cursor.isNull(_cursorIndexOfImagethumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _cursor.getString(_cursorIndexOfImagethumbUrl);
          }
          _tmpImageInfo.setThumbUrl(_tmpThumbUrl);
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImageInfo.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          _tmpImageInfo.setHeight(_tmpHeight);
        }
        final com.dorvarex.velsanor.im.data.entity.VideoInfo _tmpVideoInfo;
        if (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoCoverUrl) && _cursor.isNull(_cursorIndexOfVideoCoverThumbUrl) && _cursor.isNull(_cursorIndexOfVideoCoverWidth) && _cursor.isNull(_cursorIndexOfVideoCoverHeight)) {
          _tmpVideoInfo = null;
        } else {
          final java.lang.String _tmpVideoUrl;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final java.lang.String _tmpCoverUrl;
          if (_cursor.isNull(_cursorIndexOfVideoCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfVideoCoverUrl);
          }
          final java.lang.String _tmpCoverThumbUrl;
          if (_cursor.isNull(_cursorIndexOfVideoCoverThumbUrl)) {
            _tmpCoverThumbUrl = null;
          } else {
            _tmpCoverThumbUrl = _cursor.getString(_cursorIndexOfVideoCoverThumbUrl);
          }
          final int _tmpCoverWidth;
          _tmpCoverWidth = _cursor.getInt(_cursorIndexOfVideoCoverWidth);
          final int _tmpCoverHeight;
          _tmpCoverHeight = _cursor.getInt(_cursorIndexOfVideoCoverHeight);
          _tmpVideoInfo = new com.dorvarex.velsanor.im.data.entity.VideoInfo(_tmpVideoUrl,_tmpCoverUrl,_tmpCoverThumbUrl,_tmpCoverWidth,_tmpCoverHeight);
        }
        final com.dorvarex.velsanor.im.data.entity.TextInfo _tmpTextInfo;
        // A single-column group: TextInfo exists exactly when textContent is non-null. The inner
        // null check therefore always takes the getString branch.
        if (!(_cursor.isNull(_cursorIndexOfTextContent))) {
          final java.lang.String _tmpTextContent;
          if (_cursor.isNull(_cursorIndexOfTextContent)) {
            _tmpTextContent = null;
          } else {
            _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
          }
          _tmpTextInfo = new com.dorvarex.velsanor.im.data.entity.TextInfo(_tmpTextContent);
        } else {
          _tmpTextInfo = null;
        }
        final com.dorvarex.velsanor.im.data.entity.ChatRecordInfo _tmpChatRecordInfo;
        // Same single-column rule: ChatRecordInfo exists exactly when chatRecord is non-null.
        if (!(_cursor.isNull(_cursorIndexOfChatRecord))) {
          final java.lang.String _tmpChatRecord;
          if (_cursor.isNull(_cursorIndexOfChatRecord)) {
            _tmpChatRecord = null;
          } else {
            _tmpChatRecord = _cursor.getString(_cursorIndexOfChatRecord);
          }
          _tmpChatRecordInfo = new com.dorvarex.velsanor.im.data.entity.ChatRecordInfo(_tmpChatRecord);
        } else {
          _tmpChatRecordInfo = null;
        }
        final com.dorvarex.velsanor.im.data.entity.DynamicImgInfo _tmpDynamicImgInfo;
        if (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfDynamicSvgaUrl)) {
          _tmpDynamicImgInfo = null;
        } else {
          final java.lang.String _tmpDynamicIcon;
          if (_cursor.isNull(_cursorIndexOfDynamicIcon)) {
            _tmpDynamicIcon = null;
          } else {
            _tmpDynamicIcon = _cursor.getString(_cursorIndexOfDynamicIcon);
          }
          final java.lang.String _tmpDynamicSvgaUrl;
          if (_cursor.isNull(_cursorIndexOfDynamicSvgaUrl)) {
            _tmpDynamicSvgaUrl = null;
          } else {
            _tmpDynamicSvgaUrl = _cursor.getString(_cursorIndexOfDynamicSvgaUrl);
          }
          _tmpDynamicImgInfo = new com.dorvarex.velsanor.im.data.entity.DynamicImgInfo(_tmpDynamicIcon,_tmpDynamicSvgaUrl);
        }
        final com.dorvarex.velsanor.im.data.entity.FlippedInviteInfo _tmpFlippedInviteInfo;
        if (_cursor.isNull(_cursorIndexOfFlippedTitle) && _cursor.isNull(_cursorIndexOfFlippedPhotoUrl) && _cursor.isNull(_cursorIndexOfFlippedContent) && _cursor.isNull(_cursorIndexOfFlippedSkipLink) && _cursor.isNull(_cursorIndexOfFlippedSubTitle)) {
          _tmpFlippedInviteInfo = null;
        } else {
          _tmpFlippedInviteInfo = new com.dorvarex.velsanor.im.data.entity.FlippedInviteInfo();
          final java.lang.String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfFlippedTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfFlippedTitle);
          }
          _tmpFlippedInviteInfo.setTitle(_tmpTitle);
          final java.lang.String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfFlippedPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfFlippedPhotoUrl);
          }
          _tmpFlippedInviteInfo.setPhotoUrl(_tmpPhotoUrl);
          final java.lang.String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfFlippedContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfFlippedContent);
          }
          _tmpFlippedInviteInfo.setContent(_tmpContent);
          final java.lang.String _tmpSkipLink;
          if (_cursor.isNull(_cursorIndexOfFlippedSkipLink)) {
            _tmpSkipLink = null;
          } else {
            _tmpSkipLink = _cursor.getString(_cursorIndexOfFlippedSkipLink);
          }
          _tmpFlippedInviteInfo.setSkipLink(_tmpSkipLink);
          final java.lang.String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfFlippedSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfFlippedSubTitle);
          }
          _tmpFlippedInviteInfo.setSubTitle(_tmpSubTitle);
        }
        final com.dorvarex.velsanor.im.data.entity.info.IncomeInfo _tmpIncomeInfo;
        // IncomeInfo depends only on incomeAwardNum. This is a separate column from the gift
        // group's awardNum, so an income row and a gift row do not affect each other's presence.
        if (!(_cursor.isNull(_cursorIndexOfIncomeAwardNum))) {
          final int _tmpAwardNum;
          _tmpAwardNum = _cursor.getInt(_cursorIndexOfIncomeAwardNum);
          _tmpIncomeInfo = new com.dorvarex.velsanor.im.data.entity.info.IncomeInfo(_tmpAwardNum);
        } else {
          _tmpIncomeInfo = null;
        }
        final com.dorvarex.velsanor.im.data.entity.IMGiftInfo _tmpGiftInfo;
        // The gift group spans thirteen columns. A non-null value in any one of them, for example
        // only giftName, creates an IMGiftInfo whose numeric fields come from unchecked reads.
        if (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus)) {
          _tmpGiftInfo = null;
        } else {
          final int _tmpPropsId;
          _tmpPropsId = _cursor.getInt(_cursorIndexOfPropsId);
          final int _tmpSrcGiftId;
          _tmpSrcGiftId = _cursor.getInt(_cursorIndexOfSrcGiftId);
          final java.lang.String _tmpGiftIcon;
          if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
            _tmpGiftIcon = null;
          } else {
            _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
          }
          final java.lang.String _tmpGiftName;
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
          final int _tmpAwardNum_1;
          _tmpAwardNum_1 = _cursor.getInt(_cursorIndexOfAwardNum);
          final long _tmpPrice;
          _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
          final int _tmpGiftType;
          _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
          final boolean _tmpAutoAward;
          _tmpAutoAward = _cursor.getInt(_cursorIndexOfAutoAward) != 0;
          final boolean _tmpGiftAutoBuy;
          _tmpGiftAutoBuy = _cursor.getInt(_cursorIndexOfGiftAutoBuy) != 0;
          final int _tmpGiftStatus;
          _tmpGiftStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
          _tmpGiftInfo = new com.dorvarex.velsanor.im.data.entity.IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpGiftIcon,_tmpGiftName,_tmpRecordTimestamp,_tmpGiftRecordId,_tmpGiftExpireTime,_tmpAwardNum_1,_tmpPrice,_tmpGiftType,_tmpAutoAward,_tmpGiftAutoBuy,_tmpGiftStatus);
        }
        final com.dorvarex.velsanor.im.data.entity.PhotoTextInfo _tmpPhotoTextInfo;
        if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoPicUrl) && _cursor.isNull(_cursorIndexOfPhotoDesc) && _cursor.isNull(_cursorIndexOfPhotoJumpUrl) && _cursor.isNull(_cursorIndexOfPhotoTextId)) {
          _tmpPhotoTextInfo = null;
        } else {
          final java.lang.String _tmpPhotoTitle;
          if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
            _tmpPhotoTitle = null;
          } else {
            _tmpPhotoTitle = _cursor.getString(_cursorIndexOfPhotoTitle);
          }
          final java.lang.String _tmpPhotoPicUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoPicUrl)) {
            _tmpPhotoPicUrl = null;
          } else {
            _tmpPhotoPicUrl = _cursor.getString(_cursorIndexOfPhotoPicUrl);
          }
          final java.lang.String _tmpPhotoDesc;
          if (_cursor.isNull(_cursorIndexOfPhotoDesc)) {
            _tmpPhotoDesc = null;
          } else {
            _tmpPhotoDesc = _cursor.getString(_cursorIndexOfPhotoDesc);
          }
          final java.lang.String _tmpPhotoJumpUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoJumpUrl)) {
            _tmpPhotoJumpUrl = null;
          } else {
            _tmpPhotoJumpUrl = _cursor.getString(_cursorIndexOfPhotoJumpUrl);
          }
          final long _tmpPhotoTextId;
          // photoTextId is read as a long without a null check, unlike the four string fields
          // above it.
          _tmpPhotoTextId = _cursor.getLong(_cursorIndexOfPhotoTextId);
          _tmpPhotoTextInfo = new com.dorvarex.velsanor.im.data.entity.PhotoTextInfo(_tmpPhotoTitle,_tmpPhotoPicUrl,_tmpPhotoDesc,_tmpPhotoJumpUrl,_tmpPhotoTextId);
        }
        final com.dorvarex.velsanor.im.data.entity.info.RichTextInfo _tmpRichTextInfo;
        if (_cursor.isNull(_cursorIndexOfRichTextToast) && _cursor.isNull(_cursorIndexOfRichTextTips) && _cursor.isNull(_cursorIndexOfRichTextId)) {
          _tmpRichTextInfo = null;
        } else {
          final java.lang.String _tmpToast;
          if (_cursor.isNull(_cursorIndexOfRichTextToast)) {
            _tmpToast = null;
          } else {
            _tmpToast = _cursor.getString(_cursorIndexOfRichTextToast);
          }
          final java.lang.String _tmpTips;
          if (_cursor.isNull(_cursorIndexOfRichTextTips)) {
            _tmpTips = null;
          } else {
            _tmpTips = _cursor.getString(_cursorIndexOfRichTextTips);
          }
          final long _tmpRichTextId;
          // richTextId is read as a long without a null check, unlike the toast and tips strings.
          _tmpRichTextId = _cursor.getLong(_cursorIndexOfRichTextId);
          _tmpRichTextInfo = new com.dorvarex.velsanor.im.data.entity.info.RichTextInfo(_tmpToast,_tmpTips,_tmpRichTextId);
        }
        final com.dorvarex.velsanor.im.data.entity.info.VideoChatInfo _tmpVideoChatInfo;
        // The conclusion value is stored under the column conclusionTypeType and passed as the
        // first constructor argument.
        if (_cursor.isNull(_cursorIndexOfConclusionTypeType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType)) {
          _tmpVideoChatInfo = null;
        } else {
          final int _tmpConclusion;
          _tmpConclusion = _cursor.getInt(_cursorIndexOfConclusionTypeType);
          final java.lang.String _tmpVideoChatText;
          if (_cursor.isNull(_cursorIndexOfVideoChatText)) {
            _tmpVideoChatText = null;
          } else {
            _tmpVideoChatText = _cursor.getString(_cursorIndexOfVideoChatText);
          }
          final int _tmpMediaChatType;
          _tmpMediaChatType = _cursor.getInt(_cursorIndexOfMediaChatType);
          _tmpVideoChatInfo = new com.dorvarex.velsanor.im.data.entity.info.VideoChatInfo(_tmpConclusion,_tmpVideoChatText,_tmpMediaChatType);
        }
        final com.dorvarex.velsanor.im.data.entity.info.HighLightInfo _tmpHighLightInfo;
        // The body-list column counts toward the presence check, even though it is not a
        // constructor argument.
        if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && _cursor.isNull(_cursorIndexOfHighlightNormalText) && _cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
          _tmpHighLightInfo = null;
        } else {
          final java.lang.String _tmpNormal;
          if (_cursor.isNull(_cursorIndexOfHighlightNormalText)) {
            _tmpNormal = null;
          } else {
            _tmpNormal = _cursor.getString(_cursorIndexOfHighlightNormalText);
          }
          final java.lang.String _tmpReplace;
          if (_cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
            _tmpReplace = null;
          } else {
            _tmpReplace = _cursor.getString(_cursorIndexOfHighlightReplaceText);
          }
          // The object is built from the two text columns first. The body list is attached
          // afterwards through a setter, after being converted from its stored string.
          _tmpHighLightInfo = new com.dorvarex.velsanor.im.data.entity.info.HighLightInfo(_tmpNormal,_tmpReplace);
          final java.lang.String _tmp;
          if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHighLightInfoBodyList);
          }
          // The converter is called even when the stored list string is null. Its result for null
          // comes from MsgTypeConverts.
          _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp));
        }
        final com.dorvarex.velsanor.im.data.entity.info.GiftGuideInfo _tmpGiftGuideInfo;
        if (_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList)) {
          _tmpGiftGuideInfo = null;
        } else {
          final java.lang.String _tmpGuideTitle;
          if (_cursor.isNull(_cursorIndexOfGiftGuideTitle)) {
            _tmpGuideTitle = null;
          } else {
            _tmpGuideTitle = _cursor.getString(_cursorIndexOfGiftGuideTitle);
          }
          final java.lang.String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfGuideGiftList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfGuideGiftList);
          }
          final java.util.List<com.dorvarex.velsanor.im.data.entity.IMGiftInfo> _tmpGuideGiftList;
          // The guide gift list is stored as one string and converted into a list of IMGiftInfo.
          // The title and the list are the two columns that decide this group's presence.
          _tmpGuideGiftList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmp_1);
          _tmpGiftGuideInfo = new com.dorvarex.velsanor.im.data.entity.info.GiftGuideInfo(_tmpGuideTitle,_tmpGuideGiftList);
        }
        final com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo _tmpGiftInviteInfo;
        // Single-column group: GiftInviteInfo exists exactly when inviteGift is non-null. The
        // stored string is then converted into one IMGiftInfo.
        if (!(_cursor.isNull(_cursorIndexOfInviteGift))) {
          final com.dorvarex.velsanor.im.data.entity.IMGiftInfo _tmpInviteGift;
          final java.lang.String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfInviteGift)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInviteGift);
          }
          _tmpInviteGift = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_2);
          _tmpGiftInviteInfo = new com.dorvarex.velsanor.im.data.entity.info.GiftInviteInfo(_tmpInviteGift);
        } else {
          _tmpGiftInviteInfo = null;
        }
        final com.dorvarex.velsanor.im.data.entity.info.UnblockVideoInfo _tmpUnblockVideoInfo;
        if (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
          _tmpUnblockVideoInfo = null;
        } else {
          final java.lang.String _tmpUnblockTitle;
          if (_cursor.isNull(_cursorIndexOfUnblockTitle)) {
            _tmpUnblockTitle = null;
          } else {
            _tmpUnblockTitle = _cursor.getString(_cursorIndexOfUnblockTitle);
          }
          final java.lang.String _tmpUnblockContent;
          if (_cursor.isNull(_cursorIndexOfUnblockContent)) {
            _tmpUnblockContent = null;
          } else {
            _tmpUnblockContent = _cursor.getString(_cursorIndexOfUnblockContent);
          }
          final com.dorvarex.velsanor.im.data.entity.IMGiftInfo _tmpUngBlockGiftInfo;
          final java.lang.String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
          }
          // The gift inside the unblock info is stored as a string and converted even when that
          // column is null, as long as the title or content makes the group present.
          _tmpUngBlockGiftInfo = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_3);
          _tmpUnblockVideoInfo = new com.dorvarex.velsanor.im.data.entity.info.UnblockVideoInfo(_tmpUnblockTitle,_tmpUnblockContent,_tmpUngBlockGiftInfo);
        }
        final com.dorvarex.velsanor.im.data.entity.SystemMsgInfo _tmpSystemMsgInfo;
        // The system-message group has two columns: plain content and rich-text content. Either
        // one alone is enough to create it.
        if (_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
          _tmpSystemMsgInfo = null;
        } else {
          final java.lang.String _tmpSyetemMesgContent;
          if (_cursor.isNull(_cursorIndexOfSyetemMesgContent)) {
            _tmpSyetemMesgContent = null;
          } else {
            _tmpSyetemMesgContent = _cursor.getString(_cursorIndexOfSyetemMesgContent);
          }
          final java.lang.String _tmpSyetemMsgRichTextContent;
          if (_cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
            _tmpSyetemMsgRichTextContent = null;
          } else {
            _tmpSyetemMsgRichTextContent = _cursor.getString(_cursorIndexOfSyetemMsgRichTextContent);
          }
          _tmpSystemMsgInfo = new com.dorvarex.velsanor.im.data.entity.SystemMsgInfo(_tmpSyetemMesgContent,_tmpSyetemMsgRichTextContent);
        }
        final com.dorvarex.velsanor.im.data.entity.ShareInfo _tmpShareInfo;
        // Share info spans six columns. shareSid and shareRoomType are read as numbers without
        // null checks.
        if (_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType)) {
          _tmpShareInfo = null;
        } else {
          final java.lang.String _tmpShareRoomTitle;
          if (_cursor.isNull(_cursorIndexOfShareRoomTitle)) {
            _tmpShareRoomTitle = null;
          } else {
            _tmpShareRoomTitle = _cursor.getString(_cursorIndexOfShareRoomTitle);
          }
          final java.lang.String _tmpShareContent;
          if (_cursor.isNull(_cursorIndexOfShareContent)) {
            _tmpShareContent = null;
          } else {
            _tmpShareContent = _cursor.getString(_cursorIndexOfShareContent);
          }
          final java.lang.String _tmpShareRoomImage;
          if (_cursor.isNull(_cursorIndexOfShareRoomImage)) {
            _tmpShareRoomImage = null;
          } else {
            _tmpShareRoomImage = _cursor.getString(_cursorIndexOfShareRoomImage);
          }
          final java.lang.String _tmpShareSchemeUri;
          if (_cursor.isNull(_cursorIndexOfShareSchemeUri)) {
            _tmpShareSchemeUri = null;
          } else {
            _tmpShareSchemeUri = _cursor.getString(_cursorIndexOfShareSchemeUri);
          }
          final long _tmpShareSid;
          _tmpShareSid = _cursor.getLong(_cursorIndexOfShareSid);
          final int _tmpShareRoomType;
          _tmpShareRoomType = _cursor.getInt(_cursorIndexOfShareRoomType);
          _tmpShareInfo = new com.dorvarex.velsanor.im.data.entity.ShareInfo(_tmpShareRoomTitle,_tmpShareContent,_tmpShareRoomImage,_tmpShareSchemeUri,_tmpShareSid,_tmpShareRoomType);
        }
        final com.dorvarex.velsanor.im.data.entity.DynamicInfo _tmpDynamicInfo;
        // dynamicInfoTime and dynamicInfoDynamicId are read as longs without null checks, while
        // title, content and image URL keep their nulls.
        if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId)) {
          _tmpDynamicInfo = null;
        } else {
          final java.lang.String _tmpDynamicInfoTitle;
          if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle)) {
            _tmpDynamicInfoTitle = null;
          } else {
            _tmpDynamicInfoTitle = _cursor.getString(_cursorIndexOfDynamicInfoTitle);
          }
          final java.lang.String _tmpDynamicInfoContent;
          if (_cursor.isNull(_cursorIndexOfDynamicInfoContent)) {
            _tmpDynamicInfoContent = null;
          } else {
            _tmpDynamicInfoContent = _cursor.getString(_cursorIndexOfDynamicInfoContent);
          }
          final long _tmpDynamicInfoTime;
          _tmpDynamicInfoTime = _cursor.getLong(_cursorIndexOfDynamicInfoTime);
          final java.lang.String _tmpDynamicInfoImgUrl;
          if (_cursor.isNull(_cursorIndexOfDynamicInfoImageUrl)) {
            _tmpDynamicInfoImgUrl = null;
          } else {
            _tmpDynamicInfoImgUrl = _cursor.getString(_cursorIndexOfDynamicInfoImageUrl);
          }
          final long _tmpDynamicInfoDynamicId;
          _tmpDynamicInfoDynamicId = _cursor.getLong(_cursorIndexOfDynamicInfoDynamicId);
          _tmpDynamicInfo = new com.dorvarex.velsanor.im.data.entity.DynamicInfo(_tmpDynamicInfoTitle,_tmpDynamicInfoContent,_tmpDynamicInfoTime,_tmpDynamicInfoImgUrl,_tmpDynamicInfoDynamicId);
        }
        final com.dorvarex.velsanor.im.data.entity.SweetKissInfo _tmpSweetKissInfo;
        if (_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum)) {
          _tmpSweetKissInfo = null;
        } else {
          final java.lang.String _tmpSweetKissGiftName;
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftName)) {
            _tmpSweetKissGiftName = null;
          } else {
            _tmpSweetKissGiftName = _cursor.getString(_cursorIndexOfSweetKissGiftName);
          }
          final java.lang.String _tmpGiftUrl;
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftUrl)) {
            _tmpGiftUrl = null;
          } else {
            _tmpGiftUrl = _cursor.getString(_cursorIndexOfSweetKissGiftUrl);
          }
          final long _tmpGiftNum;
          // The sweet-kiss gift count is read as a long, so values beyond the int range are
          // preserved.
          _tmpGiftNum = _cursor.getLong(_cursorIndexOfSweetKissGiftNum);
          _tmpSweetKissInfo = new com.dorvarex.velsanor.im.data.entity.SweetKissInfo(_tmpSweetKissGiftName,_tmpGiftUrl,_tmpGiftNum);
        }
        final com.dorvarex.velsanor.im.data.entity.AppExtra.ImTextOrderData _tmpImTextOrderData;
        // Text-order data is filled by assigning fields directly. All five are numeric and read
        // without null checks once any of them is non-null.
        if (_cursor.isNull(_cursorIndexOfTextOrderRecordId) && _cursor.isNull(_cursorIndexOfTextOrderInsertTime) && _cursor.isNull(_cursorIndexOfTextOrderExpireTime) && _cursor.isNull(_cursorIndexOfTextOrderCoinNum) && _cursor.isNull(_cursorIndexOfTextOrderGiftStaus)) {
          _tmpImTextOrderData = null;
        } else {
          _tmpImTextOrderData = new com.dorvarex.velsanor.im.data.entity.AppExtra.ImTextOrderData();
          _tmpImTextOrderData.recordId = _cursor.getLong(_cursorIndexOfTextOrderRecordId);
          _tmpImTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfTextOrderInsertTime);
          _tmpImTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfTextOrderExpireTime);
          _tmpImTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfTextOrderCoinNum);
          _tmpImTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfTextOrderGiftStaus);
        }
        final com.dorvarex.velsanor.im.data.entity.AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
        // Paid-video data is present if the toast, the flag or the record id is non-null. Only the
        // toast keeps a null value.
        if (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId)) {
          _tmpPaidVideoRecordData = null;
        } else {
          _tmpPaidVideoRecordData = new com.dorvarex.velsanor.im.data.entity.AppExtra.PaidVideoRecordData();
          if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
            _tmpPaidVideoRecordData.videoPaidToast = null;
          } else {
            _tmpPaidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
          }
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag);
          // The flag column holds an integer, and any nonzero value sets needShowVideoPaidFlag.
          _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmp_4 != 0;
          _tmpPaidVideoRecordData.videoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
        }
        final com.dorvarex.velsanor.im.data.entity.info.IMGameData _tmpImGameData;
        // Game data is present if type, result or the played-animation column is non-null. The
        // played-animation value stays an int rather than becoming a boolean.
        if (_cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfGameResult) && _cursor.isNull(_cursorIndexOfIsPlayedAnimation)) {
          _tmpImGameData = null;
        } else {
          final int _tmpGameType;
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
          final java.lang.String _tmpGameResult;
          if (_cursor.isNull(_cursorIndexOfGameResult)) {
            _tmpGameResult = null;
          } else {
            _tmpGameResult = _cursor.getString(_cursorIndexOfGameResult);
          }
          final int _tmpIsPlayedAnimation;
          _tmpIsPlayedAnimation = _cursor.getInt(_cursorIndexOfIsPlayedAnimation);
          _tmpImGameData = new com.dorvarex.velsanor.im.data.entity.info.IMGameData(_tmpGameType,_tmpGameResult,_tmpIsPlayedAnimation);
        }
        // The Msg constructor receives the value of the recieveUid column. The sessionUid column
        // is applied separately through setSessionUid further down.
        final long _tmpSessionUid;
        _tmpSessionUid = _cursor.getLong(_cursorIndexOfRecieveUid);
        final com.dorvarex.velsanor.im.data.entity.Msg _item_1;
        _item_1 = new com.dorvarex.velsanor.im.data.entity.Msg(_tmpSessionUid);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item_1.setMsgId(_tmpMsgId);
        final java.lang.String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item_1.setUuid(_tmpUuid);
        final java.lang.String _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        // msgType is stored as a string and converted through MsgTypeConverts, including when the
        // stored value is null.
        _item_1.setMsgType(MsgTypeConverts.toMsgType(_tmpMsgType));
        final java.lang.String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // Status is stored as a string and converted back through MsgTypeConverts. It is the same
        // column the LIKE filter searches as text.
        _item_1.setStatus(MsgTypeConverts.toMsgStatus(_tmpStatus));
        final long _tmpSessionUid_1;
        _tmpSessionUid_1 = _cursor.getLong(_cursorIndexOfSessionUid);
        _item_1.setSessionUid(_tmpSessionUid_1);
        final long _tmpSenderUid;
        _tmpSenderUid = _cursor.getLong(_cursorIndexOfSenderUid);
        _item_1.setSenderUid(_tmpSenderUid);
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item_1.setInsertTime(_tmpInsertTime);
        final boolean _tmpIsOfficialSend;
        _tmpIsOfficialSend = _cursor.getInt(_cursorIndexOfIsOfficialSend) != 0;
        // isOfficialSend is stored as an integer, and any nonzero value marks the message as
        // officially sent.
        _item_1.setOfficialSend(_tmpIsOfficialSend);
        final java.lang.String _tmpUnknownMsgBytes;
        if (_cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
          _tmpUnknownMsgBytes = null;
        } else {
          _tmpUnknownMsgBytes = _cursor.getString(_cursorIndexOfUnknownMsgBytes);
        }
        _item_1.setUnknownMsgBytes(_tmpUnknownMsgBytes);
        final java.lang.String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGuardInviteInfo);
        }
        // guardInviteInfo is not an embedded group. It is one stored string always passed through
        // the converter, so its presence depends on that converter and not on a null check here.
        _item_1.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmp_7));
        // Embedded groups are attached after the scalar fields. Each is null when all of its
        // columns were null.
        _item_1.setAudioInfo(_tmpAudioInfo);
        _item_1.setImageInfo(_tmpImageInfo);
        _item_1.setVideoInfo(_tmpVideoInfo);
        _item_1.setTextInfo(_tmpTextInfo);
        _item_1.setChatRecordInfo(_tmpChatRecordInfo);
        _item_1.setDynamicImgInfo(_tmpDynamicImgInfo);
        _item_1.setFlippedInviteInfo(_tmpFlippedInviteInfo);
        _item_1.setIncomeInfo(_tmpIncomeInfo);
        _item_1.setGiftInfo(_tmpGiftInfo);
        _item_1.setPhotoTextInfo(_tmpPhotoTextInfo);
        _item_1.setRichTextInfo(_tmpRichTextInfo);
        _item_1.setVideoChatInfo(_tmpVideoChatInfo);
        _item_1.setHighLightInfo(_tmpHighLightInfo);
        _item_1.setGiftGuideInfo(_tmpGiftGuideInfo);
        _item_1.setGiftInviteInfo(_tmpGiftInviteInfo);
        _item_1.setUnblockVideoInfo(_tmpUnblockVideoInfo);
        _item_1.setSystemMsgInfo(_tmpSystemMsgInfo);
        _item_1.setShareInfo(_tmpShareInfo);
        _item_1.setDynamicInfo(_tmpDynamicInfo);
        _item_1.setSweetKissInfo(_tmpSweetKissInfo);
        _item_1.setImTextOrderData(_tmpImTextOrderData);
        _item_1.setPaidVideoRecordData(_tmpPaidVideoRecordData);
        _item_1.setImGameData(_tmpImGameData);
        // The index advances once per cursor row, so slots match the row order produced by ORDER
        // BY insertTime DESC.
        _result[_index] = _item_1;
        _index ++;
      }
      // Once all rows are read, every slot up to the row count is filled.
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool after the cursor is closed. Using _statement after
      // this point is not valid.
      _statement.release();
    }
  }
}
