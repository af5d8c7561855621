/*
 * Defines the Room database for IM messages, sessions, users, online notices and invisibility
 * records at schema version 20, and hands out one shared instance. getInstance builds it lazily
 * under double-checked locking on the companion. The file is named after the AuthModelHolder.uid
 * read at build time, so each account gets its own file. clearInstance drops the cached reference,
 * so the next getInstance builds against whatever uid is current then. The migrations chain every
 * single step from 9 up to 20, so Room can upgrade a file at any version from 9 onward by running
 * them in order.
 */
package com.dorvarex.velsanor.im.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.im.data.db.dao.InvisibleRecordDao
import com.dorvarex.velsanor.im.data.db.dao.MsgDao
import com.dorvarex.velsanor.im.data.db.dao.OnlineNoticeDao
import com.dorvarex.velsanor.im.data.db.dao.SessionDao
import com.dorvarex.velsanor.im.data.db.dao.UserDao
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

/**
 * Raising version needs a matching Migration registered in buildDatabase. After migrating, Room
 * checks that the tables match these entities, so the migration SQL has to produce exactly the
 * columns the entities declare.
 */
@Database(
    entities = [Msg::class, Session::class, User::class, OnlineNotice::class, InvisibleRecord::class],
    version = 20
)
/**
 * MsgTypeConverts applies to every entity and DAO in this database.
 */
@TypeConverters(
    MsgTypeConverts::class
)
abstract class IMDatabase : RoomDatabase() {

    /**
     * Room generates these accessors, and each DAO it returns works on this database instance.
     */
    abstract fun msgDao(): MsgDao
    abstract fun sessionDao(): SessionDao
    abstract fun userDao(): UserDao
    abstract fun onlineNoticeDao(): OnlineNoticeDao
    abstract fun invisibleRecordDao(): InvisibleRecordDao

    companion object {

        /**
         * Volatile, so a thread that reads INSTANCE outside the lock sees a fully published
         * instance.
         */
        @Volatile
        private var INSTANCE: IMDatabase? = null

        fun getInstance(): IMDatabase {
            // The first check avoids locking once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also { INSTANCE = it }
            }
        }


        /**
         * Only forgets the reference and does not close the database, so anyone still holding the
         * old instance keeps using it.
         */
        fun clearInstance() {
            INSTANCE = null
        }

        /**
         * Adds a Session flag and creates the OnlineNotice table.
         */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_9_10")
                // SQLite rejects adding a NOT NULL column without a non-null default, so
                // DEFAULT(0) is needed and also fills the column in existing rows.
                database.execSQL("ALTER TABLE Session ADD COLUMN  hasRecieveReply INTEGER NOT NULL DEFAULT(0)")
                // The table definition must match the OnlineNotice entity column for column, or
                // Room's schema check fails after migrating.
                database.execSQL(
                    "CREATE TABLE `OnlineNotice` (\n" +
                            "    `noticeId`    INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                            "    `insertTime`  INTEGER NOT NULL,\n" +
                            "    `noticeUserList`    TEXT,\n" +
                            "    `hasReaded` INTEGER NOT NULL\n" +
                            ")"
                )
            }
        }

        /**
         * The Msg columns added here are nullable with no default, so existing messages get NULL
         * in them, while the User columns get 0.
         */
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_10_11")
                database.execSQL("ALTER TABLE User ADD COLUMN  createTime INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE User ADD COLUMN  userStatus INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE User ADD COLUMN  age INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  dynamicInfoTitle TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  dynamicInfoContent TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  dynamicInfoTime INTEGER")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  dynamicInfoImageUrl TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  dynamicInfoDynamicId INTEGER")
            }
        }

        /**
         * Existing sessions start both counters at 0.
         */
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_11_12")
                database.execSQL("ALTER TABLE Session ADD COLUMN  sendMsgNum INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE Session ADD COLUMN  recieveMsgNum INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Text columns declared NOT NULL get DEFAULT '' so existing User rows hold an empty string
         * rather than failing the ALTER.
         */
        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_12_13")
                database.execSQL("ALTER TABLE Session ADD COLUMN  isTop INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE User ADD COLUMN  avatarFrame TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE User ADD COLUMN  chatBubble TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  sweetKissGiftName TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  sweetKissGiftUrl TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  sweetKissGiftNum INTEGER")
            }
        }

        /**
         * Mixes nullable Msg columns, which are NULL for old rows, with NOT NULL User text columns
         * that default to ''.
         */
        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_13_14")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  gameType INTEGER")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  gameResult TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  syetemMsgRichTextContent TEXT")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  isPlayedAnimation INTEGER")
                database.execSQL("ALTER TABLE User ADD COLUMN privilegeAvatar TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE User ADD COLUMN privilegeBubble TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE User ADD COLUMN recommendTagUrl TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * After this step every pre-existing message has uuid set to the same empty string.
         */
        val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_14_15")
                database.execSQL("ALTER TABLE Session ADD COLUMN isOfficial INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  uuid TEXT NOT NULL DEFAULT ''")
                // One row per relativeUid, holding visibility flags in both directions.
                database.execSQL(
                    "CREATE TABLE `InvisibleRecord` (\n" +
                            "    `relativeUid` INTEGER NOT NULL PRIMARY KEY,\n" +
                            "    `isInvisible2Me`  INTEGER NOT NULL,\n" +
                            "    `isInvisible2Him`    INTEGER NOT NULL\n" +
                            ")"
                )
                // The name follows Room's index_<table>_<column> pattern, which Room's schema
                // check compares against.
                database.execSQL("CREATE UNIQUE INDEX index_InvisibleRecord_relativeUid ON InvisibleRecord(relativeUid)")
            }
        }

        /**
         * Adds one nullable Msg column.
         */
        val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_15_16")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  inviteGift TEXT")
            }
        }

        /**
         * The two Session flags default to 0 for old rows, and the Msg column is nullable.
         */
        val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_16_17")
                database.execSQL("ALTER TABLE Session ADD COLUMN  isSpecialFate INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE Session ADD COLUMN  guardStatus INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  guardInviteInfo TEXT ")
            }
        }

        /**
         * Adds one Session flag, defaulting to 0.
         */
        val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_17_18")
                database.execSQL("ALTER TABLE Session ADD COLUMN  isSpecialFateLast INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Nullable Msg columns are added for video data, and User gets a status column defaulting
         * to 0.
         */
        val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_18_19")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  videoPaidToast TEXT ")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  needShowVideoPaidFlag INTEGER")
                database.execSQL("ALTER TABLE Msg ADD COLUMN  videoMsgRecordId INTEGER")
                database.execSQL("ALTER TABLE User ADD COLUMN  onlineStatus INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Existing sessions start with round and the per-round counter at 0.
         */
        val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                KLog.i("IMDatabase", "migrate database MIGRATION_19_20")
                database.execSQL("ALTER TABLE Session ADD COLUMN  round INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE Session ADD COLUMN  recieveMsgNumFromRound INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * For example, a uid of 12345 opens the file im12345.db. Changing accounts only switches
         * files after clearInstance, because the name is fixed at build time.
         */
        private fun buildDatabase(): IMDatabase {
            val uid = AuthModelHolder.uid
            val builder = Room.databaseBuilder(
                BasicConfig.getAppContext(),
                IMDatabase::class.java, "im$uid.db"
            )
            // Room runs only the migrations between the file's version and 20, so a file at
            // version 17 runs 17_18, 18_19 and 19_20. With no migration below 9 and no destructive
            // fallback, Room throws when it opens an older file.
            return builder
                .addMigrations(
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_17_18,
                    MIGRATION_18_19,
                    MIGRATION_19_20
                )
                .build()
        }
    }
}
