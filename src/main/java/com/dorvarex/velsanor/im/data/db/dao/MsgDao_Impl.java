package com.dorvarex.velsanor.im.data.db.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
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
 * Room data access for the Msg table. It keeps one prepared-statement adapter each for insert,
 * delete by msgId and update by msgId, and runs every public write in its own transaction on the
 * shared database.
 */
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
}
