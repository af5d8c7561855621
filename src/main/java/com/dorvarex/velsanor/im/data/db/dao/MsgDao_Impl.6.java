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
 * Room DAO implementation of MsgDao. Each method builds its SQL, binds its arguments and maps rows
 * of the Msg table back into Msg objects, including the nested info objects that are stored as
 * groups of flat columns.
 */
@SuppressWarnings("unchecked")
public final class MsgDao_Impl extends MsgDao {
  /**
   * Database handle that every query goes through. It is also used for the transaction-state check
   * made before each blocking query.
   */
  private final RoomDatabase __db;


  /**
   * Returns up to startIndex messages of the session whose msgType is in msgType, newest
   * insertTime first. startIndex is bound as the LIMIT value, so it is a row count, not a
   * position. A null msgType list throws on size(). An empty list produces "IN ()", which SQLite
   * treats as always false, so the result is empty.
   */
  @Override
  public List<Msg> getSessionHistoryMsgs(long sessionUid, List<String> msgType, int startIndex) {
    // The SQL text is built at call time because the number of IN placeholders depends on
    // msgType.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from Msg WHERE sessionUid= ");
    _stringBuilder.append("?");
    // One "?" is appended per list element. The list is never inlined into the SQL, so type
    // strings cannot change the statement.
    _stringBuilder.append(" AND msgType IN (");
    final int _inputSize = msgType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY insertTime DESC LIMIT ");
    _stringBuilder.append("?");
    // Total bind slots are one for sessionUid, one per msgType entry and one for the LIMIT. For
    // example, 3 types give 1 + 3 + 1 = 5 slots: sessionUid at 1, types at 2 to 4, and the limit
    // at 5.
    final int _argCount = 1 + _inputSize + 1;
    // The statement is taken from RoomSQLiteQuery's shared pool with exactly _argCount slots. It
    // must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // SQL bind indices start at 1, not 0.
    _statement.bindLong(_argIndex, sessionUid);
    _argIndex = 2;
    // Types are bound in list order, starting at index 2. Duplicates just repeat a value in the IN
    // list and do not duplicate rows.
    for (String _item : msgType) {
      // A null entry is bound as SQL NULL. "msgType IN (..., NULL)" never matches on that entry,
      // so a null selects nothing extra.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The limit index is computed from the list size rather than taken from the loop counter. Both
    // give the same value, for example 2 + 3 = 5 for three types.
    _argIndex = 2 + _inputSize;
    // SQLite reads a LIMIT of 0 as no rows and a negative LIMIT as no upper bound.
    _statement.bindLong(_argIndex, startIndex);
    // Throws if this thread is inside a suspending Room transaction, where a blocking query here
    // could deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory first. null means no
    // cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that reads the cursor stays inside this try, so the cursor and statement are
    // released even if mapping throws.
    try {
      // Column positions are resolved once by name before the row loop. A renamed or missing
      // column fails here with an exception instead of returning misread data. Because the query
      // is SELECT *, the positions follow the table's current column order.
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
      final int _cursorIndexOfHignlightNormalText = CursorUtil.getColumnIndexOrThrow(_cursor, "hignlightNormalText");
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
      // The list is presized from the row count. getCount() may force SQLite to step through the
      // whole result before the loop starts.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      // Rows come back in the SQL order, newest insertTime first, and are added in that order.
      while(_cursor.moveToNext()) {
        final long _tmpRecieveUid;
        // recieveUid is read first because it is the Msg constructor argument. Every other Msg
        // field is set afterwards.
        _tmpRecieveUid = _cursor.getLong(_cursorIndexOfRecieveUid);
        final AudioInfo _tmpAudioInfo;
        // Each embedded object is null only when all of its columns are NULL. If any one column
        // has a value, the object is built and its NULL numeric columns come back as 0 or false,
        // because getInt and getLong return 0 for SQL NULL.
        if (! (_cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioDuration) && _cursor.isNull(_cursorIndexOfAudioHasPlay))) {
          final String _tmpAudioUrl;
          if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
            _tmpAudioUrl = null;
          } else {
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
          }
          final int _tmpAudioDuration;
          // getInt on a NULL duration yields 0, so a row with only audioUrl set gives duration 0.
          _tmpAudioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
          final boolean _tmpAudioHasPlay;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAudioHasPlay);
          // Booleans are stored as integers. Any non-zero value reads as true, and NULL (read as
          // 0) reads as false.
          _tmpAudioHasPlay = _tmp != 0;
          _tmpAudioInfo = new AudioInfo(_tmpAudioUrl,_tmpAudioDuration,_tmpAudioHasPlay);
        }  else  {
          _tmpAudioInfo = null;
        }
        final ImageInfo _tmpImageInfo;
        if (! (_cursor.isNull(_cursorIndexOfImageOriginUrl) && _cursor.isNull(_cursorIndexOfImagethumbUrl) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight))) {
          // Unlike most groups here, ImageInfo is filled through a no-argument constructor and
          // setters. Adding a column means adding a matching setter call.
          _tmpImageInfo = new ImageInfo();
          final String _tmpOriginUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginUrl)) {
            _tmpOriginUrl = null;
          } else {
            _tmpOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
          }
          _tmpImageInfo.setOriginUrl(_tmpOriginUrl);
          final String _tmpThumbUrl;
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
        }  else  {
          _tmpImageInfo = null;
        }
        final VideoInfo _tmpVideoInfo;
        if (! (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoCoverUrl) && _cursor.isNull(_cursorIndexOfVideoCoverThumbUrl) && _cursor.isNull(_cursorIndexOfVideoCoverWidth) && _cursor.isNull(_cursorIndexOfVideoCoverHeight))) {
          final String _tmpVideoUrl;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpVideoCoverUrl;
          if (_cursor.isNull(_cursorIndexOfVideoCoverUrl)) {
            _tmpVideoCoverUrl = null;
          } else {
            _tmpVideoCoverUrl = _cursor.getString(_cursorIndexOfVideoCoverUrl);
          }
          final String _tmpVideoCoverThumbUrl;
          if (_cursor.isNull(_cursorIndexOfVideoCoverThumbUrl)) {
            _tmpVideoCoverThumbUrl = null;
          } else {
            _tmpVideoCoverThumbUrl = _cursor.getString(_cursorIndexOfVideoCoverThumbUrl);
          }
          final int _tmpCoverWidth;
          _tmpCoverWidth = _cursor.getInt(_cursorIndexOfVideoCoverWidth);
          final int _tmpCoverHeight;
          _tmpCoverHeight = _cursor.getInt(_cursorIndexOfVideoCoverHeight);
          _tmpVideoInfo = new VideoInfo(_tmpVideoUrl,_tmpVideoCoverUrl,_tmpVideoCoverThumbUrl,_tmpCoverWidth,_tmpCoverHeight);
        }  else  {
          _tmpVideoInfo = null;
        }
        final TextInfo _tmpTextInfo;
        // TextInfo depends on the single textContent column. It exists only when that column is
        // not NULL, so an empty string still produces a TextInfo.
        if (!(_cursor.isNull(_cursorIndexOfTextContent))) {
          final String _tmpTextContent;
          if (_cursor.isNull(_cursorIndexOfTextContent)) {
            _tmpTextContent = null;
          } else {
            _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
          }
          _tmpTextInfo = new TextInfo(_tmpTextContent);
        }  else  {
          _tmpTextInfo = null;
        }
        final ChatRecordInfo _tmpChatRecordInfo;
        // ChatRecordInfo likewise depends only on the chatRecord column being non-NULL.
        if (!(_cursor.isNull(_cursorIndexOfChatRecord))) {
          final String _tmpChatRecord;
          if (_cursor.isNull(_cursorIndexOfChatRecord)) {
            _tmpChatRecord = null;
          } else {
            _tmpChatRecord = _cursor.getString(_cursorIndexOfChatRecord);
          }
          _tmpChatRecordInfo = new ChatRecordInfo(_tmpChatRecord);
        }  else  {
          _tmpChatRecordInfo = null;
        }
        final DynamicImgInfo _tmpDynamicImgInfo;
        if (! (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfDynamicSvgaUrl))) {
          final String _tmpDynamicIcon;
          if (_cursor.isNull(_cursorIndexOfDynamicIcon)) {
            _tmpDynamicIcon = null;
          } else {
            _tmpDynamicIcon = _cursor.getString(_cursorIndexOfDynamicIcon);
          }
          final String _tmpDynamicSvgaUrl;
          if (_cursor.isNull(_cursorIndexOfDynamicSvgaUrl)) {
            _tmpDynamicSvgaUrl = null;
          } else {
            _tmpDynamicSvgaUrl = _cursor.getString(_cursorIndexOfDynamicSvgaUrl);
          }
          _tmpDynamicImgInfo = new DynamicImgInfo(_tmpDynamicIcon,_tmpDynamicSvgaUrl);
        }  else  {
          _tmpDynamicImgInfo = null;
        }
        final FlippedInviteInfo _tmpFlippedInviteInfo;
        if (! (_cursor.isNull(_cursorIndexOfFlippedTitle) && _cursor.isNull(_cursorIndexOfFlippedPhotoUrl) && _cursor.isNull(_cursorIndexOfFlippedContent) && _cursor.isNull(_cursorIndexOfFlippedSkipLink) && _cursor.isNull(_cursorIndexOfFlippedSubTitle))) {
          // FlippedInviteInfo is built empty and then populated one setter per column. Every field
          // may be null when only some of its five columns are set.
          _tmpFlippedInviteInfo = new FlippedInviteInfo();
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfFlippedTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfFlippedTitle);
          }
          _tmpFlippedInviteInfo.setTitle(_tmpTitle);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfFlippedPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfFlippedPhotoUrl);
          }
          _tmpFlippedInviteInfo.setPhotoUrl(_tmpPhotoUrl);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfFlippedContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfFlippedContent);
          }
          _tmpFlippedInviteInfo.setContent(_tmpContent);
          final String _tmpSkipLink;
          if (_cursor.isNull(_cursorIndexOfFlippedSkipLink)) {
            _tmpSkipLink = null;
          } else {
            _tmpSkipLink = _cursor.getString(_cursorIndexOfFlippedSkipLink);
          }
          _tmpFlippedInviteInfo.setSkipLink(_tmpSkipLink);
          final String _tmpSubTitle;
          if (_cursor.isNull(_cursorIndexOfFlippedSubTitle)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfFlippedSubTitle);
          }
          _tmpFlippedInviteInfo.setSubTitle(_tmpSubTitle);
        }  else  {
          _tmpFlippedInviteInfo = null;
        }
        final IncomeInfo _tmpIncomeInfo;
        // IncomeInfo depends only on incomeAwardNum. This column is separate from the awardNum
        // column used by the gift group below.
        if (!(_cursor.isNull(_cursorIndexOfIncomeAwardNum))) {
          final int _tmpAwardNum;
          _tmpAwardNum = _cursor.getInt(_cursorIndexOfIncomeAwardNum);
          _tmpIncomeInfo = new IncomeInfo(_tmpAwardNum);
        }  else  {
          _tmpIncomeInfo = null;
        }
        final IMGiftInfo _tmpGiftInfo;
        // The gift group spans thirteen columns. A single non-NULL column among them, even
        // giftStatus alone, creates an IMGiftInfo whose other numeric fields are 0 and boolean
        // fields false.
        if (! (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus))) {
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
          // The _1 suffix only separates this local from the income value. It reads the gift
          // group's awardNum column, not incomeAwardNum.
          final int _tmpAwardNum_1;
          _tmpAwardNum_1 = _cursor.getInt(_cursorIndexOfAwardNum);
          final long _tmpPrice;
          // price is read as a long and awardNum as an int. Changing either column's width needs
          // the matching getter and constructor type.
          _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
          final int _tmpGiftType;
          _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
          final boolean _tmpAutoAward;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAutoAward);
          // autoAward and giftAutoBuy use the same non-zero-means-true rule as the other boolean
          // columns.
          _tmpAutoAward = _tmp_1 != 0;
          final boolean _tmpGiftAutoBuy;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfGiftAutoBuy);
          _tmpGiftAutoBuy = _tmp_2 != 0;
          final int _tmpGiftStatus;
          _tmpGiftStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
          _tmpGiftInfo = new IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpGiftIcon,_tmpGiftName,_tmpRecordTimestamp,_tmpGiftRecordId,_tmpGiftExpireTime,_tmpAwardNum_1,_tmpPrice,_tmpGiftType,_tmpAutoAward,_tmpGiftAutoBuy,_tmpGiftStatus);
        }  else  {
          _tmpGiftInfo = null;
        }
        final PhotoTextInfo _tmpPhotoTextInfo;
        if (! (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoPicUrl) && _cursor.isNull(_cursorIndexOfPhotoDesc) && _cursor.isNull(_cursorIndexOfPhotoJumpUrl) && _cursor.isNull(_cursorIndexOfPhotoTextId))) {
          final String _tmpPhotoTitle;
          if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
            _tmpPhotoTitle = null;
          } else {
            _tmpPhotoTitle = _cursor.getString(_cursorIndexOfPhotoTitle);
          }
          final String _tmpPicUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoPicUrl)) {
            _tmpPicUrl = null;
          } else {
            _tmpPicUrl = _cursor.getString(_cursorIndexOfPhotoPicUrl);
          }
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfPhotoDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfPhotoDesc);
          }
          final String _tmpJumpUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoJumpUrl)) {
            _tmpJumpUrl = null;
          } else {
            _tmpJumpUrl = _cursor.getString(_cursorIndexOfPhotoJumpUrl);
          }
          final long _tmpPhotoTextId;
          // photoTextId is a long and reads 0 when NULL while other photo columns are present.
          _tmpPhotoTextId = _cursor.getLong(_cursorIndexOfPhotoTextId);
          _tmpPhotoTextInfo = new PhotoTextInfo(_tmpPhotoTitle,_tmpPicUrl,_tmpDesc,_tmpJumpUrl,_tmpPhotoTextId);
        }  else  {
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
        }  else  {
          _tmpRichTextInfo = null;
        }
        final VideoChatInfo _tmpVideoChatInfo;
        if (! (_cursor.isNull(_cursorIndexOfConclusionTypeType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType))) {
          final int _tmpConclusionTypeType;
          // conclusionTypeType and mediaChatType read 0 when NULL, even if videoChatText is
          // present.
          _tmpConclusionTypeType = _cursor.getInt(_cursorIndexOfConclusionTypeType);
          final String _tmpVideoChatText;
          if (_cursor.isNull(_cursorIndexOfVideoChatText)) {
            _tmpVideoChatText = null;
          } else {
            _tmpVideoChatText = _cursor.getString(_cursorIndexOfVideoChatText);
          }
          final int _tmpMediaChatType;
          _tmpMediaChatType = _cursor.getInt(_cursorIndexOfMediaChatType);
          _tmpVideoChatInfo = new VideoChatInfo(_tmpConclusionTypeType,_tmpVideoChatText,_tmpMediaChatType);
        }  else  {
          _tmpVideoChatInfo = null;
        }
        final HighLightInfo _tmpHighLightInfo;
        // highLightInfoBodyList counts toward the presence test but is not a constructor argument.
        // It is parsed by MsgTypeConverts and attached with a setter after construction.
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
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfHighLightInfoBodyList);
          }
          // The body list is stored as one string column and converted back into a list here. A
          // NULL column passes null to the converter.
          _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp_3));
        }  else  {
          _tmpHighLightInfo = null;
        }
        final GiftGuideInfo _tmpGiftGuideInfo;
        // GiftGuideInfo exists when either the title or the stored gift list is present. The list
        // is decoded from a single string column.
        if (! (_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList))) {
          final String _tmpGiftGuideTitle;
          if (_cursor.isNull(_cursorIndexOfGiftGuideTitle)) {
            _tmpGiftGuideTitle = null;
          } else {
            _tmpGiftGuideTitle = _cursor.getString(_cursorIndexOfGiftGuideTitle);
          }
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfGuideGiftList)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfGuideGiftList);
          }
          // The guide gift list is decoded by MsgTypeConverts from the stored string. A NULL
          // column passes null to the converter.
          final List<IMGiftInfo> _tmpGuideGiftList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmp_4);
          _tmpGiftGuideInfo = new GiftGuideInfo(_tmpGiftGuideTitle,_tmpGuideGiftList);
        }  else  {
          _tmpGiftGuideInfo = null;
        }
        final GiftInviteInfo _tmpGiftInviteInfo;
        // GiftInviteInfo depends only on the inviteGift column. That column holds a whole
        // IMGiftInfo as one string, not the flat gift columns above.
        if (!(_cursor.isNull(_cursorIndexOfInviteGift))) {
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfInviteGift)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfInviteGift);
          }
          // The invite gift is decoded from the stored string by MsgTypeConverts.
          final IMGiftInfo _tmpInviteGift = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_5);
          _tmpGiftInviteInfo = new GiftInviteInfo(_tmpInviteGift);
        }  else  {
          _tmpGiftInviteInfo = null;
        }
        final UnblockVideoInfo _tmpUnblockVideoInfo;
        // UnblockVideoInfo carries its own gift as one encoded string column, decoded the same way
        // as inviteGift.
        if (! (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo))) {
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
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
          }
          final IMGiftInfo _tmpUngBlockGiftInfo = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_6);
          _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpUnblockTitle,_tmpUnblockContent,_tmpUngBlockGiftInfo);
        }  else  {
          _tmpUnblockVideoInfo = null;
        }
        final SystemMsgInfo _tmpSystemMsgInfo;
        // The system message group has two string columns. Either one being non-NULL builds the
        // object.
        if (! (_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent))) {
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
        }  else  {
          _tmpSystemMsgInfo = null;
        }
        final ShareInfo _tmpShareInfo;
        // The share group mixes four strings with shareSid (long) and shareRoomType (int). The two
        // numeric fields read 0 when NULL.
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
        }  else  {
          _tmpShareInfo = null;
        }
        final DynamicInfo _tmpDynamicInfo;
        // dynamicInfoTime and dynamicInfoDynamicId are longs that read 0 when NULL while other
        // dynamic columns are present.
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
        }  else  {
          _tmpDynamicInfo = null;
        }
        final SweetKissInfo _tmpSweetKissInfo;
        // sweetKissGiftNum is read as a long. The name and URL stay null when their columns are
        // NULL.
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
        }  else  {
          _tmpSweetKissInfo = null;
        }
        final AppExtra.ImTextOrderData _tmpImTextOrderData;
        if (! (_cursor.isNull(_cursorIndexOfTextOrderRecordId) && _cursor.isNull(_cursorIndexOfTextOrderInsertTime) && _cursor.isNull(_cursorIndexOfTextOrderExpireTime) && _cursor.isNull(_cursorIndexOfTextOrderCoinNum) && _cursor.isNull(_cursorIndexOfTextOrderGiftStaus))) {
          // ImTextOrderData is filled by direct field assignment. All five columns are numeric, so
          // any NULL among them becomes 0.
          _tmpImTextOrderData = new AppExtra.ImTextOrderData();
          // The giftStaus field and the textOrderGiftStaus column keep this exact spelling.
          // Renaming one side breaks the mapping.
          _tmpImTextOrderData.recordId = _cursor.getLong(_cursorIndexOfTextOrderRecordId);
          _tmpImTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfTextOrderInsertTime);
          _tmpImTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfTextOrderExpireTime);
          _tmpImTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfTextOrderCoinNum);
          _tmpImTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfTextOrderGiftStaus);
        }  else  {
          _tmpImTextOrderData = null;
        }
        final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
        if (! (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId))) {
          // PaidVideoRecordData is also filled by direct field assignment. Only videoPaidToast can
          // stay null.
          _tmpPaidVideoRecordData = new AppExtra.PaidVideoRecordData();
          if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
            _tmpPaidVideoRecordData.videoPaidToast = null;
          } else {
            _tmpPaidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
          }
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag);
          // needShowVideoPaidFlag is stored as an integer and becomes true for any non-zero value.
          _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmp_7 != 0;
          _tmpPaidVideoRecordData.videoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
        }  else  {
          _tmpPaidVideoRecordData = null;
        }
        final IMGameData _tmpImGameData;
        // The game group has gameType and isPlayedAnimation as ints, both reading 0 when NULL, and
        // gameResult as a nullable string.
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
        // Msg is created from recieveUid alone. Every other column and every embedded object is
        // applied through setters below.
        final Msg _item_1 = new Msg(_tmpRecieveUid);
        final long _tmpMsgId;
        // msgId is read with getLong, so a NULL id would read as 0.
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
        // msgType and status are stored as strings and mapped back through MsgTypeConverts. The
        // raw value, or null, is handed to the converter unchanged.
        _item_1.setMsgType(MsgTypeConverts.toMsgType(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(MsgTypeConverts.toMsgStatus(_tmp_9));
        final long _tmpSessionUid;
        _tmpSessionUid = _cursor.getLong(_cursorIndexOfSessionUid);
        _item_1.setSessionUid(_tmpSessionUid);
        final long _tmpSenderUid;
        _tmpSenderUid = _cursor.getLong(_cursorIndexOfSenderUid);
        _item_1.setSenderUid(_tmpSenderUid);
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item_1.setInsertTime(_tmpInsertTime);
        final boolean _tmpOfficialSend;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOfficialSend);
        _tmpOfficialSend = _tmp_10 != 0;
        // isOfficialSend is stored as an integer. Non-zero means officially sent.
        _item_1.setOfficialSend(_tmpOfficialSend);
        final String _tmpUnknownMsgBytes;
        if (_cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
          _tmpUnknownMsgBytes = null;
        } else {
          // unknownMsgBytes is stored and returned as a string column, not as a blob.
          _tmpUnknownMsgBytes = _cursor.getString(_cursorIndexOfUnknownMsgBytes);
        }
        _item_1.setUnknownMsgBytes(_tmpUnknownMsgBytes);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfGuardInviteInfo);
        }
        // guardInviteInfo is kept as one encoded string column and decoded here, like the other
        // whole-object columns.
        _item_1.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmp_11));
        // Embedded objects are attached last. Any group whose columns were all NULL is set to null
        // on the Msg rather than left at the entity's default value.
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
        // One Msg is added per row, with no deduplication. Two rows with the same uuid both
        // appear.
        _result.add(_item_1);
      }
      // With no matching rows the result is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run on success and on
      // exception.
      _cursor.close();
      // Returns the statement to RoomSQLiteQuery's pool. It must not be used after this point.
      _statement.release();
    }
  }
}
