package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser;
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
import com.dorvarex.velsanor.im.data.entity.User;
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
 * Room implementation of MsgDao. Rows are mapped back into Msg with all its embedded parts and
 * paired with User rows.
 */
public final class MsgDao_Impl extends MsgDao {
  /**
   * The database these data sources query and watch for table changes.
   */
  private final RoomDatabase __db;

  /**
   * Paged messages of one session, newest first, each joined with the session's user.
   */
  @Override
  public PagingSource<Integer, MsgWithUser> getMsgsByUid(final long uid) {
    // Selecting every column is what makes each name looked up below present. Ordering by
    // insertTime descending puts the newest message at page offset 0.
    final String _sql = "Select * from Msg WHERE sessionUid= ? ORDER BY insertTime DESC";
    // The statement is bound once here and shared by every data source the factory creates. All
    // pages and reloads therefore use the same uid. It holds one argument, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // create() runs each time a new data source is needed, including after an invalidation, and
    // every source shares the same bound statement.
    return new DataSource.Factory<Integer, MsgWithUser>() {
      @Override
      public LimitOffsetDataSource<MsgWithUser> create() {
        // true makes each page read run inside a database transaction, and false defers
        // registering the table observer. Both User and Msg are listed, so a write to either table
        // invalidates the source. A changed user therefore reloads the page just as a new message
        // does.
        return new LimitOffsetDataSource<MsgWithUser>(__db, _statement, true, false, "User","Msg") {
          @Override
          protected List<MsgWithUser> convertRows(Cursor cursor) {
            // Column positions are resolved by name once per page, not once per row.
            // getColumnIndexOrThrow throws if a name is absent, so each name here must match the
            // stored column exactly as written. Some names differ from the field they fill.
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfSessionUid = CursorUtil.getColumnIndexOrThrow(cursor, "sessionUid");
            final int _cursorIndexOfSenderUid = CursorUtil.getColumnIndexOrThrow(cursor, "senderUid");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(cursor, "insertTime");
            final int _cursorIndexOfIsOfficialSend = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficialSend");
            final int _cursorIndexOfUnknownMsgBytes = CursorUtil.getColumnIndexOrThrow(cursor, "unknownMsgBytes");
            final int _cursorIndexOfGuardInviteInfo = CursorUtil.getColumnIndexOrThrow(cursor, "guardInviteInfo");
            final int _cursorIndexOfRecieveUid = CursorUtil.getColumnIndexOrThrow(cursor, "recieveUid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "audioUrl");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "audioDuration");
            final int _cursorIndexOfHasPlay = CursorUtil.getColumnIndexOrThrow(cursor, "audioHasPlay");
            final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageOriginUrl");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imagethumbUrl");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidth");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "imageHeight");
            final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverUrl");
            final int _cursorIndexOfCoverThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverThumbUrl");
            final int _cursorIndexOfCoverWidth = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverWidth");
            final int _cursorIndexOfCoverHeight = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverHeight");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "textContent");
            final int _cursorIndexOfChatRecord = CursorUtil.getColumnIndexOrThrow(cursor, "chatRecord");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicIcon");
            final int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicSvgaUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "flippedTitle");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "flippedPhotoUrl");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "flippedContent");
            final int _cursorIndexOfSkipLink = CursorUtil.getColumnIndexOrThrow(cursor, "flippedSkipLink");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "flippedSubTitle");
            final int _cursorIndexOfAwardNum = CursorUtil.getColumnIndexOrThrow(cursor, "incomeAwardNum");
            final int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(cursor, "propsId");
            final int _cursorIndexOfSrcGiftId = CursorUtil.getColumnIndexOrThrow(cursor, "srcGiftId");
            final int _cursorIndexOfIcon_1 = CursorUtil.getColumnIndexOrThrow(cursor, "giftIcon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "giftName");
            final int _cursorIndexOfRecordTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "recordTimestamp");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(cursor, "giftRecordId");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(cursor, "giftExpireTime");
            final int _cursorIndexOfAwardNum_1 = CursorUtil.getColumnIndexOrThrow(cursor, "awardNum");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "giftType");
            final int _cursorIndexOfAutoAward = CursorUtil.getColumnIndexOrThrow(cursor, "autoAward");
            final int _cursorIndexOfAutoBuy = CursorUtil.getColumnIndexOrThrow(cursor, "giftAutoBuy");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(cursor, "giftStatus");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(cursor, "photoTitle");
            final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(cursor, "photoPicUrl");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "photoDesc");
            final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(cursor, "photoJumpUrl");
            final int _cursorIndexOfMsgRecordId = CursorUtil.getColumnIndexOrThrow(cursor, "photoTextId");
            final int _cursorIndexOfToast = CursorUtil.getColumnIndexOrThrow(cursor, "richTextToast");
            final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(cursor, "richTextTips");
            final int _cursorIndexOfRecordId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "richTextId");
            final int _cursorIndexOfConclusiontType = CursorUtil.getColumnIndexOrThrow(cursor, "conclusionTypeType");
            final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatText");
            final int _cursorIndexOfMediaChatType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaChatType");
            final int _cursorIndexOfHighLightInfoBodyList = CursorUtil.getColumnIndexOrThrow(cursor, "highLightInfoBodyList");
            final int _cursorIndexOfHignlightNormalText = CursorUtil.getColumnIndexOrThrow(cursor, "hignlightNormalText");
            final int _cursorIndexOfHighlightReplaceText = CursorUtil.getColumnIndexOrThrow(cursor, "highlightReplaceText");
            final int _cursorIndexOfGiftGuideTitle = CursorUtil.getColumnIndexOrThrow(cursor, "giftGuideTitle");
            final int _cursorIndexOfGuideGiftList = CursorUtil.getColumnIndexOrThrow(cursor, "guideGiftList");
            final int _cursorIndexOfInviteGift = CursorUtil.getColumnIndexOrThrow(cursor, "inviteGift");
            final int _cursorIndexOfTitle_2 = CursorUtil.getColumnIndexOrThrow(cursor, "unblockTitle");
            final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "unblockContent");
            final int _cursorIndexOfUngBlockGiftInfo = CursorUtil.getColumnIndexOrThrow(cursor, "ungBlockGiftInfo");
            final int _cursorIndexOfContent_2 = CursorUtil.getColumnIndexOrThrow(cursor, "syetemMesgContent");
            final int _cursorIndexOfRichTextContent = CursorUtil.getColumnIndexOrThrow(cursor, "syetemMsgRichTextContent");
            final int _cursorIndexOfTitle_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shareRoomTitle");
            final int _cursorIndexOfContent_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shareContent");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareRoomImage");
            final int _cursorIndexOfSchemeUri = CursorUtil.getColumnIndexOrThrow(cursor, "shareSchemeUri");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(cursor, "shareSid");
            final int _cursorIndexOfPartyType = CursorUtil.getColumnIndexOrThrow(cursor, "shareRoomType");
            final int _cursorIndexOfDynamicInfoTitle = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicInfoTitle");
            final int _cursorIndexOfDynamicInfoContent = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicInfoContent");
            final int _cursorIndexOfDynamicInfoTime = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicInfoTime");
            final int _cursorIndexOfDynamicInfoImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicInfoImageUrl");
            final int _cursorIndexOfDynamicInfoDynamicId = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicInfoDynamicId");
            final int _cursorIndexOfSweetKissGiftName = CursorUtil.getColumnIndexOrThrow(cursor, "sweetKissGiftName");
            final int _cursorIndexOfSweetKissGiftUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sweetKissGiftUrl");
            final int _cursorIndexOfSweetKissGiftNum = CursorUtil.getColumnIndexOrThrow(cursor, "sweetKissGiftNum");
            final int _cursorIndexOfRecordId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "textOrderRecordId");
            final int _cursorIndexOfInsertTime_1 = CursorUtil.getColumnIndexOrThrow(cursor, "textOrderInsertTime");
            final int _cursorIndexOfExpireTime_1 = CursorUtil.getColumnIndexOrThrow(cursor, "textOrderExpireTime");
            final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(cursor, "textOrderCoinNum");
            final int _cursorIndexOfGiftStaus = CursorUtil.getColumnIndexOrThrow(cursor, "textOrderGiftStaus");
            final int _cursorIndexOfVideoPaidToast = CursorUtil.getColumnIndexOrThrow(cursor, "videoPaidToast");
            final int _cursorIndexOfNeedShowVideoPaidFlag = CursorUtil.getColumnIndexOrThrow(cursor, "needShowVideoPaidFlag");
            final int _cursorIndexOfVideoMsgRecordId = CursorUtil.getColumnIndexOrThrow(cursor, "videoMsgRecordId");
            final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(cursor, "gameType");
            final int _cursorIndexOfGameResult = CursorUtil.getColumnIndexOrThrow(cursor, "gameResult");
            final int _cursorIndexOfIsPlayedAnimation = CursorUtil.getColumnIndexOrThrow(cursor, "isPlayedAnimation");
            // Maps each sessionUid to a null placeholder. LongSparseArray keeps one entry per key,
            // so duplicates collapse. The query filters on a single sessionUid, so a page of 20
            // rows for uid 42 leaves one key, 42, and one user to look up.
            final LongSparseArray<User> _collectionRelationshipUserAsImDataEntityUser = new LongSparseArray<User>();
            // The first pass only gathers keys, so the users for the whole page can be fetched in
            // one batch instead of one lookup per row.
            while (cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = cursor.getLong(_cursorIndexOfSessionUid);
              _collectionRelationshipUserAsImDataEntityUser.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0. Without it the cursor would stay past the last row after the key pass, and the
            // page would come back empty.
            cursor.moveToPosition(-1);
            // Users are read back from this same map below. A key still holding its null
            // placeholder yields a MsgWithUser whose user is null.
            __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_collectionRelationshipUserAsImDataEntityUser);
            // Sized to this page's row count; exactly one MsgWithUser is added per row.
            final List<MsgWithUser> _result = new ArrayList<MsgWithUser>(cursor.getCount());
            // The second pass builds one result per row in cursor order, so the newest-first order
            // of the query is kept.
            while(cursor.moveToNext()) {
              final Msg _item;
              final boolean _tmp;
              // A NULL isOfficialSend reads as 0 and becomes false. The value is used only if the
              // row turns out to hold a message.
              _tmp = cursor.getInt(_cursorIndexOfIsOfficialSend) != 0;
              final AudioInfo _tmpAudioInfo;
              // Every embedded group follows one rule: the object is null only when all of its
              // columns are NULL. If any one is set, the object is built, NULL numeric columns
              // read as 0 and NULL booleans as false. For example, audioUrl set with audioDuration
              // and audioHasPlay NULL gives AudioInfo(url, 0, false).
              if (cursor.isNull(_cursorIndexOfUrl) && cursor.isNull(_cursorIndexOfDuration) && cursor.isNull(_cursorIndexOfHasPlay)) {
                _tmpAudioInfo = null;
              } else {
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                final int _tmpDuration;
                _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
                final boolean _tmpHasPlay;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfHasPlay);
                _tmpHasPlay = _tmp_1 != 0;
                _tmpAudioInfo = new AudioInfo(_tmpUrl,_tmpDuration,_tmpHasPlay);
              }
              final ImageInfo _tmpImageInfo;
              // ImageInfo is built with its no-argument constructor and filled through setters.
              // AudioInfo and VideoInfo instead take their values in the constructor.
              if (cursor.isNull(_cursorIndexOfOriginUrl) && cursor.isNull(_cursorIndexOfThumbUrl) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfHeight)) {
                _tmpImageInfo = null;
              } else {
                _tmpImageInfo = new ImageInfo();
                final String _tmpOriginUrl;
                if (cursor.isNull(_cursorIndexOfOriginUrl)) {
                  _tmpOriginUrl = null;
                } else {
                  _tmpOriginUrl = cursor.getString(_cursorIndexOfOriginUrl);
                }
                _tmpImageInfo.setOriginUrl(_tmpOriginUrl);
                final String _tmpThumbUrl;
                if (cursor.isNull(_cursorIndexOfThumbUrl)) {
                  _tmpThumbUrl = null;
                } else {
                  _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
                }
                _tmpImageInfo.setThumbUrl(_tmpThumbUrl);
                // A NULL width or height becomes 0 here, so 0 cannot be told apart from a missing
                // size.
                _tmpImageInfo.setWidth(cursor.getInt(_cursorIndexOfWidth));
                _tmpImageInfo.setHeight(cursor.getInt(_cursorIndexOfHeight));
              }
              final VideoInfo _tmpVideoInfo;
              // Five columns decide VideoInfo. A row with only videoCoverUrl set still gets a
              // VideoInfo, with a null url and a cover size of 0 by 0.
              if (cursor.isNull(_cursorIndexOfUrl_1) && cursor.isNull(_cursorIndexOfCoverUrl) && cursor.isNull(_cursorIndexOfCoverThumbUrl) && cursor.isNull(_cursorIndexOfCoverWidth) && cursor.isNull(_cursorIndexOfCoverHeight)) {
                _tmpVideoInfo = null;
              } else {
                final String _tmpUrl_1;
                if (cursor.isNull(_cursorIndexOfUrl_1)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = cursor.getString(_cursorIndexOfUrl_1);
                }
                final String _tmpCoverUrl;
                if (cursor.isNull(_cursorIndexOfCoverUrl)) {
                  _tmpCoverUrl = null;
                } else {
                  _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpCoverThumbUrl;
                if (cursor.isNull(_cursorIndexOfCoverThumbUrl)) {
                  _tmpCoverThumbUrl = null;
                } else {
                  _tmpCoverThumbUrl = cursor.getString(_cursorIndexOfCoverThumbUrl);
                }
                final int _tmpCoverWidth;
                _tmpCoverWidth = cursor.getInt(_cursorIndexOfCoverWidth);
                final int _tmpCoverHeight;
                _tmpCoverHeight = cursor.getInt(_cursorIndexOfCoverHeight);
                _tmpVideoInfo = new VideoInfo(_tmpUrl_1,_tmpCoverUrl,_tmpCoverThumbUrl,_tmpCoverWidth,_tmpCoverHeight);
              }
              final TextInfo _tmpTextInfo;
              // TextInfo hangs on textContent alone, so it is present exactly when that column is
              // non-null.
              if (!(cursor.isNull(_cursorIndexOfText))) {
                final String _tmpContent;
                if (cursor.isNull(_cursorIndexOfText)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = cursor.getString(_cursorIndexOfText);
                }
                _tmpTextInfo = new TextInfo(_tmpContent);
              }  else  {
                _tmpTextInfo = null;
              }
              final ChatRecordInfo _tmpChatRecordInfo;
              // ChatRecordInfo follows the same single-column rule with chatRecord.
              if (!(cursor.isNull(_cursorIndexOfChatRecord))) {
                final String _tmpRecord;
                if (cursor.isNull(_cursorIndexOfChatRecord)) {
                  _tmpRecord = null;
                } else {
                  _tmpRecord = cursor.getString(_cursorIndexOfChatRecord);
                }
                _tmpChatRecordInfo = new ChatRecordInfo(_tmpRecord);
              }  else  {
                _tmpChatRecordInfo = null;
              }
              final DynamicImgInfo _tmpDynamicImgInfo;
              // DynamicImgInfo exists when either dynamicIcon or dynamicSvgaUrl is set; the other
              // stays null.
              if (cursor.isNull(_cursorIndexOfIcon) && cursor.isNull(_cursorIndexOfSvgaUrl)) {
                _tmpDynamicImgInfo = null;
              } else {
                final String _tmpIcon;
                if (cursor.isNull(_cursorIndexOfIcon)) {
                  _tmpIcon = null;
                } else {
                  _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpSvgaUrl;
                if (cursor.isNull(_cursorIndexOfSvgaUrl)) {
                  _tmpSvgaUrl = null;
                } else {
                  _tmpSvgaUrl = cursor.getString(_cursorIndexOfSvgaUrl);
                }
                _tmpDynamicImgInfo = new DynamicImgInfo(_tmpIcon,_tmpSvgaUrl);
              }
              final FlippedInviteInfo _tmpFlippedInviteInfo;
              // FlippedInviteInfo is filled through setters. Any one of its five string columns
              // being set creates it, and the others stay null.
              if (cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfPhotoUrl) && cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfSkipLink) && cursor.isNull(_cursorIndexOfSubTitle)) {
                _tmpFlippedInviteInfo = null;
              } else {
                _tmpFlippedInviteInfo = new FlippedInviteInfo();
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                _tmpFlippedInviteInfo.setTitle(_tmpTitle);
                final String _tmpPhotoUrl;
                if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
                  _tmpPhotoUrl = null;
                } else {
                  _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _tmpFlippedInviteInfo.setPhotoUrl(_tmpPhotoUrl);
                final String _tmpContent_1;
                if (cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent_1 = null;
                } else {
                  _tmpContent_1 = cursor.getString(_cursorIndexOfContent);
                }
                _tmpFlippedInviteInfo.setContent(_tmpContent_1);
                final String _tmpSkipLink;
                if (cursor.isNull(_cursorIndexOfSkipLink)) {
                  _tmpSkipLink = null;
                } else {
                  _tmpSkipLink = cursor.getString(_cursorIndexOfSkipLink);
                }
                _tmpFlippedInviteInfo.setSkipLink(_tmpSkipLink);
                final String _tmpSubTitle;
                if (cursor.isNull(_cursorIndexOfSubTitle)) {
                  _tmpSubTitle = null;
                } else {
                  _tmpSubTitle = cursor.getString(_cursorIndexOfSubTitle);
                }
                _tmpFlippedInviteInfo.setSubTitle(_tmpSubTitle);
              }
              final IncomeInfo _tmpIncomeInfo;
              // IncomeInfo depends only on incomeAwardNum, so a stored 0 still produces
              // IncomeInfo(0); only NULL means there is none. This column is separate from
              // awardNum, which belongs to the gift group.
              if (!(cursor.isNull(_cursorIndexOfAwardNum))) {
                final int _tmpAwardNum;
                _tmpAwardNum = cursor.getInt(_cursorIndexOfAwardNum);
                _tmpIncomeInfo = new IncomeInfo(_tmpAwardNum);
              }  else  {
                _tmpIncomeInfo = null;
              }
              final IMGiftInfo _tmpGiftInfo;
              // IMGiftInfo is null only when all thirteen of its columns are NULL. Once any one is
              // set, NULL ids, times, price and counts read as 0, and NULL autoAward or
              // giftAutoBuy read as false.
              if (cursor.isNull(_cursorIndexOfPropsId) && cursor.isNull(_cursorIndexOfSrcGiftId) && cursor.isNull(_cursorIndexOfIcon_1) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfRecordTimestamp) && cursor.isNull(_cursorIndexOfRecordId) && cursor.isNull(_cursorIndexOfExpireTime) && cursor.isNull(_cursorIndexOfAwardNum_1) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfAutoAward) && cursor.isNull(_cursorIndexOfAutoBuy) && cursor.isNull(_cursorIndexOfStatus_1)) {
                _tmpGiftInfo = null;
              } else {
                final int _tmpPropsId;
                _tmpPropsId = cursor.getInt(_cursorIndexOfPropsId);
                final int _tmpSrcGiftId;
                _tmpSrcGiftId = cursor.getInt(_cursorIndexOfSrcGiftId);
                final String _tmpIcon_1;
                if (cursor.isNull(_cursorIndexOfIcon_1)) {
                  _tmpIcon_1 = null;
                } else {
                  _tmpIcon_1 = cursor.getString(_cursorIndexOfIcon_1);
                }
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final long _tmpRecordTimestamp;
                // The record timestamp, record id, expire time and price are read as long; the
                // other numbers are read as int.
                _tmpRecordTimestamp = cursor.getLong(_cursorIndexOfRecordTimestamp);
                final long _tmpRecordId;
                _tmpRecordId = cursor.getLong(_cursorIndexOfRecordId);
                final long _tmpExpireTime;
                _tmpExpireTime = cursor.getLong(_cursorIndexOfExpireTime);
                final int _tmpAwardNum_1;
                _tmpAwardNum_1 = cursor.getInt(_cursorIndexOfAwardNum_1);
                final long _tmpPrice;
                _tmpPrice = cursor.getLong(_cursorIndexOfPrice);
                final int _tmpType;
                _tmpType = cursor.getInt(_cursorIndexOfType);
                final boolean _tmpAutoAward;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfAutoAward);
                _tmpAutoAward = _tmp_2 != 0;
                final boolean _tmpAutoBuy;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfAutoBuy);
                _tmpAutoBuy = _tmp_3 != 0;
                final int _tmpStatus;
                _tmpStatus = cursor.getInt(_cursorIndexOfStatus_1);
                _tmpGiftInfo = new IMGiftInfo(_tmpPropsId,_tmpSrcGiftId,_tmpIcon_1,_tmpName,_tmpRecordTimestamp,_tmpRecordId,_tmpExpireTime,_tmpAwardNum_1,_tmpPrice,_tmpType,_tmpAutoAward,_tmpAutoBuy,_tmpStatus);
              }
              final PhotoTextInfo _tmpPhotoTextInfo;
              // photoTextId is the only numeric column here. It reads as 0 when NULL while any
              // string column is set.
              if (cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfPicUrl) && cursor.isNull(_cursorIndexOfDesc) && cursor.isNull(_cursorIndexOfJumpUrl) && cursor.isNull(_cursorIndexOfMsgRecordId)) {
                _tmpPhotoTextInfo = null;
              } else {
                final String _tmpTitle_1;
                if (cursor.isNull(_cursorIndexOfTitle_1)) {
                  _tmpTitle_1 = null;
                } else {
                  _tmpTitle_1 = cursor.getString(_cursorIndexOfTitle_1);
                }
                final String _tmpPicUrl;
                if (cursor.isNull(_cursorIndexOfPicUrl)) {
                  _tmpPicUrl = null;
                } else {
                  _tmpPicUrl = cursor.getString(_cursorIndexOfPicUrl);
                }
                final String _tmpDesc;
                if (cursor.isNull(_cursorIndexOfDesc)) {
                  _tmpDesc = null;
                } else {
                  _tmpDesc = cursor.getString(_cursorIndexOfDesc);
                }
                final String _tmpJumpUrl;
                if (cursor.isNull(_cursorIndexOfJumpUrl)) {
                  _tmpJumpUrl = null;
                } else {
                  _tmpJumpUrl = cursor.getString(_cursorIndexOfJumpUrl);
                }
                final long _tmpMsgRecordId;
                _tmpMsgRecordId = cursor.getLong(_cursorIndexOfMsgRecordId);
                _tmpPhotoTextInfo = new PhotoTextInfo(_tmpTitle_1,_tmpPicUrl,_tmpDesc,_tmpJumpUrl,_tmpMsgRecordId);
              }
              final RichTextInfo _tmpRichTextInfo;
              // RichTextInfo exists when the toast, the tips or the record id is set. A NULL
              // richTextId then reads as 0.
              if (cursor.isNull(_cursorIndexOfToast) && cursor.isNull(_cursorIndexOfTips) && cursor.isNull(_cursorIndexOfRecordId_1)) {
                _tmpRichTextInfo = null;
              } else {
                final String _tmpToast;
                if (cursor.isNull(_cursorIndexOfToast)) {
                  _tmpToast = null;
                } else {
                  _tmpToast = cursor.getString(_cursorIndexOfToast);
                }
                final String _tmpTips;
                if (cursor.isNull(_cursorIndexOfTips)) {
                  _tmpTips = null;
                } else {
                  _tmpTips = cursor.getString(_cursorIndexOfTips);
                }
                final long _tmpRecordId_1;
                _tmpRecordId_1 = cursor.getLong(_cursorIndexOfRecordId_1);
                _tmpRichTextInfo = new RichTextInfo(_tmpToast,_tmpTips,_tmpRecordId_1);
              }
              final VideoChatInfo _tmpVideoChatInfo;
              // conclusionTypeType and mediaChatType are read as int and become 0 when NULL while
              // videoChatText is set.
              if (cursor.isNull(_cursorIndexOfConclusiontType) && cursor.isNull(_cursorIndexOfText_1) && cursor.isNull(_cursorIndexOfMediaChatType)) {
                _tmpVideoChatInfo = null;
              } else {
                final int _tmpType_1;
                _tmpType_1 = cursor.getInt(_cursorIndexOfConclusiontType);
                final String _tmpText;
                if (cursor.isNull(_cursorIndexOfText_1)) {
                  _tmpText = null;
                } else {
                  _tmpText = cursor.getString(_cursorIndexOfText_1);
                }
                final int _tmpMediaChatType;
                _tmpMediaChatType = cursor.getInt(_cursorIndexOfMediaChatType);
                _tmpVideoChatInfo = new VideoChatInfo(_tmpType_1,_tmpText,_tmpMediaChatType);
              }
              final HighLightInfo _tmpHighLightInfo;
              // HighLightInfo exists when any of its three columns is set. The body list column
              // counts toward that, even though it is applied after construction.
              if (cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && cursor.isNull(_cursorIndexOfHignlightNormalText) && cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
                _tmpHighLightInfo = null;
              } else {
                final String _tmpHignlightNormalText;
                if (cursor.isNull(_cursorIndexOfHignlightNormalText)) {
                  _tmpHignlightNormalText = null;
                } else {
                  _tmpHignlightNormalText = cursor.getString(_cursorIndexOfHignlightNormalText);
                }
                final String _tmpHighlightReplaceText;
                if (cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
                  _tmpHighlightReplaceText = null;
                } else {
                  _tmpHighlightReplaceText = cursor.getString(_cursorIndexOfHighlightReplaceText);
                }
                _tmpHighLightInfo = new HighLightInfo(_tmpHignlightNormalText,_tmpHighlightReplaceText);
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfHighLightInfoBodyList)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getString(_cursorIndexOfHighLightInfoBodyList);
                }
                // The list is set after construction because it is not a constructor argument. A
                // NULL column reaches the converter as null.
                _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_tmp_4));
              }
              final GiftGuideInfo _tmpGiftGuideInfo;
              // GiftGuideInfo exists when either column is set. The gift list is stored as one
              // string column and rebuilt by the converter.
              if (cursor.isNull(_cursorIndexOfGiftGuideTitle) && cursor.isNull(_cursorIndexOfGuideGiftList)) {
                _tmpGiftGuideInfo = null;
              } else {
                final String _tmpGiftGuideTitle;
                if (cursor.isNull(_cursorIndexOfGiftGuideTitle)) {
                  _tmpGiftGuideTitle = null;
                } else {
                  _tmpGiftGuideTitle = cursor.getString(_cursorIndexOfGiftGuideTitle);
                }
                final List<IMGiftInfo> _tmpGuideGiftList;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfGuideGiftList)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getString(_cursorIndexOfGuideGiftList);
                }
                // A NULL guideGiftList reaches the converter as null.
                _tmpGuideGiftList = MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmp_5);
                _tmpGiftGuideInfo = new GiftGuideInfo(_tmpGiftGuideTitle,_tmpGuideGiftList);
              }
              final GiftInviteInfo _tmpGiftInviteInfo;
              // GiftInviteInfo depends on inviteGift alone. The wrapper is created whenever the
              // column holds a string, whatever the converter makes of it.
              if (!(cursor.isNull(_cursorIndexOfInviteGift))) {
                final IMGiftInfo _tmpGiftInfo_1;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfInviteGift)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getString(_cursorIndexOfInviteGift);
                }
                _tmpGiftInfo_1 = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_6);
                _tmpGiftInviteInfo = new GiftInviteInfo(_tmpGiftInfo_1);
              }  else  {
                _tmpGiftInviteInfo = null;
              }
              final UnblockVideoInfo _tmpUnblockVideoInfo;
              // UnblockVideoInfo depends on three columns. ungBlockGiftInfo is a stored string
              // turned into IMGiftInfo by the same converter as inviteGift.
              if (cursor.isNull(_cursorIndexOfTitle_2) && cursor.isNull(_cursorIndexOfContent_1) && cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
                _tmpUnblockVideoInfo = null;
              } else {
                final String _tmpTitle_2;
                if (cursor.isNull(_cursorIndexOfTitle_2)) {
                  _tmpTitle_2 = null;
                } else {
                  _tmpTitle_2 = cursor.getString(_cursorIndexOfTitle_2);
                }
                final String _tmpContent_2;
                if (cursor.isNull(_cursorIndexOfContent_1)) {
                  _tmpContent_2 = null;
                } else {
                  _tmpContent_2 = cursor.getString(_cursorIndexOfContent_1);
                }
                final IMGiftInfo _tmpUnBlockGiftInfo;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfUngBlockGiftInfo);
                }
                _tmpUnBlockGiftInfo = MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmp_7);
                _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpTitle_2,_tmpContent_2,_tmpUnBlockGiftInfo);
              }
              final SystemMsgInfo _tmpSystemMsgInfo;
              // SystemMsgInfo exists when either its plain or its rich content column is set.
              if (cursor.isNull(_cursorIndexOfContent_2) && cursor.isNull(_cursorIndexOfRichTextContent)) {
                _tmpSystemMsgInfo = null;
              } else {
                final String _tmpContent_3;
                if (cursor.isNull(_cursorIndexOfContent_2)) {
                  _tmpContent_3 = null;
                } else {
                  _tmpContent_3 = cursor.getString(_cursorIndexOfContent_2);
                }
                final String _tmpRichTextContent;
                if (cursor.isNull(_cursorIndexOfRichTextContent)) {
                  _tmpRichTextContent = null;
                } else {
                  _tmpRichTextContent = cursor.getString(_cursorIndexOfRichTextContent);
                }
                _tmpSystemMsgInfo = new SystemMsgInfo(_tmpContent_3,_tmpRichTextContent);
              }
              final ShareInfo _tmpShareInfo;
              // ShareInfo depends on six columns. shareSid is read as long and shareRoomType as
              // int; both are 0 when NULL.
              if (cursor.isNull(_cursorIndexOfTitle_3) && cursor.isNull(_cursorIndexOfContent_3) && cursor.isNull(_cursorIndexOfImageUrl) && cursor.isNull(_cursorIndexOfSchemeUri) && cursor.isNull(_cursorIndexOfSid) && cursor.isNull(_cursorIndexOfPartyType)) {
                _tmpShareInfo = null;
              } else {
                final String _tmpTitle_3;
                if (cursor.isNull(_cursorIndexOfTitle_3)) {
                  _tmpTitle_3 = null;
                } else {
                  _tmpTitle_3 = cursor.getString(_cursorIndexOfTitle_3);
                }
                final String _tmpContent_4;
                if (cursor.isNull(_cursorIndexOfContent_3)) {
                  _tmpContent_4 = null;
                } else {
                  _tmpContent_4 = cursor.getString(_cursorIndexOfContent_3);
                }
                final String _tmpImageUrl;
                if (cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpSchemeUri;
                if (cursor.isNull(_cursorIndexOfSchemeUri)) {
                  _tmpSchemeUri = null;
                } else {
                  _tmpSchemeUri = cursor.getString(_cursorIndexOfSchemeUri);
                }
                final long _tmpSid;
                _tmpSid = cursor.getLong(_cursorIndexOfSid);
                final int _tmpPartyType;
                _tmpPartyType = cursor.getInt(_cursorIndexOfPartyType);
                _tmpShareInfo = new ShareInfo(_tmpTitle_3,_tmpContent_4,_tmpImageUrl,_tmpSchemeUri,_tmpSid,_tmpPartyType);
              }
              final DynamicInfo _tmpDynamicInfo;
              // dynamicInfoTime and dynamicInfoDynamicId are read as long. They are 0 when NULL
              // while another column of the group is set.
              if (cursor.isNull(_cursorIndexOfDynamicInfoTitle) && cursor.isNull(_cursorIndexOfDynamicInfoContent) && cursor.isNull(_cursorIndexOfDynamicInfoTime) && cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && cursor.isNull(_cursorIndexOfDynamicInfoDynamicId)) {
                _tmpDynamicInfo = null;
              } else {
                final String _tmpDynamicInfoTitle;
                if (cursor.isNull(_cursorIndexOfDynamicInfoTitle)) {
                  _tmpDynamicInfoTitle = null;
                } else {
                  _tmpDynamicInfoTitle = cursor.getString(_cursorIndexOfDynamicInfoTitle);
                }
                final String _tmpDynamicInfoContent;
                if (cursor.isNull(_cursorIndexOfDynamicInfoContent)) {
                  _tmpDynamicInfoContent = null;
                } else {
                  _tmpDynamicInfoContent = cursor.getString(_cursorIndexOfDynamicInfoContent);
                }
                final long _tmpDynamicInfoTime;
                _tmpDynamicInfoTime = cursor.getLong(_cursorIndexOfDynamicInfoTime);
                final String _tmpDynamicInfoImageUrl;
                if (cursor.isNull(_cursorIndexOfDynamicInfoImageUrl)) {
                  _tmpDynamicInfoImageUrl = null;
                } else {
                  _tmpDynamicInfoImageUrl = cursor.getString(_cursorIndexOfDynamicInfoImageUrl);
                }
                final long _tmpDynamicInfoDynamicId;
                _tmpDynamicInfoDynamicId = cursor.getLong(_cursorIndexOfDynamicInfoDynamicId);
                _tmpDynamicInfo = new DynamicInfo(_tmpDynamicInfoTitle,_tmpDynamicInfoContent,_tmpDynamicInfoTime,_tmpDynamicInfoImageUrl,_tmpDynamicInfoDynamicId);
              }
              final SweetKissInfo _tmpSweetKissInfo;
              // sweetKissGiftNum is read as long and is 0 when NULL while the name or url is set.
              if (cursor.isNull(_cursorIndexOfSweetKissGiftName) && cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && cursor.isNull(_cursorIndexOfSweetKissGiftNum)) {
                _tmpSweetKissInfo = null;
              } else {
                final String _tmpSweetKissGiftName;
                if (cursor.isNull(_cursorIndexOfSweetKissGiftName)) {
                  _tmpSweetKissGiftName = null;
                } else {
                  _tmpSweetKissGiftName = cursor.getString(_cursorIndexOfSweetKissGiftName);
                }
                final String _tmpSweetKissGiftUrl;
                if (cursor.isNull(_cursorIndexOfSweetKissGiftUrl)) {
                  _tmpSweetKissGiftUrl = null;
                } else {
                  _tmpSweetKissGiftUrl = cursor.getString(_cursorIndexOfSweetKissGiftUrl);
                }
                final long _tmpSweetKissGiftNum;
                _tmpSweetKissGiftNum = cursor.getLong(_cursorIndexOfSweetKissGiftNum);
                _tmpSweetKissInfo = new SweetKissInfo(_tmpSweetKissGiftName,_tmpSweetKissGiftUrl,_tmpSweetKissGiftNum);
              }
              final AppExtra.ImTextOrderData _tmpImTextOrderData;
              // ImTextOrderData is filled through its public fields. With any of its five columns
              // set, the rest read as 0.
              if (cursor.isNull(_cursorIndexOfRecordId_2) && cursor.isNull(_cursorIndexOfInsertTime_1) && cursor.isNull(_cursorIndexOfExpireTime_1) && cursor.isNull(_cursorIndexOfCoinNum) && cursor.isNull(_cursorIndexOfGiftStaus)) {
                _tmpImTextOrderData = null;
              } else {
                _tmpImTextOrderData = new AppExtra.ImTextOrderData();
                _tmpImTextOrderData.recordId = cursor.getLong(_cursorIndexOfRecordId_2);
                _tmpImTextOrderData.insertTime = cursor.getLong(_cursorIndexOfInsertTime_1);
                _tmpImTextOrderData.expireTime = cursor.getLong(_cursorIndexOfExpireTime_1);
                _tmpImTextOrderData.coinNum = cursor.getLong(_cursorIndexOfCoinNum);
                _tmpImTextOrderData.giftStaus = cursor.getInt(_cursorIndexOfGiftStaus);
              }
              final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
              // PaidVideoRecordData is filled the same way. A NULL needShowVideoPaidFlag gives
              // false, and a NULL videoMsgRecordId gives 0.
              if (cursor.isNull(_cursorIndexOfVideoPaidToast) && cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && cursor.isNull(_cursorIndexOfVideoMsgRecordId)) {
                _tmpPaidVideoRecordData = null;
              } else {
                _tmpPaidVideoRecordData = new AppExtra.PaidVideoRecordData();
                if (cursor.isNull(_cursorIndexOfVideoPaidToast)) {
                  _tmpPaidVideoRecordData.videoPaidToast = null;
                } else {
                  _tmpPaidVideoRecordData.videoPaidToast = cursor.getString(_cursorIndexOfVideoPaidToast);
                }
                final boolean _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfNeedShowVideoPaidFlag) != 0;
                _tmpPaidVideoRecordData.needShowVideoPaidFlag = _tmp_8;
                _tmpPaidVideoRecordData.videoMsgRecordId = cursor.getLong(_cursorIndexOfVideoMsgRecordId);
              }
              final IMGameData _tmpIMGameData;
              // IMGameData keeps isPlayedAnimation as an int instead of a boolean, so the stored
              // number passes through unchanged.
              if (cursor.isNull(_cursorIndexOfGameType) && cursor.isNull(_cursorIndexOfGameResult) && cursor.isNull(_cursorIndexOfIsPlayedAnimation)) {
                _tmpIMGameData = null;
              } else {
                final int _tmpGameType;
                _tmpGameType = cursor.getInt(_cursorIndexOfGameType);
                final String _tmpGameResult;
                if (cursor.isNull(_cursorIndexOfGameResult)) {
                  _tmpGameResult = null;
                } else {
                  _tmpGameResult = cursor.getString(_cursorIndexOfGameResult);
                }
                final int _tmpIsPlayedAnimation;
                _tmpIsPlayedAnimation = cursor.getInt(_cursorIndexOfIsPlayedAnimation);
                _tmpIMGameData = new IMGameData(_tmpGameType,_tmpGameResult,_tmpIsPlayedAnimation);
              }
              // The Msg is null only when every column in the row is NULL, including all embedded
              // ones. A single non-null column is enough to build it. In the all-NULL case a
              // MsgWithUser is still added, holding a null message.
              if (cursor.isNull(_cursorIndexOfMsgId) && cursor.isNull(_cursorIndexOfUuid) && cursor.isNull(_cursorIndexOfMsgType) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfSessionUid) && cursor.isNull(_cursorIndexOfSenderUid) && cursor.isNull(_cursorIndexOfInsertTime) && cursor.isNull(_cursorIndexOfIsOfficialSend) && cursor.isNull(_cursorIndexOfUnknownMsgBytes) && cursor.isNull(_cursorIndexOfGuardInviteInfo) && cursor.isNull(_cursorIndexOfRecieveUid) && cursor.isNull(_cursorIndexOfUrl) && cursor.isNull(_cursorIndexOfDuration) && cursor.isNull(_cursorIndexOfHasPlay) && cursor.isNull(_cursorIndexOfOriginUrl) && cursor.isNull(_cursorIndexOfThumbUrl) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfUrl_1) && cursor.isNull(_cursorIndexOfCoverUrl) && cursor.isNull(_cursorIndexOfCoverThumbUrl) && cursor.isNull(_cursorIndexOfCoverWidth) && cursor.isNull(_cursorIndexOfCoverHeight) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfChatRecord) && cursor.isNull(_cursorIndexOfIcon) && cursor.isNull(_cursorIndexOfSvgaUrl) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfPhotoUrl) && cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfSkipLink) && cursor.isNull(_cursorIndexOfSubTitle) && cursor.isNull(_cursorIndexOfAwardNum) && cursor.isNull(_cursorIndexOfPropsId) && cursor.isNull(_cursorIndexOfSrcGiftId) && cursor.isNull(_cursorIndexOfIcon_1) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfRecordTimestamp) && cursor.isNull(_cursorIndexOfRecordId) && cursor.isNull(_cursorIndexOfExpireTime) && cursor.isNull(_cursorIndexOfAwardNum_1) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfAutoAward) && cursor.isNull(_cursorIndexOfAutoBuy) && cursor.isNull(_cursorIndexOfStatus_1) && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfPicUrl) && cursor.isNull(_cursorIndexOfDesc) && cursor.isNull(_cursorIndexOfJumpUrl) && cursor.isNull(_cursorIndexOfMsgRecordId) && cursor.isNull(_cursorIndexOfToast) && cursor.isNull(_cursorIndexOfTips) && cursor.isNull(_cursorIndexOfRecordId_1) && cursor.isNull(_cursorIndexOfConclusiontType) && cursor.isNull(_cursorIndexOfText_1) && cursor.isNull(_cursorIndexOfMediaChatType) && cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && cursor.isNull(_cursorIndexOfHignlightNormalText) && cursor.isNull(_cursorIndexOfHighlightReplaceText) && cursor.isNull(_cursorIndexOfGiftGuideTitle) && cursor.isNull(_cursorIndexOfGuideGiftList) && cursor.isNull(_cursorIndexOfInviteGift) && cursor.isNull(_cursorIndexOfTitle_2) && cursor.isNull(_cursorIndexOfContent_1) && cursor.isNull(_cursorIndexOfUngBlockGiftInfo) && cursor.isNull(_cursorIndexOfContent_2) && cursor.isNull(_cursorIndexOfRichTextContent) && cursor.isNull(_cursorIndexOfTitle_3) && cursor.isNull(_cursorIndexOfContent_3) && cursor.isNull(_cursorIndexOfImageUrl) && cursor.isNull(_cursorIndexOfSchemeUri) && cursor.isNull(_cursorIndexOfSid) && cursor.isNull(_cursorIndexOfPartyType) && cursor.isNull(_cursorIndexOfDynamicInfoTitle) && cursor.isNull(_cursorIndexOfDynamicInfoContent) && cursor.isNull(_cursorIndexOfDynamicInfoTime) && cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && cursor.isNull(_cursorIndexOfDynamicInfoDynamicId) && cursor.isNull(_cursorIndexOfSweetKissGiftName) && cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && cursor.isNull(_cursorIndexOfSweetKissGiftNum) && cursor.isNull(_cursorIndexOfRecordId_2) && cursor.isNull(_cursorIndexOfInsertTime_1) && cursor.isNull(_cursorIndexOfExpireTime_1) && cursor.isNull(_cursorIndexOfCoinNum) && cursor.isNull(_cursorIndexOfGiftStaus) && cursor.isNull(_cursorIndexOfVideoPaidToast) && cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && cursor.isNull(_cursorIndexOfVideoMsgRecordId) && cursor.isNull(_cursorIndexOfGameType) && cursor.isNull(_cursorIndexOfGameResult) && cursor.isNull(_cursorIndexOfIsPlayedAnimation)) {
                _item = null;
              } else {
                final long _tmpRecieveUid;
                _tmpRecieveUid = cursor.getLong(_cursorIndexOfRecieveUid);
                // recieveUid goes into the constructor and every other field is set afterwards. A
                // NULL recieveUid becomes 0.
                _item = new Msg(_tmpRecieveUid);
                final long _tmpMsgId;
                _tmpMsgId = cursor.getLong(_cursorIndexOfMsgId);
                _item.setMsgId(_tmpMsgId);
                final String _tmpUuid;
                if (cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final String _tmpValue;
                if (cursor.isNull(_cursorIndexOfMsgType)) {
                  _tmpValue = null;
                } else {
                  _tmpValue = cursor.getString(_cursorIndexOfMsgType);
                }
                // msgType is stored as a string and mapped back by MsgTypeConverts. A NULL column
                // reaches the converter as null.
                _item.setMsgType(MsgTypeConverts.INSTANCE.toMsgType(_tmpValue));
                final String _tmpValue_1;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpValue_1 = null;
                } else {
                  _tmpValue_1 = cursor.getString(_cursorIndexOfStatus);
                }
                // status is stored as a string and converted back the same way.
                _item.setStatus(MsgTypeConverts.INSTANCE.toMsgStatus(_tmpValue_1));
                final long _tmpSessionUid;
                _tmpSessionUid = cursor.getLong(_cursorIndexOfSessionUid);
                _item.setSessionUid(_tmpSessionUid);
                final long _tmpSenderUid;
                _tmpSenderUid = cursor.getLong(_cursorIndexOfSenderUid);
                _item.setSenderUid(_tmpSenderUid);
                final long _tmpInsertTime;
                _tmpInsertTime = cursor.getLong(_cursorIndexOfInsertTime);
                _item.setInsertTime(_tmpInsertTime);
                // Reuses the isOfficialSend value read at the top of the row.
                _item.setOfficialSend(_tmp);
                final String _tmpUnknownMsgBytes;
                if (cursor.isNull(_cursorIndexOfUnknownMsgBytes)) {
                  _tmpUnknownMsgBytes = null;
                } else {
                  _tmpUnknownMsgBytes = cursor.getString(_cursorIndexOfUnknownMsgBytes);
                }
                // unknownMsgBytes is read with getString, so it is handled as a text column.
                _item.setUnknownMsgBytes(_tmpUnknownMsgBytes);
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfGuardInviteInfo)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfGuardInviteInfo);
                }
                // guardInviteInfo is stored as one string and rebuilt by the converter.
                _item.setGuardInviteInfo(MsgTypeConverts.INSTANCE.toGuardInviteInfo(_tmp_9));
                // The embedded objects built above are attached only here. When the whole row is
                // NULL they are all null as well and are dropped along with the message.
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
                _item.setImGameData(_tmpIMGameData);
              }
              // The user is looked up by the row's own sessionUid rather than the uid argument,
              // which matches the keys gathered in the first pass.
              final User _tmpUser_1;
              final long _tmpKey_1;
              _tmpKey_1 = cursor.getLong(_cursorIndexOfSessionUid);
              _tmpUser_1 = _collectionRelationshipUserAsImDataEntityUser.get(_tmpKey_1);
              final MsgWithUser _tmpItem;
              // Either half of the pair may be null: the message when the row is all NULL, the
              // user when none was found for the key.
              _tmpItem = new MsgWithUser(_item,_tmpUser_1);
              _result.add(_tmpItem);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }
}
