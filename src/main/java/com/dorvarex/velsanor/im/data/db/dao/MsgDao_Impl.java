package com.dorvarex.velsanor.im.data.db.dao;
import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the Msg table. It keeps one prepared-statement adapter each for insert,
 * delete by msgId and update by msgId, and runs every public write in its own transaction on the
 * shared database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgDao_Impl extends MsgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Msg> __insertionAdapterOfMsg;

  private final EntityDeletionOrUpdateAdapter<Msg> __deletionAdapterOfMsg;

  private final EntityDeletionOrUpdateAdapter<Msg> __updateAdapterOfMsg;

  public MsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Flattens one Msg, including every nested info object, into the 93 columns written by the
    // insert statement.
    this.__insertionAdapterOfMsg = new EntityInsertionAdapter<Msg>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indices below must stay in the same order. Placeholder n
        // takes the nth column, 93 in all. nullif(?, 0) stores a msgId of 0 as NULL, so when msgId
        // is the integer key a not-yet-saved message gets a fresh key from the table. A nonzero id
        // such as 42 is kept as 42. OR REPLACE means a row already holding that key is removed and
        // written again from this object, so columns left null here are cleared too.
        return "INSERT OR REPLACE INTO `Msg` (`msgId`,`uuid`,`msgType`,`status`,`sessionUid`,`senderUid`,`insertTime`,`isOfficialSend`,`unknownMsgBytes`,`guardInviteInfo`,`recieveUid`,`audioUrl`,`audioDuration`,`audioHasPlay`,`imageOriginUrl`,`imagethumbUrl`,`imageWidth`,`imageHeight`,`videoUrl`,`videoCoverUrl`,`videoCoverThumbUrl`,`videoCoverWidth`,`videoCoverHeight`,`textContent`,`chatRecord`,`dynamicIcon`,`dynamicSvgaUrl`,`flippedTitle`,`flippedPhotoUrl`,`flippedContent`,`flippedSkipLink`,`flippedSubTitle`,`incomeAwardNum`,`propsId`,`srcGiftId`,`giftIcon`,`giftName`,`recordTimestamp`,`giftRecordId`,`giftExpireTime`,`awardNum`,`price`,`giftType`,`autoAward`,`giftAutoBuy`,`giftStatus`,`photoTitle`,`photoPicUrl`,`photoDesc`,`photoJumpUrl`,`photoTextId`,`richTextToast`,`richTextTips`,`richTextId`,`conclusionTypeType`,`videoChatText`,`mediaChatType`,`highLightInfoBodyList`,`hignlightNormalText`,`highlightReplaceText`,`giftGuideTitle`,`guideGiftList`,`inviteGift`,`unblockTitle`,`unblockContent`,`ungBlockGiftInfo`,`syetemMesgContent`,`syetemMsgRichTextContent`,`shareRoomTitle`,`shareContent`,`shareRoomImage`,`shareSchemeUri`,`shareSid`,`shareRoomType`,`dynamicInfoTitle`,`dynamicInfoContent`,`dynamicInfoTime`,`dynamicInfoImageUrl`,`dynamicInfoDynamicId`,`sweetKissGiftName`,`sweetKissGiftUrl`,`sweetKissGiftNum`,`textOrderRecordId`,`textOrderInsertTime`,`textOrderExpireTime`,`textOrderCoinNum`,`textOrderGiftStaus`,`videoPaidToast`,`needShowVideoPaidFlag`,`videoMsgRecordId`,`gameType`,`gameResult`,`isPlayedAnimation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Msg value) {
        // A msgId of 0 here becomes NULL through the nullif in the statement, so 0 means the
        // message has no key yet rather than naming a row.
        stmt.bindLong(1, value.getMsgId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final String _tmp;
        // The message type is stored as the string MsgTypeConverts returns, and a null result
        // stores NULL. Rows already written keep whatever string the converter produced at the
        // time.
        _tmp = MsgTypeConverts.INSTANCE.fromMsgType(value.getMsgType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Status goes through its own converter into column 4, with the same null handling as the
        // type.
        _tmp_1 = MsgTypeConverts.INSTANCE.fromMsgStatus(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getSessionUid());
        stmt.bindLong(6, value.getSenderUid());
        stmt.bindLong(7, value.getInsertTime());
        final int _tmp_2;
        _tmp_2 = value.isOfficialSend() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getUnknownMsgBytes() == null) {
          stmt.bindNull(9);
        } else {
          // unknownMsgBytes is stored as text through bindString, not as a blob.
          stmt.bindString(9, value.getUnknownMsgBytes());
        }
        final String _tmp_3;
        // Guard invite info is kept as one converted string in column 10, and a null result stores
        // NULL.
        _tmp_3 = MsgTypeConverts.INSTANCE.fromGuardInviteInfo(value.getGuardInviteInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        stmt.bindLong(11, value.getRecieveUid());
        // Each nested object below follows one rule. When the object is null, every one of its
        // columns is bound to NULL. When it is present, its string fields are NULL only if they
        // are null themselves, while its numeric and boolean fields always store a number. An
        // absent AudioInfo stores NULL in columns 12 to 14, but a present one without a url stores
        // NULL for the url and real values for duration and hasPlay.
        final AudioInfo _tmpAudioInfo = value.getAudioInfo();
        if (_tmpAudioInfo != null) {
          if (_tmpAudioInfo.getUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAudioInfo.getUrl());
          }
          stmt.bindLong(13, _tmpAudioInfo.getDuration());
          final int _tmp_4;
          // Booleans are stored as integers, true as 1 and false as 0. The same mapping is used
          // for isOfficialSend, autoAward, autoBuy and needShowVideoPaidFlag.
          _tmp_4 = _tmpAudioInfo.getHasPlay() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Image info fills columns 15 to 18; width and height are numbers whenever the object is
        // present.
        final ImageInfo _tmpImageInfo = value.getImageInfo();
        if (_tmpImageInfo != null) {
          if (_tmpImageInfo.getOriginUrl() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImageInfo.getOriginUrl());
          }
          if (_tmpImageInfo.getThumbUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpImageInfo.getThumbUrl());
          }
          stmt.bindLong(17, _tmpImageInfo.getWidth());
          stmt.bindLong(18, _tmpImageInfo.getHeight());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Video info fills columns 19 to 23, three strings followed by the two cover sizes.
        final VideoInfo _tmpVideoInfo = value.getVideoInfo();
        if (_tmpVideoInfo != null) {
          if (_tmpVideoInfo.getVideoUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpVideoInfo.getVideoUrl());
          }
          if (_tmpVideoInfo.getCoverUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVideoInfo.getCoverUrl());
          }
          if (_tmpVideoInfo.getCoverThumbUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVideoInfo.getCoverThumbUrl());
          }
          stmt.bindLong(22, _tmpVideoInfo.getCoverWidth());
          stmt.bindLong(23, _tmpVideoInfo.getCoverHeight());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Text content has the single column 24.
        final TextInfo _tmpTextInfo = value.getTextInfo();
        if (_tmpTextInfo != null) {
          if (_tmpTextInfo.getContent() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpTextInfo.getContent());
          }
        } else {
          stmt.bindNull(24);
        }
        final ChatRecordInfo _tmpChatRecordInfo = value.getChatRecordInfo();
        if (_tmpChatRecordInfo != null) {
          if (_tmpChatRecordInfo.getChatRecord() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpChatRecordInfo.getChatRecord());
          }
        } else {
          stmt.bindNull(25);
        }
        final DynamicImgInfo _tmpDynamicImgInfo = value.getDynamicImgInfo();
        if (_tmpDynamicImgInfo != null) {
          if (_tmpDynamicImgInfo.getIcon() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDynamicImgInfo.getIcon());
          }
          if (_tmpDynamicImgInfo.getSvgaUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDynamicImgInfo.getSvgaUrl());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Flipped invite info fills columns 28 to 32, all strings.
        final FlippedInviteInfo _tmpFlippedInviteInfo = value.getFlippedInviteInfo();
        if (_tmpFlippedInviteInfo != null) {
          if (_tmpFlippedInviteInfo.getTitle() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpFlippedInviteInfo.getTitle());
          }
          if (_tmpFlippedInviteInfo.getPhotoUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpFlippedInviteInfo.getPhotoUrl());
          }
          if (_tmpFlippedInviteInfo.getContent() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpFlippedInviteInfo.getContent());
          }
          if (_tmpFlippedInviteInfo.getSkipLink() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpFlippedInviteInfo.getSkipLink());
          }
          if (_tmpFlippedInviteInfo.getSubTitle() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpFlippedInviteInfo.getSubTitle());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Income info has only the award count, in column 33.
        final IncomeInfo _tmpIncomeInfo = value.getIncomeInfo();
        if (_tmpIncomeInfo != null) {
          stmt.bindLong(33, _tmpIncomeInfo.getAwardNum());
        } else {
          stmt.bindNull(33);
        }
        // The gift block spans thirteen columns, 34 to 46. A null gift info clears all thirteen,
        // so updating a message whose gift info is now null wipes every stored gift value.
        final IMGiftInfo _tmpGiftInfo = value.getGiftInfo();
        if (_tmpGiftInfo != null) {
          stmt.bindLong(34, _tmpGiftInfo.getPropsId());
          stmt.bindLong(35, _tmpGiftInfo.getSrcGiftId());
          if (_tmpGiftInfo.getIcon() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpGiftInfo.getIcon());
          }
          if (_tmpGiftInfo.getName() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpGiftInfo.getName());
          }
          stmt.bindLong(38, _tmpGiftInfo.getRecordTimestamp());
          stmt.bindLong(39, _tmpGiftInfo.getRecordId());
          stmt.bindLong(40, _tmpGiftInfo.getExpireTime());
          stmt.bindLong(41, _tmpGiftInfo.getAwardNum());
          stmt.bindLong(42, _tmpGiftInfo.getPrice());
          stmt.bindLong(43, _tmpGiftInfo.getType());
          final int _tmp_5;
          _tmp_5 = _tmpGiftInfo.getAutoAward() ? 1 : 0;
          stmt.bindLong(44, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpGiftInfo.getAutoBuy() ? 1 : 0;
          stmt.bindLong(45, _tmp_6);
          stmt.bindLong(46, _tmpGiftInfo.getGiftStatus());
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // Photo text info fills columns 47 to 51, ending with its numeric id.
        final PhotoTextInfo _tmpPhotoTextInfo = value.getPhotoTextInfo();
        if (_tmpPhotoTextInfo != null) {
          if (_tmpPhotoTextInfo.getTitle() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpPhotoTextInfo.getTitle());
          }
          if (_tmpPhotoTextInfo.getPicUrl() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpPhotoTextInfo.getPicUrl());
          }
          if (_tmpPhotoTextInfo.getDesc() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpPhotoTextInfo.getDesc());
          }
          if (_tmpPhotoTextInfo.getJumpUrl() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpPhotoTextInfo.getJumpUrl());
          }
          stmt.bindLong(51, _tmpPhotoTextInfo.getPhotoTextId());
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
        // Rich text info fills columns 52 to 54.
        final RichTextInfo _tmpRichTextInfo = value.getRichTextInfo();
        if (_tmpRichTextInfo != null) {
          if (_tmpRichTextInfo.getToast() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpRichTextInfo.getToast());
          }
          if (_tmpRichTextInfo.getTipsText() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpRichTextInfo.getTipsText());
          }
          stmt.bindLong(54, _tmpRichTextInfo.getRichTextId());
        } else {
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
        }
        // Video chat info fills columns 55 to 57, with the text between two numbers.
        final VideoChatInfo _tmpVideoChatInfo = value.getVideoChatInfo();
        if (_tmpVideoChatInfo != null) {
          stmt.bindLong(55, _tmpVideoChatInfo.getConclusionTypeType());
          if (_tmpVideoChatInfo.getText() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpVideoChatInfo.getText());
          }
          stmt.bindLong(57, _tmpVideoChatInfo.getMediaChatType());
        } else {
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
        }
        final HighLightInfo _tmpHighLightInfo = value.getHighLightInfo();
        if (_tmpHighLightInfo != null) {
          final String _tmp_7;
          // The whole highlight body list goes into the single column 58 as one converted string.
          // A null result stores NULL there, while the two text fields are still bound on their
          // own.
          _tmp_7 = MsgTypeConverts.INSTANCE.fromHightLightList(_tmpHighLightInfo.getHighLightInfoBodyList());
          if (_tmp_7 == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmp_7);
          }
          if (_tmpHighLightInfo.getNormalText() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpHighLightInfo.getNormalText());
          }
          if (_tmpHighLightInfo.getHighlightReplaceText() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpHighLightInfo.getHighlightReplaceText());
          }
        } else {
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
        }
        final GiftGuideInfo _tmpGiftGuideInfo = value.getGiftGuideInfo();
        if (_tmpGiftGuideInfo != null) {
          if (_tmpGiftGuideInfo.getTitle() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpGiftGuideInfo.getTitle());
          }
          final String _tmp_8;
          // The guide gift list is likewise held as one converted string in column 62, not as
          // separate rows.
          _tmp_8 = MsgTypeConverts.INSTANCE.fromIMGiftInfoList(_tmpGiftGuideInfo.getGuideGiftList());
          if (_tmp_8 == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmp_8);
          }
        } else {
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        final GiftInviteInfo _tmpGiftInviteInfo = value.getGiftInviteInfo();
        if (_tmpGiftInviteInfo != null) {
          final String _tmp_9;
          // GiftInviteInfo stores its IMGiftInfo as one converted string in column 63. This is
          // separate from the flattened gift columns 34 to 46, which come only from getGiftInfo().
          _tmp_9 = MsgTypeConverts.INSTANCE.fromIMGiftInfo(_tmpGiftInviteInfo.getInviteGift());
          if (_tmp_9 == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmp_9);
          }
        } else {
          stmt.bindNull(63);
        }
        final UnblockVideoInfo _tmpUnblockVideoInfo = value.getUnblockVideoInfo();
        if (_tmpUnblockVideoInfo != null) {
          if (_tmpUnblockVideoInfo.getTitle() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpUnblockVideoInfo.getTitle());
          }
          if (_tmpUnblockVideoInfo.getContent() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _tmpUnblockVideoInfo.getContent());
          }
          final String _tmp_10;
          // The unblock gift uses the same fromIMGiftInfo conversion as column 63 but is stored in
          // its own column, 66.
          _tmp_10 = MsgTypeConverts.INSTANCE.fromIMGiftInfo(_tmpUnblockVideoInfo.getUngBlockGiftInfo());
          if (_tmp_10 == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmp_10);
          }
        } else {
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
        }
        final SystemMsgInfo _tmpSystemMsgInfo = value.getSystemMsgInfo();
        if (_tmpSystemMsgInfo != null) {
          if (_tmpSystemMsgInfo.getContent() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmpSystemMsgInfo.getContent());
          }
          if (_tmpSystemMsgInfo.getRichTextContent() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpSystemMsgInfo.getRichTextContent());
          }
        } else {
          stmt.bindNull(67);
          stmt.bindNull(68);
        }
        // Share info fills columns 69 to 74, four strings then sid and room type.
        final ShareInfo _tmpShareInfo = value.getShareInfo();
        if (_tmpShareInfo != null) {
          if (_tmpShareInfo.getRoomTitle() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpShareInfo.getRoomTitle());
          }
          if (_tmpShareInfo.getContent() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpShareInfo.getContent());
          }
          if (_tmpShareInfo.getRoomImage() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _tmpShareInfo.getRoomImage());
          }
          if (_tmpShareInfo.getSchemeUri() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpShareInfo.getSchemeUri());
          }
          stmt.bindLong(73, _tmpShareInfo.getSid());
          stmt.bindLong(74, _tmpShareInfo.getRoomType());
        } else {
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
        }
        // Dynamic info fills columns 75 to 79. The time and id are numeric and interleaved with
        // the strings.
        final DynamicInfo _tmpDynamicInfo = value.getDynamicInfo();
        if (_tmpDynamicInfo != null) {
          if (_tmpDynamicInfo.getTitle() == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmpDynamicInfo.getTitle());
          }
          if (_tmpDynamicInfo.getContent() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpDynamicInfo.getContent());
          }
          stmt.bindLong(77, _tmpDynamicInfo.getTime());
          if (_tmpDynamicInfo.getImageUrl() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _tmpDynamicInfo.getImageUrl());
          }
          stmt.bindLong(79, _tmpDynamicInfo.getDynamicId());
        } else {
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
        }
        // Sweet kiss info fills columns 80 to 82.
        final SweetKissInfo _tmpSweetKissInfo = value.getSweetKissInfo();
        if (_tmpSweetKissInfo != null) {
          if (_tmpSweetKissInfo.getSweetKissGiftName() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpSweetKissInfo.getSweetKissGiftName());
          }
          if (_tmpSweetKissInfo.getSweetKissGiftUrl() == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindString(81, _tmpSweetKissInfo.getSweetKissGiftUrl());
          }
          stmt.bindLong(82, _tmpSweetKissInfo.getSweetKissGiftNum());
        } else {
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
        }
        // The text order data is read from public fields rather than getters. All five are
        // numeric, so a present object always stores numbers in columns 83 to 87.
        final AppExtra.ImTextOrderData _tmpImTextOrderData = value.getImTextOrderData();
        if (_tmpImTextOrderData != null) {
          stmt.bindLong(83, _tmpImTextOrderData.recordId);
          stmt.bindLong(84, _tmpImTextOrderData.insertTime);
          stmt.bindLong(85, _tmpImTextOrderData.expireTime);
          stmt.bindLong(86, _tmpImTextOrderData.coinNum);
          stmt.bindLong(87, _tmpImTextOrderData.giftStaus);
        } else {
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
        }
        // Paid video data fills columns 88 to 90. Only the toast can be NULL while the object is
        // present.
        final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData = value.getPaidVideoRecordData();
        if (_tmpPaidVideoRecordData != null) {
          if (_tmpPaidVideoRecordData.videoPaidToast == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpPaidVideoRecordData.videoPaidToast);
          }
          final int _tmp_11;
          _tmp_11 = _tmpPaidVideoRecordData.needShowVideoPaidFlag ? 1 : 0;
          stmt.bindLong(89, _tmp_11);
          stmt.bindLong(90, _tmpPaidVideoRecordData.videoMsgRecordId);
        } else {
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
        }
        // Game data fills the last three columns, 91 to 93.
        final IMGameData _tmpImGameData = value.getImGameData();
        if (_tmpImGameData != null) {
          stmt.bindLong(91, _tmpImGameData.getGameType());
          if (_tmpImGameData.getGameResult() == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindString(92, _tmpImGameData.getGameResult());
          }
          // isPlayedAnimation() is bound with bindLong as the number it returns, not through the
          // 1/0 mapping used for the boolean fields.
          stmt.bindLong(93, _tmpImGameData.isPlayedAnimation());
        } else {
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
        }
      }
    };
    // Deletion matches on msgId alone, and every other field of the passed message is ignored. A
    // message with no matching row deletes nothing.
    this.__deletionAdapterOfMsg = new EntityDeletionOrUpdateAdapter<Msg>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Msg` WHERE `msgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Msg value) {
        stmt.bindLong(1, value.getMsgId());
      }
    };
    this.__updateAdapterOfMsg = new EntityDeletionOrUpdateAdapter<Msg>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw and undo this statement instead of
        // replacing some other row. Placeholders 1 to 93 follow the insert column order exactly,
        // and placeholder 94 is the WHERE key. A message whose msgId matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `Msg` SET `msgId` = ?,`uuid` = ?,`msgType` = ?,`status` = ?,`sessionUid` = ?,`senderUid` = ?,`insertTime` = ?,`isOfficialSend` = ?,`unknownMsgBytes` = ?,`guardInviteInfo` = ?,`recieveUid` = ?,`audioUrl` = ?,`audioDuration` = ?,`audioHasPlay` = ?,`imageOriginUrl` = ?,`imagethumbUrl` = ?,`imageWidth` = ?,`imageHeight` = ?,`videoUrl` = ?,`videoCoverUrl` = ?,`videoCoverThumbUrl` = ?,`videoCoverWidth` = ?,`videoCoverHeight` = ?,`textContent` = ?,`chatRecord` = ?,`dynamicIcon` = ?,`dynamicSvgaUrl` = ?,`flippedTitle` = ?,`flippedPhotoUrl` = ?,`flippedContent` = ?,`flippedSkipLink` = ?,`flippedSubTitle` = ?,`incomeAwardNum` = ?,`propsId` = ?,`srcGiftId` = ?,`giftIcon` = ?,`giftName` = ?,`recordTimestamp` = ?,`giftRecordId` = ?,`giftExpireTime` = ?,`awardNum` = ?,`price` = ?,`giftType` = ?,`autoAward` = ?,`giftAutoBuy` = ?,`giftStatus` = ?,`photoTitle` = ?,`photoPicUrl` = ?,`photoDesc` = ?,`photoJumpUrl` = ?,`photoTextId` = ?,`richTextToast` = ?,`richTextTips` = ?,`richTextId` = ?,`conclusionTypeType` = ?,`videoChatText` = ?,`mediaChatType` = ?,`highLightInfoBodyList` = ?,`hignlightNormalText` = ?,`highlightReplaceText` = ?,`giftGuideTitle` = ?,`guideGiftList` = ?,`inviteGift` = ?,`unblockTitle` = ?,`unblockContent` = ?,`ungBlockGiftInfo` = ?,`syetemMesgContent` = ?,`syetemMsgRichTextContent` = ?,`shareRoomTitle` = ?,`shareContent` = ?,`shareRoomImage` = ?,`shareSchemeUri` = ?,`shareSid` = ?,`shareRoomType` = ?,`dynamicInfoTitle` = ?,`dynamicInfoContent` = ?,`dynamicInfoTime` = ?,`dynamicInfoImageUrl` = ?,`dynamicInfoDynamicId` = ?,`sweetKissGiftName` = ?,`sweetKissGiftUrl` = ?,`sweetKissGiftNum` = ?,`textOrderRecordId` = ?,`textOrderInsertTime` = ?,`textOrderExpireTime` = ?,`textOrderCoinNum` = ?,`textOrderGiftStaus` = ?,`videoPaidToast` = ?,`needShowVideoPaidFlag` = ?,`videoMsgRecordId` = ?,`gameType` = ?,`gameResult` = ?,`isPlayedAnimation` = ? WHERE `msgId` = ?";
      }

      // This must bind placeholders 1 to 93 exactly as the insert adapter does. A field added to
      // one binder has to be added to the other at the same index, and the WHERE index moves up
      // with it.
      @Override
      public void bind(SupportSQLiteStatement stmt, Msg value) {
        stmt.bindLong(1, value.getMsgId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final String _tmp;
        _tmp = MsgTypeConverts.INSTANCE.fromMsgType(value.getMsgType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MsgTypeConverts.INSTANCE.fromMsgStatus(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getSessionUid());
        stmt.bindLong(6, value.getSenderUid());
        stmt.bindLong(7, value.getInsertTime());
        final int _tmp_2;
        _tmp_2 = value.isOfficialSend() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getUnknownMsgBytes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnknownMsgBytes());
        }
        final String _tmp_3;
        _tmp_3 = MsgTypeConverts.INSTANCE.fromGuardInviteInfo(value.getGuardInviteInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        stmt.bindLong(11, value.getRecieveUid());
        final AudioInfo _tmpAudioInfo = value.getAudioInfo();
        if (_tmpAudioInfo != null) {
          if (_tmpAudioInfo.getUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAudioInfo.getUrl());
          }
          stmt.bindLong(13, _tmpAudioInfo.getDuration());
          final int _tmp_4;
          _tmp_4 = _tmpAudioInfo.getHasPlay() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final ImageInfo _tmpImageInfo = value.getImageInfo();
        if (_tmpImageInfo != null) {
          if (_tmpImageInfo.getOriginUrl() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImageInfo.getOriginUrl());
          }
          if (_tmpImageInfo.getThumbUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpImageInfo.getThumbUrl());
          }
          stmt.bindLong(17, _tmpImageInfo.getWidth());
          stmt.bindLong(18, _tmpImageInfo.getHeight());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final VideoInfo _tmpVideoInfo = value.getVideoInfo();
        if (_tmpVideoInfo != null) {
          if (_tmpVideoInfo.getVideoUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpVideoInfo.getVideoUrl());
          }
          if (_tmpVideoInfo.getCoverUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVideoInfo.getCoverUrl());
          }
          if (_tmpVideoInfo.getCoverThumbUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVideoInfo.getCoverThumbUrl());
          }
          stmt.bindLong(22, _tmpVideoInfo.getCoverWidth());
          stmt.bindLong(23, _tmpVideoInfo.getCoverHeight());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final TextInfo _tmpTextInfo = value.getTextInfo();
        if (_tmpTextInfo != null) {
          if (_tmpTextInfo.getContent() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpTextInfo.getContent());
          }
        } else {
          stmt.bindNull(24);
        }
        final ChatRecordInfo _tmpChatRecordInfo = value.getChatRecordInfo();
        if (_tmpChatRecordInfo != null) {
          if (_tmpChatRecordInfo.getChatRecord() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpChatRecordInfo.getChatRecord());
          }
        } else {
          stmt.bindNull(25);
        }
        final DynamicImgInfo _tmpDynamicImgInfo = value.getDynamicImgInfo();
        if (_tmpDynamicImgInfo != null) {
          if (_tmpDynamicImgInfo.getIcon() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDynamicImgInfo.getIcon());
          }
          if (_tmpDynamicImgInfo.getSvgaUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDynamicImgInfo.getSvgaUrl());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final FlippedInviteInfo _tmpFlippedInviteInfo = value.getFlippedInviteInfo();
        if (_tmpFlippedInviteInfo != null) {
          if (_tmpFlippedInviteInfo.getTitle() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpFlippedInviteInfo.getTitle());
          }
          if (_tmpFlippedInviteInfo.getPhotoUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpFlippedInviteInfo.getPhotoUrl());
          }
          if (_tmpFlippedInviteInfo.getContent() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpFlippedInviteInfo.getContent());
          }
          if (_tmpFlippedInviteInfo.getSkipLink() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpFlippedInviteInfo.getSkipLink());
          }
          if (_tmpFlippedInviteInfo.getSubTitle() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpFlippedInviteInfo.getSubTitle());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        final IncomeInfo _tmpIncomeInfo = value.getIncomeInfo();
        if (_tmpIncomeInfo != null) {
          stmt.bindLong(33, _tmpIncomeInfo.getAwardNum());
        } else {
          stmt.bindNull(33);
        }
        final IMGiftInfo _tmpGiftInfo = value.getGiftInfo();
        if (_tmpGiftInfo != null) {
          stmt.bindLong(34, _tmpGiftInfo.getPropsId());
          stmt.bindLong(35, _tmpGiftInfo.getSrcGiftId());
          if (_tmpGiftInfo.getIcon() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpGiftInfo.getIcon());
          }
          if (_tmpGiftInfo.getName() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpGiftInfo.getName());
          }
          stmt.bindLong(38, _tmpGiftInfo.getRecordTimestamp());
          stmt.bindLong(39, _tmpGiftInfo.getRecordId());
          stmt.bindLong(40, _tmpGiftInfo.getExpireTime());
          stmt.bindLong(41, _tmpGiftInfo.getAwardNum());
          stmt.bindLong(42, _tmpGiftInfo.getPrice());
          stmt.bindLong(43, _tmpGiftInfo.getType());
          final int _tmp_5;
          _tmp_5 = _tmpGiftInfo.getAutoAward() ? 1 : 0;
          stmt.bindLong(44, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpGiftInfo.getAutoBuy() ? 1 : 0;
          stmt.bindLong(45, _tmp_6);
          stmt.bindLong(46, _tmpGiftInfo.getGiftStatus());
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        final PhotoTextInfo _tmpPhotoTextInfo = value.getPhotoTextInfo();
        if (_tmpPhotoTextInfo != null) {
          if (_tmpPhotoTextInfo.getTitle() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpPhotoTextInfo.getTitle());
          }
          if (_tmpPhotoTextInfo.getPicUrl() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpPhotoTextInfo.getPicUrl());
          }
          if (_tmpPhotoTextInfo.getDesc() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpPhotoTextInfo.getDesc());
          }
          if (_tmpPhotoTextInfo.getJumpUrl() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpPhotoTextInfo.getJumpUrl());
          }
          stmt.bindLong(51, _tmpPhotoTextInfo.getPhotoTextId());
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
        final RichTextInfo _tmpRichTextInfo = value.getRichTextInfo();
        if (_tmpRichTextInfo != null) {
          if (_tmpRichTextInfo.getToast() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpRichTextInfo.getToast());
          }
          if (_tmpRichTextInfo.getTipsText() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpRichTextInfo.getTipsText());
          }
          stmt.bindLong(54, _tmpRichTextInfo.getRichTextId());
        } else {
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
        }
        final VideoChatInfo _tmpVideoChatInfo = value.getVideoChatInfo();
        if (_tmpVideoChatInfo != null) {
          stmt.bindLong(55, _tmpVideoChatInfo.getConclusionTypeType());
          if (_tmpVideoChatInfo.getText() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpVideoChatInfo.getText());
          }
          stmt.bindLong(57, _tmpVideoChatInfo.getMediaChatType());
        } else {
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
        }
        final HighLightInfo _tmpHighLightInfo = value.getHighLightInfo();
        if (_tmpHighLightInfo != null) {
          final String _tmp_7;
          _tmp_7 = MsgTypeConverts.INSTANCE.fromHightLightList(_tmpHighLightInfo.getHighLightInfoBodyList());
          if (_tmp_7 == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmp_7);
          }
          if (_tmpHighLightInfo.getNormalText() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpHighLightInfo.getNormalText());
          }
          if (_tmpHighLightInfo.getHighlightReplaceText() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpHighLightInfo.getHighlightReplaceText());
          }
        } else {
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
        }
        final GiftGuideInfo _tmpGiftGuideInfo = value.getGiftGuideInfo();
        if (_tmpGiftGuideInfo != null) {
          if (_tmpGiftGuideInfo.getTitle() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpGiftGuideInfo.getTitle());
          }
          final String _tmp_8;
          _tmp_8 = MsgTypeConverts.INSTANCE.fromIMGiftInfoList(_tmpGiftGuideInfo.getGuideGiftList());
          if (_tmp_8 == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmp_8);
          }
        } else {
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        final GiftInviteInfo _tmpGiftInviteInfo = value.getGiftInviteInfo();
        if (_tmpGiftInviteInfo != null) {
          final String _tmp_9;
          _tmp_9 = MsgTypeConverts.INSTANCE.fromIMGiftInfo(_tmpGiftInviteInfo.getInviteGift());
          if (_tmp_9 == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmp_9);
          }
        } else {
          stmt.bindNull(63);
        }
        final UnblockVideoInfo _tmpUnblockVideoInfo = value.getUnblockVideoInfo();
        if (_tmpUnblockVideoInfo != null) {
          if (_tmpUnblockVideoInfo.getTitle() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpUnblockVideoInfo.getTitle());
          }
          if (_tmpUnblockVideoInfo.getContent() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _tmpUnblockVideoInfo.getContent());
          }
          final String _tmp_10;
          _tmp_10 = MsgTypeConverts.INSTANCE.fromIMGiftInfo(_tmpUnblockVideoInfo.getUngBlockGiftInfo());
          if (_tmp_10 == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmp_10);
          }
        } else {
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
        }
        final SystemMsgInfo _tmpSystemMsgInfo = value.getSystemMsgInfo();
        if (_tmpSystemMsgInfo != null) {
          if (_tmpSystemMsgInfo.getContent() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmpSystemMsgInfo.getContent());
          }
          if (_tmpSystemMsgInfo.getRichTextContent() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpSystemMsgInfo.getRichTextContent());
          }
        } else {
          stmt.bindNull(67);
          stmt.bindNull(68);
        }
        final ShareInfo _tmpShareInfo = value.getShareInfo();
        if (_tmpShareInfo != null) {
          if (_tmpShareInfo.getRoomTitle() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpShareInfo.getRoomTitle());
          }
          if (_tmpShareInfo.getContent() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpShareInfo.getContent());
          }
          if (_tmpShareInfo.getRoomImage() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _tmpShareInfo.getRoomImage());
          }
          if (_tmpShareInfo.getSchemeUri() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpShareInfo.getSchemeUri());
          }
          stmt.bindLong(73, _tmpShareInfo.getSid());
          stmt.bindLong(74, _tmpShareInfo.getRoomType());
        } else {
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
        }
        final DynamicInfo _tmpDynamicInfo = value.getDynamicInfo();
        if (_tmpDynamicInfo != null) {
          if (_tmpDynamicInfo.getTitle() == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmpDynamicInfo.getTitle());
          }
          if (_tmpDynamicInfo.getContent() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpDynamicInfo.getContent());
          }
          stmt.bindLong(77, _tmpDynamicInfo.getTime());
          if (_tmpDynamicInfo.getImageUrl() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _tmpDynamicInfo.getImageUrl());
          }
          stmt.bindLong(79, _tmpDynamicInfo.getDynamicId());
        } else {
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
        }
        final SweetKissInfo _tmpSweetKissInfo = value.getSweetKissInfo();
        if (_tmpSweetKissInfo != null) {
          if (_tmpSweetKissInfo.getSweetKissGiftName() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpSweetKissInfo.getSweetKissGiftName());
          }
          if (_tmpSweetKissInfo.getSweetKissGiftUrl() == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindString(81, _tmpSweetKissInfo.getSweetKissGiftUrl());
          }
          stmt.bindLong(82, _tmpSweetKissInfo.getSweetKissGiftNum());
        } else {
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
        }
        final AppExtra.ImTextOrderData _tmpImTextOrderData = value.getImTextOrderData();
        if (_tmpImTextOrderData != null) {
          stmt.bindLong(83, _tmpImTextOrderData.recordId);
          stmt.bindLong(84, _tmpImTextOrderData.insertTime);
          stmt.bindLong(85, _tmpImTextOrderData.expireTime);
          stmt.bindLong(86, _tmpImTextOrderData.coinNum);
          stmt.bindLong(87, _tmpImTextOrderData.giftStaus);
        } else {
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
        }
        final AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData = value.getPaidVideoRecordData();
        if (_tmpPaidVideoRecordData != null) {
          if (_tmpPaidVideoRecordData.videoPaidToast == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpPaidVideoRecordData.videoPaidToast);
          }
          final int _tmp_11;
          _tmp_11 = _tmpPaidVideoRecordData.needShowVideoPaidFlag ? 1 : 0;
          stmt.bindLong(89, _tmp_11);
          stmt.bindLong(90, _tmpPaidVideoRecordData.videoMsgRecordId);
        } else {
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
        }
        final IMGameData _tmpImGameData = value.getImGameData();
        if (_tmpImGameData != null) {
          stmt.bindLong(91, _tmpImGameData.getGameType());
          if (_tmpImGameData.getGameResult() == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindString(92, _tmpImGameData.getGameResult());
          }
          stmt.bindLong(93, _tmpImGameData.isPlayedAnimation());
        } else {
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
        }
        // The WHERE key comes from the same object as placeholder 1, so both carry the same msgId.
        // This adapter therefore cannot move a row to a new id; it only rewrites the row found by
        // the current id.
        stmt.bindLong(94, value.getMsgId());
      }
    };
  }

  @Override
  public long insert(final Msg msg) {
    // Throws if called inside a coroutine-based Room transaction, because this blocking write
    // opens its own transaction here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row. With OR REPLACE, a key conflict still yields an id
      // because the old row is replaced rather than skipped.
      long _result = __insertionAdapterOfMsg.insertAndReturnId(msg);
      // Only this call marks the work to be kept. If the write throws first, endTransaction in the
      // finally block rolls it back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertMsgs(final List<Msg> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages are written in one transaction, so a single failure rolls back the whole
      // batch. Ids come back in the order of the items, and an empty list gives an empty result.
      List<Long> _result = __insertionAdapterOfMsg.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Msg... msgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each message is deleted by its msgId within this one transaction, so either every delete
      // is kept or none is.
      __deletionAdapterOfMsg.handleMultiple(msgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Msg msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so a caller cannot tell whether a row with this
      // msgId existed.
      __updateAdapterOfMsg.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Msg[] msgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages are updated in one transaction, and a conflict in any one aborts and rolls
      // back the rest.
      __updateAdapterOfMsg.handleMultiple(msgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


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


    // Received messages are those whose sender is the session peer, so the session uid is bound twice.
    @Override // com.dorvarex.velsanor.im.data.db.dao.MsgDao
    public Flow<Integer> getSessionRecieveMsgCountFlow(long sessionUid, List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("Select COUNT(*) from Msg WHERE sessionUid= ");
        builder.append("?");
        builder.append(" and senderUid= ");
        builder.append("?");
        builder.append(" and msgType in (");
        int size = list.size();
        // An empty list yields "in ()", which SQLite treats as matching nothing, so the count is
        // 0.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // Two uid arguments plus one per message type, e.g. three types give 5 arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 2);
        statement.bindLong(1, sessionUid);
        statement.bindLong(2, sessionUid);
        // Argument indexes are 1-based and the first two hold the uid, so message types start at
        // 3.
        int index = 3;
        for (String msgType : list) {
            if (msgType == null) {
                // A null type is bound as NULL, which never matches under IN.
                statement.bindNull(index);
            } else {
                statement.bindString(index, msgType);
            }
            index++;
        }
        // Re-queries whenever the Msg table is invalidated.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Msg"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(MsgDao_Impl.this.__db, statement, false, null);
                try {
                    // Emits null if no row or a NULL count is read.
                    return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : Integer.valueOf(cursor.getInt(0));
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, because the flow reruns this same
                // statement on every Msg change; releasing after one query would hand it back to
                // the pool while later emissions still bind it.
                statement.release();
            }
        });
    }

    @Override // com.dorvarex.velsanor.im.data.db.dao.MsgDao
    public int getSessionRecieveMsgCount(long sessionUid) {
        // Unlike the flow variant, this counts messages of every type.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select COUNT(*) from Msg WHERE sessionUid= ? and senderUid= ?", 2);
        statement.bindLong(1, sessionUid);
        statement.bindLong(2, sessionUid);
        // This query blocks the calling thread, so it must not run inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Returns 0 if the cursor has no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override // com.dorvarex.velsanor.im.data.db.dao.MsgDao
    public Flow<Integer> getSessionSendMsgCountFlow(long sessionUid, long senderUid) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select COUNT(*) from Msg WHERE sessionUid= ? and senderUid= ?", 2);
        statement.bindLong(1, sessionUid);
        statement.bindLong(2, senderUid);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Msg"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(MsgDao_Impl.this.__db, statement, false, null);
                try {
                    return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : Integer.valueOf(cursor.getInt(0));
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override // com.dorvarex.velsanor.im.data.db.dao.MsgDao
    public int getSessionSendMsgCount(long sessionUid, long senderUid) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select COUNT(*) from Msg WHERE sessionUid= ? and senderUid= ?", 2);
        statement.bindLong(1, sessionUid);
        statement.bindLong(2, senderUid);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override // com.dorvarex.velsanor.im.data.db.dao.MsgDao
    public int getSessionAllMsgCount(long sessionUid) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select COUNT(*) from Msg WHERE sessionUid= ?", 1);
        statement.bindLong(1, sessionUid);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }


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


  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the values of _map with User rows whose uid equals each key. Keys are the input; only
  // values change, and keys with no matching row are not given a User.
  private void __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(
      final LongSparseArray<User> _map) {
    // Empty input issues no query.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, so large key sets are split into batches of at
    // most MAX_BIND_PARAMETER_CNT. For example, with a cap of 999, 2500 keys become batches of
    // 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_tmpInnerMap);
          // Copies the fetched batch back, overwriting that batch's placeholder values in _map.
          _map.putAll(_tmpInnerMap);
          // Each batch needs a fresh map; reusing the merged one would query its keys again.
          _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial batch. It is skipped when the key count is an exact multiple of
      // the cap.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns so the single-query path below does not also run over every key.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`nickname`,`gender`,`avatarUrl`,`userType`,`medals`,`vipLevelInfo`,`identificationStatus`,`createTime`,`userStatus`,`age`,`avatarFrame`,`chatBubble`,`privilegeAvatar`,`privilegeBubble`,`recommendTagUrl`,`onlineStatus` FROM `User` WHERE `uid` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key and no other arguments, so the bind count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is not copied, so it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _cursorIndexOfUid points to the join key column ("uid"), used to match rows back to _map.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      // Without a uid column no row can be matched to a key. The method returns with _map
      // unchanged, and the cursor is still closed.
      if (_cursorIndexOfUid == -1) {
        return;
      }
      // Same column as the join key, but this lookup throws if the column is missing.
      final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfMedals = CursorUtil.getColumnIndexOrThrow(_cursor, "medals");
      final int _cursorIndexOfVipLevelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevelInfo");
      final int _cursorIndexOfIdentificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrame");
      final int _cursorIndexOfChatBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBubble");
      final int _cursorIndexOfPrivilegeAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "privilegeAvatar");
      final int _cursorIndexOfPrivilegeBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "privilegeBubble");
      final int _cursorIndexOfRecommendTagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendTagUrl");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      while(_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_cursorIndexOfUid);
        // Skips rows whose uid is not a requested key, so _map never gains new keys.
        if (_map.containsKey(_key)) {
          final User _item_1 = new User();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid_1);
          _item_1.setUid(_tmpUid);
          final String _tmpNickname;
          // Text columns are checked for SQL NULL. Numeric columns below are read without a null
          // check.
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          _item_1.setNickname(_tmpNickname);
          final int _tmpGender;
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          _item_1.setGender(_tmpGender);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          _item_1.setAvatarUrl(_tmpAvatarUrl);
          final int _tmpUserType;
          _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
          _item_1.setUserType(_tmpUserType);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMedals)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMedals);
          }
          // Medals and VIP info are stored as text and converted by MsgTypeConverts. A NULL column
          // reaches the converter as null.
          _item_1.setMedals(MsgTypeConverts.INSTANCE.toMedalList(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVipLevelInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVipLevelInfo);
          }
          _item_1.setVipLevelInfo(MsgTypeConverts.INSTANCE.toVipLevelInfo(_tmp_1));
          final int _tmpIdentificationStatus;
          _tmpIdentificationStatus = _cursor.getInt(_cursorIndexOfIdentificationStatus);
          _item_1.setIdentificationStatus(_tmpIdentificationStatus);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          _item_1.setCreateTime(_tmpCreateTime);
          final int _tmpUserStatus;
          _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
          _item_1.setUserStatus(_tmpUserStatus);
          final int _tmpAge;
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
          _item_1.setAge(_tmpAge);
          final String _tmpAvatarFrame;
          if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
            _tmpAvatarFrame = null;
          } else {
            _tmpAvatarFrame = _cursor.getString(_cursorIndexOfAvatarFrame);
          }
          _item_1.setAvatarFrame(_tmpAvatarFrame);
          final String _tmpChatBubble;
          if (_cursor.isNull(_cursorIndexOfChatBubble)) {
            _tmpChatBubble = null;
          } else {
            _tmpChatBubble = _cursor.getString(_cursorIndexOfChatBubble);
          }
          _item_1.setChatBubble(_tmpChatBubble);
          final String _tmpPrivilegeAvatar;
          if (_cursor.isNull(_cursorIndexOfPrivilegeAvatar)) {
            _tmpPrivilegeAvatar = null;
          } else {
            _tmpPrivilegeAvatar = _cursor.getString(_cursorIndexOfPrivilegeAvatar);
          }
          _item_1.setPrivilegeAvatar(_tmpPrivilegeAvatar);
          final String _tmpPrivilegeBubble;
          if (_cursor.isNull(_cursorIndexOfPrivilegeBubble)) {
            _tmpPrivilegeBubble = null;
          } else {
            _tmpPrivilegeBubble = _cursor.getString(_cursorIndexOfPrivilegeBubble);
          }
          _item_1.setPrivilegeBubble(_tmpPrivilegeBubble);
          final String _tmpRecommendTagUrl;
          if (_cursor.isNull(_cursorIndexOfRecommendTagUrl)) {
            _tmpRecommendTagUrl = null;
          } else {
            _tmpRecommendTagUrl = _cursor.getString(_cursorIndexOfRecommendTagUrl);
          }
          _item_1.setRecommendTagUrl(_tmpRecommendTagUrl);
          final int _tmpOnlineStatus;
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
          _item_1.setOnlineStatus(_tmpOnlineStatus);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      // Runs on the early return above and on any exception while reading rows.
      _cursor.close();
    }
  }
}
