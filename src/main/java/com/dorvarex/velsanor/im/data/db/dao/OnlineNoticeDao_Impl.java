/*
 * Persists OnlineNotice rows in SQLite through Room, sharing the one RoomDatabase passed to the
 * constructor. The constructor builds three statement adapters that bind a notice onto INSERT OR
 * REPLACE, DELETE and UPDATE statements. Each write method runs its adapter inside a transaction
 * of its own. Reads turn cursor rows back into notices, newest first by insertTime. The count of
 * notices with a given hasReaded value is exposed as a Flow that re-queries whenever the
 * OnlineNotice table changes. The notice user list lives in one text column, converted both ways
 * by MsgTypeConverts.
 */
package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts;
import com.dorvarex.velsanor.im.data.entity.OnlineNotice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class OnlineNoticeDao_Impl extends OnlineNoticeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OnlineNotice> __insertionAdapterOfOnlineNotice;

  private final EntityDeletionOrUpdateAdapter<OnlineNotice> __deletionAdapterOfOnlineNotice;

  private final EntityDeletionOrUpdateAdapter<OnlineNotice> __updateAdapterOfOnlineNotice;

  public OnlineNoticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineNotice = new EntityInsertionAdapter<OnlineNotice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a noticeId of 0 into NULL, so SQLite picks the key instead of storing
        // 0. With noticeId 0 a new row is added; with noticeId 7 any existing row 7 is replaced.
        return "INSERT OR REPLACE INTO `OnlineNotice` (`noticeId`,`insertTime`,`hasReaded`,`noticeUserList`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineNotice value) {
        stmt.bindLong(1, value.getNoticeId());
        stmt.bindLong(2, value.getInsertTime());
        stmt.bindLong(3, value.getHasReaded());
        // The user list is stored as one string. A null from the converter is bound as SQL NULL
        // rather than as text.
        final String _tmp = MsgTypeConverts.INSTANCE.fromOnlineNoticeUserList(value.getNoticeUserList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfOnlineNotice = new EntityDeletionOrUpdateAdapter<OnlineNotice>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by noticeId alone, so the other fields of the passed notice play no
        // part in the delete.
        return "DELETE FROM `OnlineNotice` WHERE `noticeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineNotice value) {
        stmt.bindLong(1, value.getNoticeId());
      }
    };
    this.__updateAdapterOfOnlineNotice = new EntityDeletionOrUpdateAdapter<OnlineNotice>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting update throw. Because the calling method then never marks
        // its transaction successful, the whole batch rolls back.
        return "UPDATE OR ABORT `OnlineNotice` SET `noticeId` = ?,`insertTime` = ?,`hasReaded` = ?,`noticeUserList` = ? WHERE `noticeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineNotice value) {
        stmt.bindLong(1, value.getNoticeId());
        stmt.bindLong(2, value.getInsertTime());
        stmt.bindLong(3, value.getHasReaded());
        final String _tmp = MsgTypeConverts.INSTANCE.fromOnlineNoticeUserList(value.getNoticeUserList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The WHERE key is the same noticeId bound first, so an update never moves a row to
        // another key. A notice whose id has no row changes nothing.
        stmt.bindLong(5, value.getNoticeId());
      }
    };
  }

  @Override
  public void insert(final OnlineNotice... onlineNoticeList) {
    // Beginning and ending the transaction around the adapter makes the batch all-or-nothing. If
    // any insert throws, endTransaction rolls back the earlier ones.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnlineNotice.insert(onlineNoticeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOnlineNoticeList(final List<OnlineNotice> onlineNoticeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. An empty list runs none but still commits
      // an empty transaction.
      __deletionAdapterOfOnlineNotice.handleMultiple(onlineNoticeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOnlineNoticeList(final List<OnlineNotice> onlineNoticeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOnlineNotice.handleMultiple(onlineNoticeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OnlineNotice> getOnlineNoticeList() {
    // There is no LIMIT, so every stored notice is loaded into memory on each call.
    final String _sql = "Select * from OnlineNotice ORDER BY insertTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHasReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReaded");
      final int _cursorIndexOfNoticeUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeUserList");
      final List<OnlineNotice> _result = new ArrayList<OnlineNotice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineNotice _item;
        _item = new OnlineNotice();
        final long _tmpNoticeId;
        _tmpNoticeId = _cursor.getLong(_cursorIndexOfNoticeId);
        _item.setNoticeId(_tmpNoticeId);
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.setInsertTime(_tmpInsertTime);
        final int _tmpHasReaded;
        _tmpHasReaded = _cursor.getInt(_cursorIndexOfHasReaded);
        _item.setHasReaded(_tmpHasReaded);
        final String _tmp;
        // A NULL column is passed to the converter as null, leaving the converter to decide what
        // user list that becomes.
        if (_cursor.isNull(_cursorIndexOfNoticeUserList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNoticeUserList);
        }
        _item.setNoticeUserList(MsgTypeConverts.INSTANCE.toOnlineNoticeUserList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> getUnreadNoticeCount(final int hasReaded) {
    final String _sql = "Select COUNT(*) from OnlineNotice WHERE hasReaded=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hasReaded);
    // Passing the table name makes Room re-run call() after each committed change to OnlineNotice,
    // emitting a fresh count.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OnlineNotice"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, so with two matching notices the Flow emits 2, and
          // with none it emits 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive a single call() because the Flow re-runs the query many times.
      // It is freed only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty, so no converter instance has to be supplied to the database for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
