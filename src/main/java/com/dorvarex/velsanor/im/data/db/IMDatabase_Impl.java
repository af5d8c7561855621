/*
 * Builds the open helper that creates, checks and opens the five IM tables. It also gives Room's
 * invalidation tracker the table list and hands out one DAO object per DAO type, each made on
 * first use. On a new file the open delegate creates every table and index, and it drops them all
 * on a destructive migration. After a migration it compares each table with its entity definition.
 * On every open it switches on foreign keys before callbacks run. clearAllTables empties all
 * tables in one transaction, then checkpoints and compacts the file.
 */
package com.dorvarex.velsanor.im.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.dorvarex.velsanor.im.data.db.dao.InvisibleRecordDao;
import com.dorvarex.velsanor.im.data.db.dao.InvisibleRecordDao_Impl;
import com.dorvarex.velsanor.im.data.db.dao.MsgDao;
import com.dorvarex.velsanor.im.data.db.dao.MsgDao_Impl;
import com.dorvarex.velsanor.im.data.db.dao.OnlineNoticeDao;
import com.dorvarex.velsanor.im.data.db.dao.OnlineNoticeDao_Impl;
import com.dorvarex.velsanor.im.data.db.dao.SessionDao;
import com.dorvarex.velsanor.im.data.db.dao.SessionDao_Impl;
import com.dorvarex.velsanor.im.data.db.dao.UserDao;
import com.dorvarex.velsanor.im.data.db.dao.UserDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for IM, version 20: tables Msg, Session, User, OnlineNotice and InvisibleRecord as
 * their entities declare them. Session.sessionUid refers to User.uid, so foreign keys are switched
 * on whenever the database opens.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDatabase_Impl extends IMDatabase {
  // Cached MsgDao. The field is volatile so that a DAO written inside the synchronized block of
  // msgDao() is seen by threads reading it without the lock.
  private volatile MsgDao _msgDao;

  // Cached SessionDao, filled on first use by sessionDao() under the same volatile double-check.
  private volatile SessionDao _sessionDao;

  // Cached UserDao, filled on first use by userDao().
  private volatile UserDao _userDao;

  // Cached OnlineNoticeDao, filled on first use by onlineNoticeDao().
  private volatile OnlineNoticeDao _onlineNoticeDao;

  // Cached InvisibleRecordDao, filled on first use by invisibleRecordDao().
  private volatile InvisibleRecordDao _invisibleRecordDao;

  // Room calls this while building the database to get the helper that opens the file. The
  // delegate below decides what happens on create, open, migration and validation.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 20 is compared with the file's stored version. A new file runs createAllTables and
    // onCreate. An older file runs the builder's migrations, or dropAllTables and createAllTables
    // when it falls back to a destructive rebuild. The two equal strings after the delegate are
    // the identity hash and the legacy hash that RoomOpenHelper checks against the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      // Runs on a new file or after dropAllTables. IF NOT EXISTS keeps the statements from failing
      // when a table is already present.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only msgId, uuid, msgType, status, sessionUid, senderUid, insertTime, isOfficialSend,
        // unknownMsgBytes and recieveUid are NOT NULL; every other Msg column accepts NULL. msgId
        // is AUTOINCREMENT, so SQLite never reuses an id, even after rows are deleted. msgType and
        // status are stored as TEXT. No foreign key ties Msg.sessionUid to Session or User.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Msg` (`msgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `msgType` TEXT NOT NULL, `status` TEXT NOT NULL, `sessionUid` INTEGER NOT NULL, `senderUid` INTEGER NOT NULL, `insertTime` INTEGER NOT NULL, `isOfficialSend` INTEGER NOT NULL, `unknownMsgBytes` TEXT NOT NULL, `guardInviteInfo` TEXT, `recieveUid` INTEGER NOT NULL, `audioUrl` TEXT, `audioDuration` INTEGER, `audioHasPlay` INTEGER, `imageOriginUrl` TEXT, `imagethumbUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `videoUrl` TEXT, `videoCoverUrl` TEXT, `videoCoverThumbUrl` TEXT, `videoCoverWidth` INTEGER, `videoCoverHeight` INTEGER, `textContent` TEXT, `chatRecord` TEXT, `dynamicIcon` TEXT, `dynamicSvgaUrl` TEXT, `flippedTitle` TEXT, `flippedPhotoUrl` TEXT, `flippedContent` TEXT, `flippedSkipLink` TEXT, `flippedSubTitle` TEXT, `incomeAwardNum` INTEGER, `propsId` INTEGER, `srcGiftId` INTEGER, `giftIcon` TEXT, `giftName` TEXT, `recordTimestamp` INTEGER, `giftRecordId` INTEGER, `giftExpireTime` INTEGER, `awardNum` INTEGER, `price` INTEGER, `giftType` INTEGER, `autoAward` INTEGER, `giftAutoBuy` INTEGER, `giftStatus` INTEGER, `photoTitle` TEXT, `photoPicUrl` TEXT, `photoDesc` TEXT, `photoJumpUrl` TEXT, `photoTextId` INTEGER, `richTextToast` TEXT, `richTextTips` TEXT, `richTextId` INTEGER, `conclusionTypeType` INTEGER, `videoChatText` TEXT, `mediaChatType` INTEGER, `highLightInfoBodyList` TEXT, `hignlightNormalText` TEXT, `highlightReplaceText` TEXT, `giftGuideTitle` TEXT, `guideGiftList` TEXT, `inviteGift` TEXT, `unblockTitle` TEXT, `unblockContent` TEXT, `ungBlockGiftInfo` TEXT, `syetemMesgContent` TEXT, `syetemMsgRichTextContent` TEXT, `shareRoomTitle` TEXT, `shareContent` TEXT, `shareRoomImage` TEXT, `shareSchemeUri` TEXT, `shareSid` INTEGER, `shareRoomType` INTEGER, `dynamicInfoTitle` TEXT, `dynamicInfoContent` TEXT, `dynamicInfoTime` INTEGER, `dynamicInfoImageUrl` TEXT, `dynamicInfoDynamicId` INTEGER, `sweetKissGiftName` TEXT, `sweetKissGiftUrl` TEXT, `sweetKissGiftNum` INTEGER, `textOrderRecordId` INTEGER, `textOrderInsertTime` INTEGER, `textOrderExpireTime` INTEGER, `textOrderCoinNum` INTEGER, `textOrderGiftStaus` INTEGER, `videoPaidToast` TEXT, `needShowVideoPaidFlag` INTEGER, `videoMsgRecordId` INTEGER, `gameType` INTEGER, `gameResult` TEXT, `isPlayedAnimation` INTEGER)");
        // One Session row per sessionUid. Its FOREIGN KEY requires that uid to exist in User
        // whenever foreign keys are on, so a user row must be written before its session. NO
        // ACTION means a change or delete that would leave a Session pointing at no User fails
        // instead of cascading.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`sessionUid` INTEGER NOT NULL, `unReadNum` INTEGER NOT NULL, `lastMsgId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `intimateValue` INTEGER NOT NULL, `hasReply` INTEGER NOT NULL, `hasRecieveReply` INTEGER NOT NULL, `sendMsgNum` INTEGER NOT NULL, `recieveMsgNum` INTEGER NOT NULL, `round` INTEGER NOT NULL, `recieveMsgNumFromRound` INTEGER NOT NULL, `isFlipped` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `isOfficial` INTEGER NOT NULL, `isSpecialFate` INTEGER NOT NULL, `isSpecialFateLast` INTEGER NOT NULL, `guardStatus` INTEGER NOT NULL, PRIMARY KEY(`sessionUid`), FOREIGN KEY(`sessionUid`) REFERENCES `User`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Validation below expects this index by exactly this name, non-unique and ascending on
        // sessionUid, even though sessionUid is also the primary key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_sessionUid` ON `Session` (`sessionUid`)");
        // uid is the primary key without AUTOINCREMENT, so rows keep whatever uid the caller
        // gives. Among the text columns only medals and vipLevelInfo may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, `userType` INTEGER NOT NULL, `medals` TEXT, `vipLevelInfo` TEXT, `identificationStatus` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `userStatus` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatarFrame` TEXT NOT NULL, `chatBubble` TEXT NOT NULL, `privilegeAvatar` TEXT NOT NULL, `privilegeBubble` TEXT NOT NULL, `recommendTagUrl` TEXT NOT NULL, `onlineStatus` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // noticeId is AUTOINCREMENT; noticeUserList is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OnlineNotice` (`noticeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertTime` INTEGER NOT NULL, `hasReaded` INTEGER NOT NULL, `noticeUserList` TEXT)");
        // relativeUid is the primary key, so each related uid has at most one visibility row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InvisibleRecord` (`relativeUid` INTEGER NOT NULL, `isInvisible2Me` INTEGER NOT NULL, `isInvisible2Him` INTEGER NOT NULL, PRIMARY KEY(`relativeUid`))");
        // A unique index on relativeUid, on top of its primary key; validation expects it as
        // unique.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_InvisibleRecord_relativeUid` ON `InvisibleRecord` (`relativeUid`)");
        // room_master_table holds this schema's identity hash. RoomOpenHelper reads it back on
        // later opens and refuses to open when it differs from the hash passed with the delegate.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23d51883b58782e164d67578089513b1')");
      }

      // RoomOpenHelper calls this when it falls back to a destructive migration. Every message,
      // session, user, notice and visibility row is lost, and createAllTables then rebuilds empty
      // tables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Msg and Session are dropped before User, so no Session row still refers to User when
        // User goes.
        db.execSQL("DROP TABLE IF EXISTS `Msg`");
        db.execSQL("DROP TABLE IF EXISTS `Session`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `OnlineNotice`");
        db.execSQL("DROP TABLE IF EXISTS `InvisibleRecord`");
        // mCallbacks holds the callbacks added on the database builder; it is null when none were
        // added, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Tells each builder callback that data was wiped, before the tables are created
            // again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a new file, right after createAllTables, and passes the event on to each
      // builder callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this database, so observers of the five tables
        // listed in createInvalidationTracker can be notified of changes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, DBUtil removes any FTS sync triggers Room created; none of the five
      // tables here is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no sync triggers to recreate after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table in the file with the TableInfo expected from its entity, one table
      // after another. The first mismatch stops the check and returns a failed result carrying the
      // Expected and Found descriptions, which RoomOpenHelper reports as an error. So a migration
      // that leaves even one column's type, nullability or key position different keeps the
      // database from opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // 93 matches the number of put calls below: Msg has 93 columns.
        final HashMap<String, TableInfo.Column> _columnsMsg = new HashMap<String, TableInfo.Column>(93);
        // Column arguments are the name, SQL type affinity, NOT NULL flag, position in the primary
        // key (1 for the first key column, 0 for none), default value (none) and where the
        // definition comes from. For example, msgId is INTEGER, NOT NULL and key column 1.
        _columnsMsg.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("msgType", new TableInfo.Column("msgType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("sessionUid", new TableInfo.Column("sessionUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("senderUid", new TableInfo.Column("senderUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("isOfficialSend", new TableInfo.Column("isOfficialSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("unknownMsgBytes", new TableInfo.Column("unknownMsgBytes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // guardInviteInfo is the first nullable Msg column. Every column after it is nullable
        // except recieveUid, matching the CREATE statement.
        _columnsMsg.put("guardInviteInfo", new TableInfo.Column("guardInviteInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("recieveUid", new TableInfo.Column("recieveUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("audioHasPlay", new TableInfo.Column("audioHasPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("imageOriginUrl", new TableInfo.Column("imageOriginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("imagethumbUrl", new TableInfo.Column("imagethumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoCoverUrl", new TableInfo.Column("videoCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoCoverThumbUrl", new TableInfo.Column("videoCoverThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoCoverWidth", new TableInfo.Column("videoCoverWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoCoverHeight", new TableInfo.Column("videoCoverHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("textContent", new TableInfo.Column("textContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("chatRecord", new TableInfo.Column("chatRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicIcon", new TableInfo.Column("dynamicIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicSvgaUrl", new TableInfo.Column("dynamicSvgaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("flippedTitle", new TableInfo.Column("flippedTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("flippedPhotoUrl", new TableInfo.Column("flippedPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("flippedContent", new TableInfo.Column("flippedContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("flippedSkipLink", new TableInfo.Column("flippedSkipLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("flippedSubTitle", new TableInfo.Column("flippedSubTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("incomeAwardNum", new TableInfo.Column("incomeAwardNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("propsId", new TableInfo.Column("propsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("srcGiftId", new TableInfo.Column("srcGiftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftIcon", new TableInfo.Column("giftIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftName", new TableInfo.Column("giftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("recordTimestamp", new TableInfo.Column("recordTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftRecordId", new TableInfo.Column("giftRecordId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftExpireTime", new TableInfo.Column("giftExpireTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("awardNum", new TableInfo.Column("awardNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftType", new TableInfo.Column("giftType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("autoAward", new TableInfo.Column("autoAward", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftAutoBuy", new TableInfo.Column("giftAutoBuy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftStatus", new TableInfo.Column("giftStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("photoTitle", new TableInfo.Column("photoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("photoPicUrl", new TableInfo.Column("photoPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("photoDesc", new TableInfo.Column("photoDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("photoJumpUrl", new TableInfo.Column("photoJumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("photoTextId", new TableInfo.Column("photoTextId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("richTextToast", new TableInfo.Column("richTextToast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("richTextTips", new TableInfo.Column("richTextTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("richTextId", new TableInfo.Column("richTextId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("conclusionTypeType", new TableInfo.Column("conclusionTypeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoChatText", new TableInfo.Column("videoChatText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("mediaChatType", new TableInfo.Column("mediaChatType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("highLightInfoBodyList", new TableInfo.Column("highLightInfoBodyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("hignlightNormalText", new TableInfo.Column("hignlightNormalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("highlightReplaceText", new TableInfo.Column("highlightReplaceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("giftGuideTitle", new TableInfo.Column("giftGuideTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("guideGiftList", new TableInfo.Column("guideGiftList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("inviteGift", new TableInfo.Column("inviteGift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("unblockTitle", new TableInfo.Column("unblockTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("unblockContent", new TableInfo.Column("unblockContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("ungBlockGiftInfo", new TableInfo.Column("ungBlockGiftInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("syetemMesgContent", new TableInfo.Column("syetemMesgContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("syetemMsgRichTextContent", new TableInfo.Column("syetemMsgRichTextContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("shareRoomTitle", new TableInfo.Column("shareRoomTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("shareContent", new TableInfo.Column("shareContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("shareRoomImage", new TableInfo.Column("shareRoomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("shareSchemeUri", new TableInfo.Column("shareSchemeUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("shareSid", new TableInfo.Column("shareSid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("shareRoomType", new TableInfo.Column("shareRoomType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicInfoTitle", new TableInfo.Column("dynamicInfoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicInfoContent", new TableInfo.Column("dynamicInfoContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicInfoTime", new TableInfo.Column("dynamicInfoTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicInfoImageUrl", new TableInfo.Column("dynamicInfoImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("dynamicInfoDynamicId", new TableInfo.Column("dynamicInfoDynamicId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("sweetKissGiftName", new TableInfo.Column("sweetKissGiftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("sweetKissGiftUrl", new TableInfo.Column("sweetKissGiftUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("sweetKissGiftNum", new TableInfo.Column("sweetKissGiftNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("textOrderRecordId", new TableInfo.Column("textOrderRecordId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("textOrderInsertTime", new TableInfo.Column("textOrderInsertTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("textOrderExpireTime", new TableInfo.Column("textOrderExpireTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("textOrderCoinNum", new TableInfo.Column("textOrderCoinNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("textOrderGiftStaus", new TableInfo.Column("textOrderGiftStaus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoPaidToast", new TableInfo.Column("videoPaidToast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("needShowVideoPaidFlag", new TableInfo.Column("needShowVideoPaidFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("videoMsgRecordId", new TableInfo.Column("videoMsgRecordId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("gameType", new TableInfo.Column("gameType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("gameResult", new TableInfo.Column("gameResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("isPlayedAnimation", new TableInfo.Column("isPlayedAnimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets: validation expects Msg to have neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsg = new TableInfo("Msg", _columnsMsg, _foreignKeysMsg, _indicesMsg);
        final TableInfo _existingMsg = TableInfo.read(db, "Msg");
        // A table missing from the file reads back with no columns, so it fails this comparison
        // too.
        if (!_infoMsg.equals(_existingMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "Msg(com.dorvarex.velsanor.im.data.entity.Msg).\n"
                  + " Expected:\n" + _infoMsg + "\n"
                  + " Found:\n" + _existingMsg);
        }
        // 17 matches the Session columns put below, all NOT NULL, with sessionUid as key column 1.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(17);
        _columnsSession.put("sessionUid", new TableInfo.Column("sessionUid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("unReadNum", new TableInfo.Column("unReadNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lastMsgId", new TableInfo.Column("lastMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("intimateValue", new TableInfo.Column("intimateValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasReply", new TableInfo.Column("hasReply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasRecieveReply", new TableInfo.Column("hasRecieveReply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sendMsgNum", new TableInfo.Column("sendMsgNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("recieveMsgNum", new TableInfo.Column("recieveMsgNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("recieveMsgNumFromRound", new TableInfo.Column("recieveMsgNumFromRound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isFlipped", new TableInfo.Column("isFlipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isOfficial", new TableInfo.Column("isOfficial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isSpecialFate", new TableInfo.Column("isSpecialFate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isSpecialFateLast", new TableInfo.Column("isSpecialFateLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("guardStatus", new TableInfo.Column("guardStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(1);
        // Must equal the FOREIGN KEY clause of the CREATE statement: sessionUid refers to
        // User.uid, with NO ACTION on both update and delete.
        _foreignKeysSession.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Collections.singletonList("sessionUid"), Collections.singletonList("uid")));
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(1);
        // Non-unique (false), with the single column sorted ASC, as index_Session_sessionUid is
        // created above.
        _indicesSession.add(new TableInfo.Index("index_Session_sessionUid", false, Collections.singletonList("sessionUid"), Collections.singletonList("ASC")));
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(db, "Session");
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "Session(com.dorvarex.velsanor.im.data.entity.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // 17 User columns; medals and vipLevelInfo are the only ones that allow NULL.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(17);
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("medals", new TableInfo.Column("medals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vipLevelInfo", new TableInfo.Column("vipLevelInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("identificationStatus", new TableInfo.Column("identificationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userStatus", new TableInfo.Column("userStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarFrame", new TableInfo.Column("avatarFrame", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("chatBubble", new TableInfo.Column("chatBubble", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privilegeAvatar", new TableInfo.Column("privilegeAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privilegeBubble", new TableInfo.Column("privilegeBubble", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("recommendTagUrl", new TableInfo.Column("recommendTagUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("onlineStatus", new TableInfo.Column("onlineStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.dorvarex.velsanor.im.data.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Four OnlineNotice columns; only noticeUserList allows NULL.
        final HashMap<String, TableInfo.Column> _columnsOnlineNotice = new HashMap<String, TableInfo.Column>(4);
        _columnsOnlineNotice.put("noticeId", new TableInfo.Column("noticeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineNotice.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineNotice.put("hasReaded", new TableInfo.Column("hasReaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineNotice.put("noticeUserList", new TableInfo.Column("noticeUserList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineNotice = new TableInfo("OnlineNotice", _columnsOnlineNotice, _foreignKeysOnlineNotice, _indicesOnlineNotice);
        final TableInfo _existingOnlineNotice = TableInfo.read(db, "OnlineNotice");
        if (!_infoOnlineNotice.equals(_existingOnlineNotice)) {
          return new RoomOpenHelper.ValidationResult(false, "OnlineNotice(com.dorvarex.velsanor.im.data.entity.OnlineNotice).\n"
                  + " Expected:\n" + _infoOnlineNotice + "\n"
                  + " Found:\n" + _existingOnlineNotice);
        }
        final HashMap<String, TableInfo.Column> _columnsInvisibleRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsInvisibleRecord.put("relativeUid", new TableInfo.Column("relativeUid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvisibleRecord.put("isInvisible2Me", new TableInfo.Column("isInvisible2Me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvisibleRecord.put("isInvisible2Him", new TableInfo.Column("isInvisible2Him", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvisibleRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvisibleRecord = new HashSet<TableInfo.Index>(1);
        // Unlike Session's index, this one is unique (true), matching CREATE UNIQUE INDEX above.
        _indicesInvisibleRecord.add(new TableInfo.Index("index_InvisibleRecord_relativeUid", true, Collections.singletonList("relativeUid"), Collections.singletonList("ASC")));
        final TableInfo _infoInvisibleRecord = new TableInfo("InvisibleRecord", _columnsInvisibleRecord, _foreignKeysInvisibleRecord, _indicesInvisibleRecord);
        final TableInfo _existingInvisibleRecord = TableInfo.read(db, "InvisibleRecord");
        if (!_infoInvisibleRecord.equals(_existingInvisibleRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "InvisibleRecord(com.dorvarex.velsanor.im.data.entity.InvisibleRecord).\n"
                  + " Expected:\n" + _infoInvisibleRecord + "\n"
                  + " Found:\n" + _existingInvisibleRecord);
        }
        // All five tables matched, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "23d51883b58782e164d67578089513b1", "23d51883b58782e164d67578089513b1");
    // The file name and context come from the builder's configuration; a null name makes
    // SupportSQLiteOpenHelper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so the SQLite implementation behind the helper is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the five tables whose writes notify observers of queries on them, such as LiveData, Flow
  // or PagingSource results. There are no FTS shadow tables or views to map.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Msg","Session","User","OnlineNotice","InvisibleRecord");
  }

  // Deletes every row of every table but keeps the schema, unlike dropAllTables.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key checks to commit, so Session and User rows can be deleted in any
      // order within this transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Msg`");
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `OnlineNotice`");
      _db.execSQL("DELETE FROM `InvisibleRecord`");
      // Without this call, endTransaction would roll back all five deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, closing the transaction before the cleanup below.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, giving back the space the deleted rows used.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converter classes it needs, so Room can check them against
  // converters supplied on the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MsgDao.class, MsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnlineNoticeDao.class, OnlineNoticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvisibleRecordDao.class, InvisibleRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so moving an older file to version 20 relies on
  // migrations given to the builder or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The unlocked read returns the cached DAO quickly; the re-check under
  // the lock makes sure that two threads racing on the first call still create only one
  // MsgDao_Impl.
  @Override
  public MsgDao msgDao() {
    if (_msgDao != null) {
      return _msgDao;
    } else {
      synchronized(this) {
        if(_msgDao == null) {
          _msgDao = new MsgDao_Impl(this);
        }
        return _msgDao;
      }
    }
  }

  // Same double-checked pattern as msgDao(): one SessionDao_Impl per database object.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Same pattern: one UserDao_Impl per database object, made on first call.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern: one OnlineNoticeDao_Impl per database object.
  @Override
  public OnlineNoticeDao onlineNoticeDao() {
    if (_onlineNoticeDao != null) {
      return _onlineNoticeDao;
    } else {
      synchronized(this) {
        if(_onlineNoticeDao == null) {
          _onlineNoticeDao = new OnlineNoticeDao_Impl(this);
        }
        return _onlineNoticeDao;
      }
    }
  }

  // Same pattern: one InvisibleRecordDao_Impl per database object.
  @Override
  public InvisibleRecordDao invisibleRecordDao() {
    if (_invisibleRecordDao != null) {
      return _invisibleRecordDao;
    } else {
      synchronized(this) {
        if(_invisibleRecordDao == null) {
          _invisibleRecordDao = new InvisibleRecordDao_Impl(this);
        }
        return _invisibleRecordDao;
      }
    }
  }

}
