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
 * MsgDao backed by Room. Each query reads Msg rows with SELECT * and maps every column by hand
 * onto Msg and its embedded info objects.
 */
public final class MsgDao_Impl extends MsgDao {
  /**
   * This is the database every query here runs against and checks transaction state on.
   */
  private final RoomDatabase __db;

  @Override
  public List<Msg> getValidAndUnReceivedGiftMsgs(final long uid, final String giftFlag) {
    // Only rows with giftStatus exactly 0 are returned, so NULL or any other status is excluded.
    // The msgType test is a substring match, so a flag "ab" matches stored types "ab" and "xaby"
    // alike. A '%' or '_' inside the flag acts as a wildcard, and SQLite's default LIKE ignores
    // ASCII case. Rows come newest insertTime first, at most 100 of them.
    final String _sql = " select * FROM Msg WHERE sessionUid= ? AND giftStatus=0 AND msgType LIKE '%' || ? || '%' ORDER BY insertTime DESC LIMIT 100";
    // The argument count must equal the number of '?' placeholders in _sql. If the two go out of
    // step, binding fails or a placeholder is left unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based and follow the order of the placeholders: first sessionUid, then
    // the LIKE flag.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // With a null flag, '%' || NULL || '%' evaluates to NULL and LIKE NULL is never true. A null
    // giftFlag therefore yields an empty list, not every message in the session.
    if (giftFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftFlag);
    }
    // This fails fast if the blocking query is issued while a suspending Room transaction is open,
    // since that case could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the live cursor instead of copying rows into memory. That is why
    // the cursor must stay open until mapping ends and is closed in finally. The null argument
    // means no cancellation signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing, so renaming a Msg column without updating
      // this list breaks every call, not just rows of one type.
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
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
      final int _cursorIndexOfCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverThumbUrl");
      // Index variable names follow entity fields, not columns. Width1, Content1 and Content2
      // belong to videoCoverWidth, chatRecord and flippedContent, so match by the column string,
      // not by the variable name.
      final int _cursorIndexOfWidth1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverWidth");
      final int _cursorIndexOfHeight1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverHeight");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
      final int _cursorIndexOfContent1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
      final int _cursorIndexOfDynamicIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicIcon");
      final int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSvgaUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedTitle");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedPhotoUrl");
      final int _cursorIndexOfContent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedContent");
      final int _cursorIndexOfSkipLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSkipLink");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "flippedSubTitle");
      // incomeAwardNum feeds IncomeInfo. The plain awardNum column below belongs to the gift
      // object, and the two must not be swapped.
      final int _cursorIndexOfAwardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeAwardNum");
      final int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "propsId");
      final int _cursorIndexOfSrcGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "srcGiftId");
      final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimestamp");
      final int _cursorIndexOfGiftRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftRecordId");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "giftExpireTime");
      // This is the gift's own award count, separate from incomeAwardNum above.
      final int _cursorIndexOfAwardNum1 = CursorUtil.getColumnIndexOrThrow(_cursor, "awardNum");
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
      // The conclusionTypeType column supplies VideoChatInfo's first int argument.
      final int _cursorIndexOfConclusionType = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionTypeType");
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
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderRecordId");
      // The text-order columns carry their own insert and expire times, independent of the
      // message's insertTime and of giftExpireTime.
      final int _cursorIndexOfInsertTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderInsertTime");
      final int _cursorIndexOfExpireTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderExpireTime");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderCoinNum");
      // textOrderGiftStaus is a separate column from giftStatus, and the WHERE clause does not
      // filter it.
      final int _cursorIndexOfGiftStaus = CursorUtil.getColumnIndexOrThrow(_cursor, "textOrderGiftStaus");
      final int _cursorIndexOfVideoPaidToast = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPaidToast");
      final int _cursorIndexOfNeedShowVideoPaidFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "needShowVideoPaidFlag");
      final int _cursorIndexOfVideoMsgRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMsgRecordId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "gameResult");
      final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayedAnimation");
      // The list is presized to the row count, which the LIMIT keeps at 100 or fewer. No rows
      // gives an empty list, never null.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        final long _tmpRecieveUid;
        // recieveUid is read first because Msg takes it in its constructor. Every other field is
        // set afterwards through setters.
        _tmpRecieveUid = _cursor.getLong(_cursorIndexOfRecieveUid);
        _item = new Msg(_tmpRecieveUid);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.setMsgId(_tmpMsgId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMsgType);
        }
        // msgType is stored as text and goes through MsgTypeConverts in both directions. The LIKE
        // filter above therefore matches against the stored text form, not the in-memory type.
        _item.setMsgType(MsgTypeConverts.toMsgType(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(MsgTypeConverts.toMsgStatus(_tmp_1));
        final long _tmpSessionUid_1;
        _tmpSessionUid_1 = _cursor.getLong(_cursorIndexOfSessionUid);
        _item.setSessionUid(_tmpSessionUid_1);
        final long _tmpSenderUid;
        _tmpSenderUid = _cursor.getLong(_cursorIndexOfSenderUid);
        _item.setSenderUid(_tmpSenderUid);
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.setInsertTime(_tmpInsertTime);
        final boolean _tmpIsOfficialSend;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOfficialSend);
        // Booleans are stored as integers. Any non-zero value reads as true, and NULL reads as 0,
        // which gives false.
        _tmpIsOfficialSend = _tmp_2 != 0;
        _item.setOfficialSend(_tmpIsOfficialSend);
        final String _tmpUnknownMsgBytes;
        if (_cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
          _tmpUnknownMsgBytes = null;
        } else {
          _tmpUnknownMsgBytes = _cursor.getString(_cursorIndexOfUnknownMsgBytes);
        }
        _item.setUnknownMsgBytes(_tmpUnknownMsgBytes);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGuardInviteInfo);
        }
        _item.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmp_3));
        final AudioInfo _tmpAudioInfo;
        // An embedded object is null only when all of its columns are NULL. If any one column
        // holds a value, the object is built, and its NULL numeric columns come back as 0 or
        // false, because Cursor.getInt and getLong read NULL as 0. For example, an audioUrl with
        // NULL duration and hasPlay gives AudioInfo(url, 0, false).
        if (_cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioDuration) && _cursor.isNull(_cursorIndexOfAudioHasPlay)) {
          _tmpAudioInfo = null;
        } else {
          final String _tmpAudioUrl;
          if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
            _tmpAudioUrl = null;
          } else {
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
          }
          final int _tmpAudioDuration;
          _tmpAudioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
          final boolean _tmpAudioHasPlay;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfAudioHasPlay);
          _tmpAudioHasPlay = _tmp_4 != 0;
          _tmpAudioInfo = new AudioInfo(_tmpAudioUrl,_tmpAudioDuration,_tmpAudioHasPlay);
        }
        _item.setAudioInfo(_tmpAudioInfo);
        final ImageInfo _tmpImageInfo;
        if (_cursor.isNull(_cursorIndexOfOriginUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
          _tmpImageInfo = null;
        } else {
          // ImageInfo is filled through setters after a no-arg constructor. Width and height
          // become 0 when their columns are NULL but a URL is present.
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
        }
        _item.setImageInfo(_tmpImageInfo);
        final VideoInfo _tmpVideoInfo;
        if (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfCoverUrl) && _cursor.isNull(_cursorIndexOfCoverThumbUrl) && _cursor.isNull(_cursorIndexOfWidth1) && _cursor.isNull(_cursorIndexOfHeight1)) {
          _tmpVideoInfo = null;
        } else {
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
          final int _tmpWidth_1;
          _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth1);
          final int _tmpHeight_1;
          _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight1);
          _tmpVideoInfo = new VideoInfo(_tmpVideoUrl,_tmpCoverUrl,_tmpCoverThumbUrl,_tmpWidth_1,_tmpHeight_1);
        }
        _item.setVideoInfo(_tmpVideoInfo);
        final TextInfo _tmpTextInfo;
        // TextInfo depends on textContent alone, so a NULL text gives no TextInfo at all.
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextInfo = null;
        } else {
          final String _tmpTextContent;
          if (_cursor.isNull(_cursorIndexOfTextContent)) {
            _tmpTextContent = null;
          } else {
            _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
          }
          _tmpTextInfo = new TextInfo(_tmpTextContent);
        }
        _item.setTextInfo(_tmpTextInfo);
        final ChatRecordInfo _tmpChatRecordInfo;
        // ChatRecordInfo exists only when the chatRecord column is non-null.
        if (_cursor.isNull(_cursorIndexOfContent1)) {
          _tmpChatRecordInfo = null;
        } else {
          final String _tmpContent1;
          if (_cursor.isNull(_cursorIndexOfContent1)) {
            _tmpContent1 = null;
          } else {
            _tmpContent1 = _cursor.getString(_cursorIndexOfContent1);
          }
          _tmpChatRecordInfo = new ChatRecordInfo(_tmpContent1);
        }
        _item.setChatRecordInfo(_tmpChatRecordInfo);
        final DynamicImgInfo _tmpDynamicImgInfo;
        // DynamicImgInfo uses the dynamicIcon and dynamicSvgaUrl columns. It is unrelated to
        // DynamicInfo further down, which reads the dynamicInfo* columns.
        if (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfSvgaUrl)) {
          _tmpDynamicImgInfo = null;
        } else {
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
        }
        _item.setDynamicImgInfo(_tmpDynamicImgInfo);
        final FlippedInviteInfo _tmpFlippedInviteInfo;
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfContent2) && _cursor.isNull(_cursorIndexOfSkipLink) && _cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpFlippedInviteInfo = null;
        } else {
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
          if (_cursor.isNull(_cursorIndexOfContent2)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent2);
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
        }
        _item.setFlippedInviteInfo(_tmpFlippedInviteInfo);
        final IncomeInfo _tmpIncomeInfo;
        // IncomeInfo is decided by incomeAwardNum alone. A stored 0 still creates an IncomeInfo
        // with 0, while NULL creates none.
        if (_cursor.isNull(_cursorIndexOfAwardNum)) {
          _tmpIncomeInfo = null;
        } else {
          final int _tmpAwardNum;
          _tmpAwardNum = _cursor.getInt(_cursorIndexOfAwardNum);
          _tmpIncomeInfo = new IncomeInfo(_tmpAwardNum);
        }
        _item.setIncomeInfo(_tmpIncomeInfo);
        final IMGiftInfo _tmpGiftInfo;
        // This query requires giftStatus = 0, so giftStatus is never NULL in any returned row. The
        // all-NULL test therefore always fails here, and every Msg from this method gets a
        // non-null IMGiftInfo whose status is 0.
        if (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum1) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus)) {
          _tmpGiftInfo = null;
        } else {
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
          final long _tmpExpireTime;
          _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
          final int _tmpAwardNum_1;
          _tmpAwardNum_1 = _cursor.getInt(_cursorIndexOfAwardNum1);
          final long _tmpPrice;
          _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
          final int _tmpGiftType;
          _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
          final boolean _tmpAutoAward;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfAutoAward);
          _tmpAutoAward = _tmp_5 != 0;
          final boolean _tmpGiftAutoBuy;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfGiftAutoBuy);
          _tmpGiftAutoBuy = _tmp_6 != 0;
          final int _tmpGiftStatus;
          _tmpGiftStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
          _tmpGiftInfo = new IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpGiftIcon,_tmpGiftName,_tmpRecordTimestamp,_tmpGiftRecordId,_tmpExpireTime,_tmpAwardNum_1,_tmpPrice,_tmpGiftType,_tmpAutoAward,_tmpGiftAutoBuy,_tmpGiftStatus);
        }
        _item.setGiftInfo(_tmpGiftInfo);
        final PhotoTextInfo _tmpPhotoTextInfo;
        if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoPicUrl) && _cursor.isNull(_cursorIndexOfPhotoDesc) && _cursor.isNull(_cursorIndexOfPhotoJumpUrl) && _cursor.isNull(_cursorIndexOfPhotoTextId)) {
          _tmpPhotoTextInfo = null;
        } else {
          final String _tmpTitle_1;
          if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
          }
          final String _tmpImgUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoPicUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _cursor.getString(_cursorIndexOfPhotoPicUrl);
          }
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfPhotoDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfPhotoDesc);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfPhotoJumpUrl)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfPhotoJumpUrl);
          }
          final long _tmpTextId;
          _tmpTextId = _cursor.getLong(_cursorIndexOfPhotoTextId);
          _tmpPhotoTextInfo = new PhotoTextInfo(_tmpTitle_1,_tmpImgUrl,_tmpDesc,_tmpLink,_tmpTextId);
        }
        _item.setPhotoTextInfo(_tmpPhotoTextInfo);
        final RichTextInfo _tmpRichTextInfo;
        if (_cursor.isNull(_cursorIndexOfRichTextToast) && _cursor.isNull(_cursorIndexOfRichTextTips) && _cursor.isNull(_cursorIndexOfRichTextId)) {
          _tmpRichTextInfo = null;
        } else {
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
          final long _tmpRId;
          _tmpRId = _cursor.getLong(_cursorIndexOfRichTextId);
          _tmpRichTextInfo = new RichTextInfo(_tmpToast,_tmpTips,_tmpRId);
        }
        _item.setRichTextInfo(_tmpRichTextInfo);
        final VideoChatInfo _tmpVideoChatInfo;
        // When the row has only videoChatText, conclusion type and media chat type both come back
        // as 0.
        if (_cursor.isNull(_cursorIndexOfConclusionType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType)) {
          _tmpVideoChatInfo = null;
        } else {
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfConclusionType);
          final String _tmpContent_1;
          if (_cursor.isNull(_cursorIndexOfVideoChatText)) {
            _tmpContent_1 = null;
          } else {
            _tmpContent_1 = _cursor.getString(_cursorIndexOfVideoChatText);
          }
          final int _tmpMediaChatType;
          _tmpMediaChatType = _cursor.getInt(_cursorIndexOfMediaChatType);
          _tmpVideoChatInfo = new VideoChatInfo(_tmpType,_tmpContent_1,_tmpMediaChatType);
        }
        _item.setVideoChatInfo(_tmpVideoChatInfo);
        final HighLightInfo _tmpHighLightInfo;
        // The body list column counts toward the non-null check. A row with only a body list still
        // creates a HighLightInfo, with both texts null.
        if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && _cursor.isNull(_cursorIndexOfHignlightNormalText) && _cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
          _tmpHighLightInfo = null;
        } else {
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
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfHighLightInfoBodyList);
          }
          // The list is attached after construction, through the converter, from its stored string
          // form.
          _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp_7));
        }
        _item.setHighLightInfo(_tmpHighLightInfo);
        final GiftGuideInfo _tmpGiftGuideInfo;
        // GiftGuideInfo exists when either the title or the stored gift list is non-null. The list
        // is decoded from a single string column.
        if (_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList)) {
          _tmpGiftGuideInfo = null;
        } else {
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfGiftGuideTitle)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfGiftGuideTitle);
          }
          final List<IMGiftInfo> _tmpList;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfGuideGiftList)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfGuideGiftList);
          }
          _tmpList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmp_9);
          _tmpGiftGuideInfo = new GiftGuideInfo(_tmp_8,_tmpList);
        }
        _item.setGiftGuideInfo(_tmpGiftGuideInfo);
        final GiftInviteInfo _tmpGiftInviteInfo;
        // GiftInviteInfo exists only when the inviteGift column is non-null. Its one gift is
        // decoded from that string.
        if (_cursor.isNull(_cursorIndexOfInviteGift)) {
          _tmpGiftInviteInfo = null;
        } else {
          final IMGiftInfo _tmpInviteGift;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfInviteGift)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfInviteGift);
          }
          _tmpInviteGift = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_10);
          _tmpGiftInviteInfo = new GiftInviteInfo(_tmpInviteGift);
        }
        _item.setGiftInviteInfo(_tmpGiftInviteInfo);
        final UnblockVideoInfo _tmpUnblockVideoInfo;
        // The unblock gift is decoded from its own string column, not from the flat gift columns
        // used for IMGiftInfo.
        if (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
          _tmpUnblockVideoInfo = null;
        } else {
          final String _tmpTitle_2;
          if (_cursor.isNull(_cursorIndexOfUnblockTitle)) {
            _tmpTitle_2 = null;
          } else {
            _tmpTitle_2 = _cursor.getString(_cursorIndexOfUnblockTitle);
          }
          final String _tmpContent_2;
          if (_cursor.isNull(_cursorIndexOfUnblockContent)) {
            _tmpContent_2 = null;
          } else {
            _tmpContent_2 = _cursor.getString(_cursorIndexOfUnblockContent);
          }
          final IMGiftInfo _tmpGiftInfo_1;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
          }
          _tmpGiftInfo_1 = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_11);
          _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpTitle_2,_tmpContent_2,_tmpGiftInfo_1);
        }
        _item.setUnblockVideoInfo(_tmpUnblockVideoInfo);
        final SystemMsgInfo _tmpSystemMsgInfo;
        if (_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
          _tmpSystemMsgInfo = null;
        } else {
          final String _tmpSystemMsgContent;
          if (_cursor.isNull(_cursorIndexOfSyetemMesgContent)) {
            _tmpSystemMsgContent = null;
          } else {
            _tmpSystemMsgContent = _cursor.getString(_cursorIndexOfSyetemMesgContent);
          }
          final String _tmpSystemMsgRichTextContent;
          if (_cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
            _tmpSystemMsgRichTextContent = null;
          } else {
            _tmpSystemMsgRichTextContent = _cursor.getString(_cursorIndexOfSyetemMsgRichTextContent);
          }
          _tmpSystemMsgInfo = new SystemMsgInfo(_tmpSystemMsgContent,_tmpSystemMsgRichTextContent);
        }
        _item.setSystemMsgInfo(_tmpSystemMsgInfo);
        final ShareInfo _tmpShareInfo;
        // When only the text fields are set, shareSid and shareRoomType read as 0.
        if (_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType)) {
          _tmpShareInfo = null;
        } else {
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
        }
        _item.setShareInfo(_tmpShareInfo);
        final DynamicInfo _tmpDynamicInfo;
        // The dynamic time and id are longs and read as 0 when NULL but another dynamicInfo column
        // is set.
        if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId)) {
          _tmpDynamicInfo = null;
        } else {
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
        }
        _item.setDynamicInfo(_tmpDynamicInfo);
        final SweetKissInfo _tmpSweetKissInfo;
        // When name or URL is present but sweetKissGiftNum is NULL, the gift count is 0.
        if (_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum)) {
          _tmpSweetKissInfo = null;
        } else {
          final String _tmpGiftName_1;
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftName)) {
            _tmpGiftName_1 = null;
          } else {
            _tmpGiftName_1 = _cursor.getString(_cursorIndexOfSweetKissGiftName);
          }
          final String _tmpGiftUrl;
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftUrl)) {
            _tmpGiftUrl = null;
          } else {
            _tmpGiftUrl = _cursor.getString(_cursorIndexOfSweetKissGiftUrl);
          }
          final long _tmpGiftNum;
          _tmpGiftNum = _cursor.getLong(_cursorIndexOfSweetKissGiftNum);
          _tmpSweetKissInfo = new SweetKissInfo(_tmpGiftName_1,_tmpGiftUrl,_tmpGiftNum);
        }
        _item.setSweetKissInfo(_tmpSweetKissInfo);
        final AppExtra.ImTextOrderData _tmpImTextOrderData;
        // The text-order data is built through a no-arg constructor and direct field writes. All
        // five numeric fields read 0 when their column is NULL.
        if (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfInsertTime2) && _cursor.isNull(_cursorIndexOfExpireTime2) && _cursor.isNull(_cursorIndexOfCoinNum) && _cursor.isNull(_cursorIndexOfGiftStaus)) {
          _tmpImTextOrderData = null;
        } else {
          _tmpImTextOrderData = new AppExtra.ImTextOrderData();
          final long _tmpRecordId;
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
          _tmpImTextOrderData.recordId = _tmpRecordId;
          final long _tmpInsertTime2;
          _tmpInsertTime2 = _cursor.getLong(_cursorIndexOfInsertTime2);
          _tmpImTextOrderData.insertTime = _tmpInsertTime2;
          final long _tmpExpireTime2;
          _tmpExpireTime2 = _cursor.getLong(_cursorIndexOfExpireTime2);
          _tmpImTextOrderData.expireTime = _tmpExpireTime2;
          final long _tmpCoinNum;
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
          _tmpImTextOrderData.coinNum = _tmpCoinNum;
          final int _tmpGiftStaus;
          _tmpGiftStaus = _cursor.getInt(_cursorIndexOfGiftStaus);
          _tmpImTextOrderData.giftStaus = _tmpGiftStaus;
        }
        _item.setImTextOrderData(_tmpImTextOrderData);
        final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
        // A NULL needShowVideoPaidFlag becomes false when either the toast or the record id is
        // present.
        if (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId)) {
          _tmpPaidVideoRecordData = null;
        } else {
          _tmpPaidVideoRecordData = new AppExtra.PaidVideoRecordData();
          if (_cursor.isNull(_cursorIndexOfVideoPaidToast)) {
            _tmpPaidVideoRecordData.videoPaidToast = null;
          } else {
            _tmpPaidVideoRecordData.videoPaidToast = _cursor.getString(_cursorIndexOfVideoPaidToast);
          }
          final boolean _tmpNeedShowVideoPaidFlag;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag);
          _tmpNeedShowVideoPaidFlag = _tmp_12 != 0;
          _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmpNeedShowVideoPaidFlag;
          final long _tmpVideoMsgRecordId;
          _tmpVideoMsgRecordId = _cursor.getLong(_cursorIndexOfVideoMsgRecordId);
          _tmpPaidVideoRecordData.videoMsgRecordId = _tmpVideoMsgRecordId;
        }
        _item.setPaidVideoRecordData(_tmpPaidVideoRecordData);
        final IMGameData _tmpImGameData;
        if (_cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfResultText) && _cursor.isNull(_cursorIndexOfIsPlayed)) {
          _tmpImGameData = null;
        } else {
          final int _tmpGameType;
          _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
          final String _tmpResultText;
          if (_cursor.isNull(_cursorIndexOfResultText)) {
            _tmpResultText = null;
          } else {
            _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
          }
          final int _tmpIsPlayed;
          // isPlayedAnimation stays a raw int here and is not turned into a boolean like the other
          // flags.
          _tmpIsPlayed = _cursor.getInt(_cursorIndexOfIsPlayed);
          _tmpImGameData = new IMGameData(_tmpGameType,_tmpResultText,_tmpIsPlayed);
        }
        _item.setImGameData(_tmpImGameData);
        // Rows are appended in cursor order, so the list keeps the newest-first order from ORDER
        // BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's pool even when mapping
      // throws. The statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }
}
