package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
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
 * MsgDao backed by __db. The query here reads the full Msg row and rebuilds each embedded object
 * column by column, so the column names below must match the stored table exactly.
 */
public final class MsgDao_Impl extends MsgDao {
  private final RoomDatabase __db;

  /**
   * Loads the newest message of the given session whose type is one of the given types.
   */
  @Override
  public List<Msg> getAvailableLastMsg(final long sessionUid, final List<String> msgTypes) {
      // Returns a List even though the query yields at most one row. An empty list means the
      // session has no message of the given types. msgTypes must not be null, because its size is
      // read while the SQL is built.
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(" select * FROM Msg WHERE sessionUid= ");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND msgType IN (");
      final int _inputSize = msgTypes.size();
      // Appends one "?" per type, comma-separated, so three types give "IN (?,?,?)". An empty list
      // leaves "IN ()". SQLite accepts an empty IN list and matches no row with it, so the method
      // then returns an empty list.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      // LIMIT 1 caps the result at one row, so the returned list holds either the newest match or
      // nothing. When two rows share the greatest insertTime, SQLite makes no fixed choice between
      // them, so either of them may come back.
      _stringBuilder.append(") ORDER BY insertTime DESC LIMIT 1");
      final String _sql = _stringBuilder.toString();
      // One slot for sessionUid plus one per type, so three types give 4 arguments. This count
      // must equal the number of placeholders written above, or binding fails or leaves a slot
      // unbound.
      final int _argCount = 1 + _inputSize;
      // Takes a statement from Room's shared pool that fits _argCount arguments. It is handed back
      // in the finally block and must not be used after that.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      // Bind positions are 1-based and follow placeholder order. sessionUid always takes slot 1,
      // and the types take slots 2 through 1 + size, in list order.
      int _argIndex = 1;
      _statement.bindLong(_argIndex, sessionUid);
      _argIndex = 2;
      for (String _item : msgTypes) {
        // A null entry binds SQL NULL. "msgType IN (NULL)" is never true in SQL, so a null type in
        // the list matches no row, not even rows whose msgType column is NULL.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
      // Room's guard for the case where a suspending transaction is open but this thread's
      // connection is not inside it. It throws instead of letting this blocking read run outside
      // that transaction.
      __db.assertNotSuspendingTransaction();
      // false means the cursor is used directly rather than copied into memory first. null means
      // no cancellation signal, so the query cannot be cancelled once started. The call blocks the
      // calling thread until rows are available.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Every column of the Msg row is looked up by name before any row is read. A column
        // missing from "select *" throws IllegalArgumentException here, for example after an
        // entity field or its prefix is renamed without the table being changed. Names such as
        // "recieveUid", "ungBlockGiftInfo" and "syetemMesgContent" must stay spelled exactly as
        // the table has them.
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
        // Embedded objects keep their fields under prefixed column names such as "audio", "image"
        // and "video". The index variables carry only the field name, with _1 or _2 added where
        // two objects share a field name.
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
        final int _cursorIndexOfHasPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "audioHasPlay");
        final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
        final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
        final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
        final int _cursorIndexOfCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverThumbUrl");
        final int _cursorIndexOfCoverWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverWidth");
        final int _cursorIndexOfCoverHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverHeight");
        final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
        final int _cursorIndexOfChatRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
        final int _cursorIndexOfDynamicIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIcon");
        final int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSvgaUrl");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedTitle");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedPhotoUrl");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedContent");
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
        // "awardNum" belongs to the gift object. The income object reads the separate
        // "incomeAwardNum" column, and the _1 suffix only keeps the two index variables apart.
        final int _cursorIndexOfAwardNum_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "awardNum");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
        final int _cursorIndexOfAutoAward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAward");
        final int _cursorIndexOfGiftAutoBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "giftAutoBuy");
        // "giftStatus" is the gift's own status. It is not the message "status" column, which is
        // read as a string further down.
        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
        final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
        final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPicUrl");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "photoDesc");
        final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoJumpUrl");
        final int _cursorIndexOfPhotoTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTextId");
        final int _cursorIndexOfRichTextToast = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextToast");
        final int _cursorIndexOfRichTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTips");
        final int _cursorIndexOfRichTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextId");
        // The column name "conclusionTypeType" is used as it stands. It feeds the first
        // constructor argument of VideoChatInfo.
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionTypeType");
        final int _cursorIndexOfVideoChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChatText");
        final int _cursorIndexOfMediaChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaChatType");
        final int _cursorIndexOfHighLightInfoBodyList = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightInfoBodyList");
        final int _cursorIndexOfHignlightNormalText = CursorUtil.getColumnIndexOrThrow(_cursor, "hignlightNormalText");
        final int _cursorIndexOfHighlightReplaceText = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightReplaceText");
        final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGuideTitle");
        final int _cursorIndexOfGuideGiftList = CursorUtil.getColumnIndexOrThrow(_cursor, "guideGiftList");
        final int _cursorIndexOfInviteGift = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteGift");
        final int _cursorIndexOfUnblockTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockTitle");
        final int _cursorIndexOfUnblockContent = CursorUtil.getColumnIndexOrThrow(_cursor, "unblockContent");
        final int _cursorIndexOfUnBlockGiftInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ungBlockGiftInfo");
        final int _cursorIndexOfSystemMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "syetemMesgContent");
        final int _cursorIndexOfSystemMsgRichTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "syetemMsgRichTextContent");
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
        // "textOrderInsertTime" belongs to the text-order data. The ORDER BY in the query uses the
        // message's own "insertTime" column.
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
        // Sized from the row count, which LIMIT 1 keeps at 0 or 1.
        final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final long _tmpRecieveUid;
          _tmpRecieveUid = _cursor.getLong(_cursorIndexOfRecieveUid);
          final AudioInfo _tmpAudioInfo;
          // Each embedded object follows one rule: it is null only when every one of its columns
          // is NULL. If any of its columns holds a value, the object is built. Its numeric and
          // boolean fields read from NULL columns then come back as 0 or false, because Android's
          // SQLite cursor returns 0 from getInt and getLong on NULL. For example, audioUrl set
          // with audioDuration and audioHasPlay both NULL gives an AudioInfo with duration 0 and
          // hasPlay false.
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfHasPlay))) {
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final boolean _tmpHasPlay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasPlay);
            // Booleans are stored as integers, and any non-zero value reads as true.
            _tmpHasPlay = _tmp != 0;
            _tmpAudioInfo = new AudioInfo(_tmpUrl,_tmpDuration,_tmpHasPlay);
          } else {
            _tmpAudioInfo = null;
          }
          final ImageInfo _tmpImageInfo;
          if (! (_cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
            _tmpImageInfo = new ImageInfo();
            final int _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
              _tmpImageInfo.setOriginUrl(null);
            } else {
              _tmpImageInfo.setOriginUrl(_cursor.getString(_cursorIndexOfOriginUrl));
            }
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpImageInfo.setThumbUrl(null);
            } else {
              _tmpImageInfo.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
            }
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _tmpImageInfo.setWidth(_tmpWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _tmpImageInfo.setHeight(_tmpHeight);
          } else {
            _tmpImageInfo = null;
          }
          final VideoInfo _tmpVideoInfo;
          if (! (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfCoverUrl) && _cursor.isNull(_cursorIndexOfCoverThumbUrl) && _cursor.isNull(_cursorIndexOfCoverWidth) && _cursor.isNull(_cursorIndexOfCoverHeight))) {
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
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
            final int _tmpCoverWidth;
            _tmpCoverWidth = _cursor.getInt(_cursorIndexOfCoverWidth);
            final int _tmpCoverHeight;
            _tmpCoverHeight = _cursor.getInt(_cursorIndexOfCoverHeight);
            _tmpVideoInfo = new VideoInfo(_tmpVideoUrl,_tmpCoverUrl,_tmpCoverThumbUrl,_tmpCoverWidth,_tmpCoverHeight);
          } else {
            _tmpVideoInfo = null;
          }
          final TextInfo _tmpTextInfo;
          // TextInfo exists exactly when textContent is not NULL, so a TextInfo built here never
          // carries null content.
          if (! _cursor.isNull(_cursorIndexOfTextContent)) {
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            _tmpTextInfo = new TextInfo(_tmpTextContent);
          } else {
            _tmpTextInfo = null;
          }
          final ChatRecordInfo _tmpChatRecordInfo;
          // ChatRecordInfo exists exactly when chatRecord is not NULL.
          if (! _cursor.isNull(_cursorIndexOfChatRecord)) {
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
          final DynamicImgInfo _tmpDynamicImgInfo;
          if (! (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfSvgaUrl))) {
            final String _tmpDynamicIcon;
            if (_cursor.isNull(_cursorIndexOfDynamicIcon)) {
              _tmpDynamicIcon = null;
            } else {
              _tmpDynamicIcon = _cursor.getString(_cursorIndexOfDynamicIcon);
            }
            final String _tmpSvgaUrl;
            if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
              _tmpSvgaUrl = null;
            } else {
              _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
            }
            _tmpDynamicImgInfo = new DynamicImgInfo(_tmpDynamicIcon,_tmpSvgaUrl);
          } else {
            _tmpDynamicImgInfo = null;
          }
          final FlippedInviteInfo _tmpFlippedInviteInfo;
          if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfSkipLink) && _cursor.isNull(_cursorIndexOfSubTitle))) {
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
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpFlippedInviteInfo.setContent(_tmpContent);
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
          final IncomeInfo _tmpIncomeInfo;
          // IncomeInfo depends only on incomeAwardNum. A stored 0 still produces an IncomeInfo,
          // while NULL produces none.
          if (! _cursor.isNull(_cursorIndexOfAwardNum)) {
            final int _tmpAwardNum;
            _tmpAwardNum = _cursor.getInt(_cursorIndexOfAwardNum);
            _tmpIncomeInfo = new IncomeInfo(_tmpAwardNum);
          } else {
            _tmpIncomeInfo = null;
          }
          final IMGiftInfo _tmpGiftInfo;
          // Any one of these thirteen gift columns being non-NULL is enough to build an
          // IMGiftInfo. The remaining fields then come back as null strings, 0 or false.
          if (! (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum_1) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfStatus_1))) {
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
            final int _tmpAwardNum_1;
            _tmpAwardNum_1 = _cursor.getInt(_cursorIndexOfAwardNum_1);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final int _tmpGiftType;
            _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
            final boolean _tmpAutoAward;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoAward);
            _tmpAutoAward = _tmp_1 != 0;
            final boolean _tmpGiftAutoBuy;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGiftAutoBuy);
            _tmpGiftAutoBuy = _tmp_2 != 0;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
            _tmpGiftInfo = new IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpGiftIcon,_tmpGiftName,_tmpRecordTimestamp,_tmpGiftRecordId,_tmpGiftExpireTime,_tmpAwardNum_1,_tmpPrice,_tmpGiftType,_tmpAutoAward,_tmpGiftAutoBuy,_tmpStatus);
          } else {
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
            _tmpPhotoTextId = _cursor.getLong(_cursorIndexOfPhotoTextId);
            _tmpPhotoTextInfo = new PhotoTextInfo(_tmpTitle_1,_tmpPicUrl,_tmpDesc,_tmpJumpUrl,_tmpPhotoTextId);
          } else {
            _tmpPhotoTextInfo = null;
          }
          final RichTextInfo _tmpRichTextInfo;
          if (! (_cursor.isNull(_cursorIndexOfRichTextToast) && _cursor.isNull(_cursorIndexOfRichTextTips) && _cursor.isNull(_cursorIndexOfRichTextId))) {
            final String _tmpRichTextToast;
            if (_cursor.isNull(_cursorIndexOfRichTextToast)) {
              _tmpRichTextToast = null;
            } else {
              _tmpRichTextToast = _cursor.getString(_cursorIndexOfRichTextToast);
            }
            final String _tmpRichTextTips;
            if (_cursor.isNull(_cursorIndexOfRichTextTips)) {
              _tmpRichTextTips = null;
            } else {
              _tmpRichTextTips = _cursor.getString(_cursorIndexOfRichTextTips);
            }
            final long _tmpRichTextId;
            _tmpRichTextId = _cursor.getLong(_cursorIndexOfRichTextId);
            _tmpRichTextInfo = new RichTextInfo(_tmpRichTextToast,_tmpRichTextTips,_tmpRichTextId);
          } else {
            _tmpRichTextInfo = null;
          }
          final VideoChatInfo _tmpVideoChatInfo;
          if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType))) {
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpVideoChatText;
            if (_cursor.isNull(_cursorIndexOfVideoChatText)) {
              _tmpVideoChatText = null;
            } else {
              _tmpVideoChatText = _cursor.getString(_cursorIndexOfVideoChatText);
            }
            final int _tmpMediaChatType;
            _tmpMediaChatType = _cursor.getInt(_cursorIndexOfMediaChatType);
            _tmpVideoChatInfo = new VideoChatInfo(_tmpType,_tmpVideoChatText,_tmpMediaChatType);
          } else {
            _tmpVideoChatInfo = null;
          }
          final HighLightInfo _tmpHighLightInfo;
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
            // The two text fields go through the constructor and the body list is set afterwards.
            // A row where only highLightInfoBodyList is filled still yields an object, with both
            // texts null.
            _tmpHighLightInfo = new HighLightInfo(_tmpHignlightNormalText,_tmpHighlightReplaceText);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHighLightInfoBodyList);
            }
            // The body list is kept as one string column and turned back into a list by
            // MsgTypeConverts. What it yields for a null string is up to that converter.
            _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp_3));
          } else {
            _tmpHighLightInfo = null;
          }
          final GiftGuideInfo _tmpGiftGuideInfo;
          if (! (_cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfGuideGiftList))) {
            final String _tmpTitle_2;
            if (_cursor.isNull(_cursorIndexOfTitle_2)) {
              _tmpTitle_2 = null;
            } else {
              _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
            }
            final List<IMGiftInfo> _tmpGuideGiftList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGuideGiftList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGuideGiftList);
            }
            // The guide gift list is kept as one string and rebuilt by MsgTypeConverts. A row with
            // only a title still builds a GiftGuideInfo and passes null to the converter.
            _tmpGuideGiftList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmp_4);
            _tmpGiftGuideInfo = new GiftGuideInfo(_tmpTitle_2,_tmpGuideGiftList);
          } else {
            _tmpGiftGuideInfo = null;
          }
          final GiftInviteInfo _tmpGiftInviteInfo;
          // GiftInviteInfo exists exactly when inviteGift is not NULL, so the converter here
          // always receives a non-null string.
          if (! _cursor.isNull(_cursorIndexOfInviteGift)) {
            final IMGiftInfo _tmpInviteGift;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfInviteGift)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfInviteGift);
            }
            _tmpInviteGift = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_5);
            _tmpGiftInviteInfo = new GiftInviteInfo(_tmpInviteGift);
          } else {
            _tmpGiftInviteInfo = null;
          }
          final UnblockVideoInfo _tmpUnblockVideoInfo;
          if (! (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUnBlockGiftInfo))) {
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
            final IMGiftInfo _tmpUnblockGiftInfo;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUnBlockGiftInfo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUnBlockGiftInfo);
            }
            // The unblock gift is kept as one string and rebuilt by MsgTypeConverts. It is
            // null-input whenever only the title or content columns are set.
            _tmpUnblockGiftInfo = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_6);
            _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpUnblockTitle,_tmpUnblockContent,_tmpUnblockGiftInfo);
          } else {
            _tmpUnblockVideoInfo = null;
          }
          final SystemMsgInfo _tmpSystemMsgInfo;
          if (! (_cursor.isNull(_cursorIndexOfSystemMsgContent) && _cursor.isNull(_cursorIndexOfSystemMsgRichTextContent))) {
            final String _tmpSystemMsgContent;
            if (_cursor.isNull(_cursorIndexOfSystemMsgContent)) {
              _tmpSystemMsgContent = null;
            } else {
              _tmpSystemMsgContent = _cursor.getString(_cursorIndexOfSystemMsgContent);
            }
            final String _tmpSystemMsgRichTextContent;
            if (_cursor.isNull(_cursorIndexOfSystemMsgRichTextContent)) {
              _tmpSystemMsgRichTextContent = null;
            } else {
              _tmpSystemMsgRichTextContent = _cursor.getString(_cursorIndexOfSystemMsgRichTextContent);
            }
            _tmpSystemMsgInfo = new SystemMsgInfo(_tmpSystemMsgContent,_tmpSystemMsgRichTextContent);
          } else {
            _tmpSystemMsgInfo = null;
          }
          final ShareInfo _tmpShareInfo;
          if (! (_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType))) {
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
            _tmpShareSid = _cursor.getLong(_cursorIndexOfShareSid);
            final int _tmpShareRoomType;
            _tmpShareRoomType = _cursor.getInt(_cursorIndexOfShareRoomType);
            _tmpShareInfo = new ShareInfo(_tmpShareRoomTitle,_tmpShareContent,_tmpShareRoomImage,_tmpShareSchemeUri,_tmpShareSid,_tmpShareRoomType);
          } else {
            _tmpShareInfo = null;
          }
          final DynamicInfo _tmpDynamicInfo;
          if (! (_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId))) {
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
            final long _tmpDynamicInfoDynamicId;
            _tmpDynamicInfoDynamicId = _cursor.getLong(_cursorIndexOfDynamicInfoDynamicId);
            _tmpDynamicInfo = new DynamicInfo(_tmpDynamicInfoTitle,_tmpDynamicInfoContent,_tmpDynamicInfoTime,_tmpDynamicInfoImageUrl,_tmpDynamicInfoDynamicId);
          } else {
            _tmpDynamicInfo = null;
          }
          final SweetKissInfo _tmpSweetKissInfo;
          if (! (_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum))) {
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
          final AppExtra.ImTextOrderData _tmpImTextOrderData;
          if (! (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfInsertTime_1) && _cursor.isNull(_cursorIndexOfExpireTime) && _cursor.isNull(_cursorIndexOfCoinNum) && _cursor.isNull(_cursorIndexOfGiftStaus))) {
            // ImTextOrderData is filled through its public fields. Once any of its five columns is
            // set, the NULL ones are stored as 0.
            _tmpImTextOrderData = new AppExtra.ImTextOrderData();
            _tmpImTextOrderData.recordId = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpImTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfInsertTime_1);
            _tmpImTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
            _tmpImTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfCoinNum);
            _tmpImTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfGiftStaus);
          } else {
            _tmpImTextOrderData = null;
          }
          final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
          if (! (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId))) {
            // PaidVideoRecordData is also filled through public fields. needShowVideoPaidFlag is
            // non-zero-means-true, and a NULL record id becomes 0.
            _tmpPaidVideoRecordData = new AppExtra.PaidVideoRecordData();
            if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
              _tmpPaidVideoRecordData.videoPaidToast = null;
            } else {
              _tmpPaidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
            }
            final boolean _tmpNeedShowVideoPaidFlag;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag);
            _tmpNeedShowVideoPaidFlag = _tmp_7 != 0;
            _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmpNeedShowVideoPaidFlag;
            _tmpPaidVideoRecordData.videoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
          } else {
            _tmpPaidVideoRecordData = null;
          }
          final IMGameData _tmpImGameData;
          // IMGameData reads isPlayedAnimation as a plain int rather than a boolean, so any stored
          // number passes through unchanged.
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
          } else {
            _tmpImGameData = null;
          }
          final Msg _item_1;
          // recieveUid is the only value passed through the Msg constructor. Every other column is
          // applied through setters, and the embedded objects built above are attached last.
          _item_1 = new Msg(_tmpRecieveUid);
          final long _tmpMsgId;
          _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
          _item_1.setMsgId(_tmpMsgId);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          _item_1.setUuid(_tmpUuid);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfMsgType)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfMsgType);
          }
          // msgType and status are stored as strings and mapped back by MsgTypeConverts. The IN
          // filter above compares against these stored strings, so the entries in msgTypes must
          // use the same text the converter writes.
          _item_1.setMsgType(MsgTypeConverts.INSTANCE.toMsgType(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfStatus);
          }
          _item_1.setStatus(MsgTypeConverts.INSTANCE.toMsgStatus(_tmp_9));
          final long _tmpSessionUid;
          _tmpSessionUid = _cursor.getLong(_cursorIndexOfSessionUid);
          _item_1.setSessionUid(_tmpSessionUid);
          final long _tmpSenderUid;
          _tmpSenderUid = _cursor.getLong(_cursorIndexOfSenderUid);
          _item_1.setSenderUid(_tmpSenderUid);
          final long _tmpInsertTime;
          _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
          _item_1.setInsertTime(_tmpInsertTime);
          final boolean _tmpIsOfficialSend;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsOfficialSend);
          _tmpIsOfficialSend = _tmp_10 != 0;
          _item_1.setOfficialSend(_tmpIsOfficialSend);
          final String _tmpUnknownMsgBytes;
          if (_cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
            _tmpUnknownMsgBytes = null;
          } else {
            _tmpUnknownMsgBytes = _cursor.getString(_cursorIndexOfUnknownMsgBytes);
          }
          _item_1.setUnknownMsgBytes(_tmpUnknownMsgBytes);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfGuardInviteInfo);
          }
          // guardInviteInfo is kept as a string and rebuilt by MsgTypeConverts, like the other
          // nested values stored in a single column.
          _item_1.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmp_11));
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
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
  }
}
