/*
 * Stores and reads Session rows through Room and attaches to each row its User, InvisibleRecord
 * and last Msg. Writes go through three statement adapters built once in the constructor, and each
 * write batch runs in its own transaction. Reads bind arguments into a pooled RoomSQLiteQuery and
 * then either map rows straight to Session or pass the cursor to __sessionWithUsersFromCursor.
 * That method collects keys, fills them through the three __fetchRelationship helpers, and
 * assembles results in cursor order. List methods return synchronously, while the PagingSource and
 * Flow methods re-query whenever the tables they observe change.
 */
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
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers;
import com.dorvarex.velsanor.im.data.entity.AppExtra;
import com.dorvarex.velsanor.im.data.entity.AudioInfo;
import com.dorvarex.velsanor.im.data.entity.ChatRecordInfo;
import com.dorvarex.velsanor.im.data.entity.DynamicImgInfo;
import com.dorvarex.velsanor.im.data.entity.DynamicInfo;
import com.dorvarex.velsanor.im.data.entity.FlippedInviteInfo;
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo;
import com.dorvarex.velsanor.im.data.entity.ImageInfo;
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord;
import com.dorvarex.velsanor.im.data.entity.Msg;
import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts;
import com.dorvarex.velsanor.im.data.entity.PhotoTextInfo;
import com.dorvarex.velsanor.im.data.entity.Session;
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
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the Session table. Session rows with their user, invisibility record and
 * last message (SessionWithUsers) are read with one query per related table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl extends SessionDao {
  // Shared by all adapters and queries. All transactions, cursors and table observers in this DAO
  // go through this one database, so every method sees the same connection rules.
  private final RoomDatabase __db;

  // Binds all 17 Session columns in the order of the INSERT column list. The placeholder order in
  // createQuery and the bind indexes must stay in step, or values land in the wrong columns.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  // Deletes by sessionUid alone. Every other field of the Session passed in is ignored, so a stale
  // copy of a session still deletes the stored row.
  private final EntityDeletionOrUpdateAdapter<Session> __deletionAdapterOfSession;

  // Binds 18 parameters: the 17 SET values, then sessionUid again for the WHERE clause that picks
  // the row.
  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  // Builds the three adapters once. Each one reuses a compiled statement from the text that its
  // createQuery returns, so the SQL strings below are the single source of truth for writes.
  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is removed and the new one
        // is written. Inserting a session that already exists therefore overwrites all 17 columns
        // instead of throwing.
        return "INSERT OR REPLACE INTO `Session` (`sessionUid`,`unReadNum`,`lastMsgId`,`updateTime`,`intimateValue`,`hasReply`,`hasRecieveReply`,`sendMsgNum`,`recieveMsgNum`,`round`,`recieveMsgNumFromRound`,`isFlipped`,`isTop`,`isOfficial`,`isSpecialFate`,`isSpecialFateLast`,`guardStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Index 1 is sessionUid, the same value the delete and update adapters use to find the
        // row.
        stmt.bindLong(1, value.getSessionUid());
        stmt.bindLong(2, value.getUnReadNum());
        stmt.bindLong(3, value.getLastMsgId());
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getIntimateValue());
        // hasReply is a Java boolean, stored as 1 or 0. hasRecieveReply, bound next, is already an
        // int and goes in unchanged.
        final int _tmp6;
        _tmp6 = value.getHasReply() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        stmt.bindLong(7, value.getHasRecieveReply());
        stmt.bindLong(8, value.getSendMsgNum());
        stmt.bindLong(9, value.getRecieveMsgNum());
        stmt.bindLong(10, value.getRound());
        stmt.bindLong(11, value.getRecieveMsgNumFromRound());
        // isFlipped is the second boolean column and is stored as 1 or 0. isTop, isOfficial and
        // isSpecialFate after it are ints passed through as they are.
        final int _tmp12;
        _tmp12 = value.isFlipped() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
        stmt.bindLong(13, value.isTop());
        stmt.bindLong(14, value.isOfficial());
        stmt.bindLong(15, value.isSpecialFate());
        // isSpecialFateLast is bound as a long, and the cursor converter reads it back with
        // getLong, so values wider than 32 bits survive the round trip.
        stmt.bindLong(16, value.isSpecialFateLast());
        stmt.bindLong(17, value.getGuardStatus());
      }
    };
    this.__deletionAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Session` WHERE `sessionUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getSessionUid());
      }
    };
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts this statement and throws. A Session
        // whose sessionUid matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `Session` SET `sessionUid` = ?,`unReadNum` = ?,`lastMsgId` = ?,`updateTime` = ?,`intimateValue` = ?,`hasReply` = ?,`hasRecieveReply` = ?,`sendMsgNum` = ?,`recieveMsgNum` = ?,`round` = ?,`recieveMsgNumFromRound` = ?,`isFlipped` = ?,`isTop` = ?,`isOfficial` = ?,`isSpecialFate` = ?,`isSpecialFateLast` = ?,`guardStatus` = ? WHERE `sessionUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Parameter 1 writes sessionUid back with the same value that parameter 18 selects by, so
        // this adapter can never move a row to a different key.
        stmt.bindLong(1, value.getSessionUid());
        stmt.bindLong(2, value.getUnReadNum());
        stmt.bindLong(3, value.getLastMsgId());
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getIntimateValue());
        final int _tmp6;
        // The boolean conversion here must match the insert adapter, so that one session updated
        // and one inserted store hasReply the same way.
        _tmp6 = value.getHasReply() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        stmt.bindLong(7, value.getHasRecieveReply());
        stmt.bindLong(8, value.getSendMsgNum());
        stmt.bindLong(9, value.getRecieveMsgNum());
        stmt.bindLong(10, value.getRound());
        stmt.bindLong(11, value.getRecieveMsgNumFromRound());
        final int _tmp12;
        _tmp12 = value.isFlipped() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
        stmt.bindLong(13, value.isTop());
        stmt.bindLong(14, value.isOfficial());
        stmt.bindLong(15, value.isSpecialFate());
        stmt.bindLong(16, value.isSpecialFateLast());
        stmt.bindLong(17, value.getGuardStatus());
        // Parameter 18 is the WHERE key. If it is left unbound, SQLite treats it as NULL and no
        // row would match.
        stmt.bindLong(18, value.getSessionUid());
      }
    };
  }

  @Override
  public void insert(final Session... sessions) {
    // This Room check throws if the blocking write is issued from a suspending-transaction context
    // that does not own the connection. It must come before beginTransaction.
    __db.assertNotSuspendingTransaction();
    // Writes every session in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch; for example, insert(a, b) with b
    // failing leaves a unwritten as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so that every beginTransaction is paired with an end. The batch commits
      // only if it was marked successful before this point.
      __db.endTransaction();
    }
  }

  @Override
  public void updateSession(final Session... sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per session and adds up the affected rows. The count
      // is dropped, so callers cannot tell whether any row matched.
      __updateAdapterOfSession.handleMultiple(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Session... sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each session deletes at most the rows sharing its sessionUid. Sessions not in the table
      // are skipped silently.
      __deletionAdapterOfSession.handleMultiple(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SessionWithUsers> fetchSessionWithUsers() {
    // Loads the whole table, newest updateTime first, together with its relations. Cost therefore
    // grows with the number of sessions, plus three IN queries per batch of keys.
    final String _sql = "Select * from Session ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    // The transaction keeps the Session read and the follow-up User, InvisibleRecord and Msg
    // queries on one consistent view of the data. Without it, a relation row could change between
    // the queries.
    __db.beginTransaction();
    try {
      // Relation reads pass true, which lets DBUtil hand back an in-memory copy of the cursor. The
      // mapper walks the cursor twice, once for keys and once for rows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Mapping finishes before setTransactionSuccessful, so an exception in any relation fetch
        // ends the transaction unmarked and propagates to the caller.
        final List<SessionWithUsers> _result = __sessionWithUsersFromCursor(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes first, then the statement goes back to Room's query pool. A released
        // statement must not be bound or run again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SessionWithUsers> getIntimateSessionList(final int intimateValue) {
    // intimateValue is an inclusive lower bound. Flipped sessions come first, then pinned ones,
    // then the newest: a non-flipped, pinned session updated at 900 sorts after a flipped,
    // unpinned one updated at 100.
    final String _sql = "SELECT * FROM Session WHERE intimateValue >= ? ORDER BY isFlipped DESC,isTop DESC, updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, intimateValue);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final List<SessionWithUsers> _result = __sessionWithUsersFromCursor(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getIntimateSessionListCount(final int intimateValue) {
    // Counts the rows that getIntimateSessionList would return for the same bound, without loading
    // them.
    final String _sql = "SELECT COUNT(*) FROM Session WHERE intimateValue >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, intimateValue);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passes false because there is no relation mapping and the cursor is read once.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // COUNT(*) always yields one row. The else branch only guards against an empty cursor and
        // reports 0.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, SessionWithUsers> getSessionPagerList(final int unReadNum) {
    // unReadNum > ? is strict: passing 0 keeps only sessions with unread messages, and passing -1
    // keeps every row whose count is 0 or more. Official sessions lead, then flipped, special-fate
    // and pinned ones, with ties broken by newest updateTime.
    final String _sql = "SELECT * FROM Session WHERE unReadNum > ? ORDER BY isOfficial DESC, isFlipped DESC, isSpecialFate DESC, isTop DESC, updateTime DESC";
    // This one statement object is shared by every data source the factory below creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, unReadNum);
    // The DataSource.Factory is turned into a PagingSource through
    // asPagingSourceFactory().invoke(). Each LimitOffsetDataSource pages by wrapping the query
    // with LIMIT and OFFSET.
    return new DataSource.Factory<Integer, SessionWithUsers>() {
      @Override
      public LimitOffsetDataSource<SessionWithUsers> create() {
        // Runs each page load in a transaction (true) and defers registration of its table
        // observer (false). It invalidates when any of the four named tables changes, so editing a
        // User or Msg also refreshes the list.
        return new LimitOffsetDataSource<SessionWithUsers>(__db, _statement, true, false, "User","InvisibleRecord","Msg","Session") {
          @Override
          protected List<SessionWithUsers> convertRows(Cursor cursor) {
            // convertRows gets only one page's cursor, so the relation queries run per page and
            // are keyed by that page's sessions alone.
            return __sessionWithUsersFromCursor(cursor);
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public List<SessionWithUsers> getSessionListByHasReply(final int hasReply, final long lastUpdateTime) {
    // hasReply arrives as an int although the adapters write it from a boolean, so callers pass 1
    // or 0. updateTime > ? is strict, so a session stamped exactly at lastUpdateTime is left out.
    final String _sql = "SELECT * FROM Session WHERE hasReply =? and updateTime >? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, hasReply);
    _statement.bindLong(2, lastUpdateTime);
    __db.assertNotSuspendingTransaction();
    // Relation read with true, handed straight to the mapper, whose result is returned while the
    // finally block closes the cursor and releases the statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      return __sessionWithUsersFromCursor(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, SessionWithUsers> getSessionPagerListByRecieveReply(final int hasRecieveReply, final int unReadNum) {
    // Both conditions must hold. Unlike getSessionPagerList, isSpecialFate ranks above isFlipped
    // here, so a special-fate session precedes a flipped one when both are non-official.
    final String _sql = "SELECT * FROM Session WHERE hasRecieveReply=? AND unReadNum > ? ORDER BY isOfficial DESC, isSpecialFate DESC, isFlipped DESC, isTop DESC, updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, hasRecieveReply);
    _statement.bindLong(2, unReadNum);
    return new DataSource.Factory<Integer, SessionWithUsers>() {
      @Override
      public LimitOffsetDataSource<SessionWithUsers> create() {
        // Observes the same four tables as the other pagers, so any relation change invalidates
        // the current PagingSource.
        return new LimitOffsetDataSource<SessionWithUsers>(__db, _statement, true, false, "User","InvisibleRecord","Msg","Session") {
          @Override
          protected List<SessionWithUsers> convertRows(Cursor cursor) {
            return __sessionWithUsersFromCursor(cursor);
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, SessionWithUsers> getIntimateSessionPagerList(final int intimateValue) {
    // Same filter as getIntimateSessionList, with isSpecialFate added between the flipped and
    // pinned keys. A special-fate, unpinned session therefore beats a pinned one when neither is
    // flipped.
    final String _sql = "SELECT * FROM Session WHERE intimateValue >= ? ORDER BY isFlipped DESC, isSpecialFate DESC, isTop DESC, updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, intimateValue);
    return new DataSource.Factory<Integer, SessionWithUsers>() {
      @Override
      public LimitOffsetDataSource<SessionWithUsers> create() {
        return new LimitOffsetDataSource<SessionWithUsers>(__db, _statement, true, false, "User","InvisibleRecord","Msg","Session") {
          @Override
          protected List<SessionWithUsers> convertRows(Cursor cursor) {
            return __sessionWithUsersFromCursor(cursor);
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, SessionWithUsers> getIntimateSessionPagerListOrderByIntimate(final int intimateValue) {
    // After the flag keys, ties break on intimateValue, highest first, instead of time. For
    // example, two unflagged sessions with 30 and 80 sort 80 then 30, whatever their updateTime.
    final String _sql = "SELECT * FROM Session WHERE intimateValue >= ? ORDER BY isFlipped DESC, isSpecialFate DESC, isTop DESC, intimateValue DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, intimateValue);
    return new DataSource.Factory<Integer, SessionWithUsers>() {
      @Override
      public LimitOffsetDataSource<SessionWithUsers> create() {
        return new LimitOffsetDataSource<SessionWithUsers>(__db, _statement, true, false, "User","InvisibleRecord","Msg","Session") {
          @Override
          protected List<SessionWithUsers> convertRows(Cursor cursor) {
            return __sessionWithUsersFromCursor(cursor);
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public List<Session> getSessionListByRecieveReply(final int hasRecieveReply) {
    // Returns plain Session rows with no relation queries. The cursor is read once and no
    // transaction is opened.
    final String _sql = "SELECT * FROM Session WHERE hasRecieveReply =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, hasRecieveReply);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, and the loop converts each row in cursor order.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Session getSessionByUid(final long uid) {
    // Looks up a single session by its key without relations.
    final String _sql = "SELECT * FROM Session WHERE sessionUid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false on an empty cursor, so a missing session returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByUids(final Long[] uids) {
    // The IN list gets one placeholder per array element, so the SQL text depends on the array
    // length; for example, three uids give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Session WHERE sessionUid in (");
    final int _inputSize = uids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : uids) {
      // A null element binds SQL NULL. Since sessionUid IN (NULL) matches nothing, null entries
      // drop out without error.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // IN is a membership test, so a uid repeated in the array still yields its row once. With no
    // ORDER BY, rows do not follow the array order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<SessionWithUsers> getSessionFlowByUid(final long uid) {
    final String _sql = "SELECT * FROM Session WHERE sessionUid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    // Passing true runs the callable inside a transaction. Room re-runs it whenever any of the
    // four tables changes and emits the fresh result each time.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"User","InvisibleRecord","Msg","Session"}, new Callable<SessionWithUsers>() {
      @Override
      public SessionWithUsers call() throws Exception {
        // The callable opens its own transaction so that the Session row and its relations are
        // read together on each re-run.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<SessionWithUsers> _rows = __sessionWithUsersFromCursor(_cursor);
            // Only the first mapped row is used. If no session has this uid, the flow emits null,
            // so collectors must accept null values.
            final SessionWithUsers _result = _rows.isEmpty() ? null : _rows.get(0);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor closes per run. The bound statement stays alive for the next
            // re-query.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released in finalize, once the callable is collected, because it has to
        // outlive every re-run of the flow.
        _statement.release();
      }
    });
  }

  @Override
  public List<SessionWithUsers> batchGetSessionByUids(final Long[] uids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Session WHERE sessionUid in (");
    final int _inputSize = uids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : uids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Relation read with true. The result follows database row order, not the order of the uids
    // array.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      return __sessionWithUsersFromCursor(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> getSessionUnreadCountData() {
    // SUM over no rows is NULL, not 0, so this flow emits null when the table is empty, and a null
    // emission means there are no sessions.
    final String _sql = "SELECT SUM(unReadNum) FROM Session";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Passes false because one aggregate needs no transaction. Only changes to Session re-trigger
    // it; User and Msg changes do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Session"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // isNull is checked before getInt so that a NULL sum stays null instead of reading as
            // 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // The total is read as a 32-bit int.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getIntimateSessionUnreadCountData(final int intimateValue) {
    // Same null handling as getSessionUnreadCountData, limited to rows at or above the bound. For
    // example, rows with (intimateValue, unReadNum) of (5,2), (10,3) and (20,4) and a bound of 10
    // give 7.
    final String _sql = "SELECT SUM(unReadNum) FROM Session WHERE intimateValue >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, intimateValue);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Session"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Session> getTimeoutSessions(final long deadLineTime) {
    // Selects sessions with no sent messages, intimateValue 0 or below, not official, and
    // updateTime strictly before the deadline. With deadLineTime 1000, a row updated at 999 with
    // sendMsgNum 0 and intimateValue -1 is chosen, but one updated at 1000 is not.
    final String _sql = "SELECT * FROM Session WHERE sendMsgNum = 0 and intimateValue <= 0 and updateTime <? and isOfficial = 0 ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, deadLineTime);
    __db.assertNotSuspendingTransaction();
    // Wrapped in a transaction although it reads only Session. The list is complete before the
    // transaction is marked successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SessionWithUsers> getUnreadSessionListWithUsers(final long lastUpdateTime, final int limitNum) {
    // Because isOfficial = 0 is in the filter, the leading isOfficial DESC key is constant, so
    // order falls to isFlipped, isTop, then updateTime. LIMIT is bound: limitNum 20 returns at
    // most 20 sessions, and a negative value removes the cap in SQLite.
    final String _sql = "SELECT * FROM Session WHERE unReadNum >0 and updateTime >? and isOfficial = 0 ORDER BY isOfficial DESC, isFlipped DESC, isTop DESC, updateTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, lastUpdateTime);
    // Parameter 2 is the LIMIT value; parameter 1 is the strict lower bound on updateTime.
    _statement.bindLong(2, limitNum);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The mapper adds relations only for the rows kept by LIMIT, so a small limit keeps the IN
        // queries small.
        final List<SessionWithUsers> _result = __sessionWithUsersFromCursor(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Session> getUnreadSessionList() {
    // Returns every session with at least one unread message, official ones included, in no
    // specified order.
    final String _sql = "SELECT * FROM Session WHERE unReadNum >0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getUnreadUserSessionList() {
    // Same as getUnreadSessionList, but official sessions are left out.
    final String _sql = "SELECT * FROM Session WHERE unReadNum >0 and isOfficial = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getFlippedSessionList(final boolean isFlipped) {
    final String _sql = "SELECT * FROM Session WHERE isFlipped =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The boolean becomes 1 or 0 to match how both adapters store isFlipped. Any other stored
    // value would match neither true nor false here.
    final int _tmp1 = isFlipped ? 1 : 0;
    _statement.bindLong(1, _tmp1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter classes are declared for this DAO, so the list is empty. The mapping code
    // calls MsgTypeConverts directly instead.
    return Collections.emptyList();
  }

  // Builds one Session from the cursor's current row without moving the cursor. Columns are found
  // by name with getColumnIndex, which yields -1 when a column is absent, so this converter
  // accepts partial projections as well as SELECT *.
  private Session __entityCursorConverter_comDorvarexVelsanorImDataEntitySession(Cursor cursor) {
    final int _cursorIndexOfSessionUid = CursorUtil.getColumnIndex(cursor, "sessionUid");
    final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndex(cursor, "unReadNum");
    final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndex(cursor, "lastMsgId");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "updateTime");
    final int _cursorIndexOfIntimateValue = CursorUtil.getColumnIndex(cursor, "intimateValue");
    final int _cursorIndexOfHasReply = CursorUtil.getColumnIndex(cursor, "hasReply");
    final int _cursorIndexOfHasRecieveReply = CursorUtil.getColumnIndex(cursor, "hasRecieveReply");
    final int _cursorIndexOfSendMsgNum = CursorUtil.getColumnIndex(cursor, "sendMsgNum");
    final int _cursorIndexOfRecieveMsgNum = CursorUtil.getColumnIndex(cursor, "recieveMsgNum");
    final int _cursorIndexOfRound = CursorUtil.getColumnIndex(cursor, "round");
    final int _cursorIndexOfRecieveMsgNumFromRound = CursorUtil.getColumnIndex(cursor, "recieveMsgNumFromRound");
    final int _cursorIndexOfIsFlipped = CursorUtil.getColumnIndex(cursor, "isFlipped");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(cursor, "isTop");
    final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndex(cursor, "isOfficial");
    final int _cursorIndexOfIsSpecialFate = CursorUtil.getColumnIndex(cursor, "isSpecialFate");
    final int _cursorIndexOfIsSpecialFateLast = CursorUtil.getColumnIndex(cursor, "isSpecialFateLast");
    final int _cursorIndexOfGuardStatus = CursorUtil.getColumnIndex(cursor, "guardStatus");
    // A missing column falls back to a default instead of throwing: 0, 0L or false for most
    // fields.
    final long _tmpSessionUid = _cursorIndexOfSessionUid == -1 ? 0L : cursor.getLong(_cursorIndexOfSessionUid);
    final int _tmpUnReadNum = _cursorIndexOfUnReadNum == -1 ? 0 : cursor.getInt(_cursorIndexOfUnReadNum);
    final long _tmpLastMsgId = _cursorIndexOfLastMsgId == -1 ? 0L : cursor.getLong(_cursorIndexOfLastMsgId);
    final long _tmpUpdateTime = _cursorIndexOfUpdateTime == -1 ? 0L : cursor.getLong(_cursorIndexOfUpdateTime);
    // intimateValue alone defaults to -1, not 0, when its column is absent. A projection without
    // it yields -1 here, whereas a missing unReadNum yields 0.
    final int _tmpIntimateValue = _cursorIndexOfIntimateValue == -1 ? -1 : cursor.getInt(_cursorIndexOfIntimateValue);
    // Boolean columns are read as ints and any non-zero value counts as true; a stored 2 maps to
    // true.
    final boolean _tmpHasReply = _cursorIndexOfHasReply == -1 ? false : cursor.getInt(_cursorIndexOfHasReply) != 0;
    final int _tmpHasRecieveReply = _cursorIndexOfHasRecieveReply == -1 ? 0 : cursor.getInt(_cursorIndexOfHasRecieveReply);
    final int _tmpSendMsgNum = _cursorIndexOfSendMsgNum == -1 ? 0 : cursor.getInt(_cursorIndexOfSendMsgNum);
    final int _tmpRecieveMsgNum = _cursorIndexOfRecieveMsgNum == -1 ? 0 : cursor.getInt(_cursorIndexOfRecieveMsgNum);
    final int _tmpRound = _cursorIndexOfRound == -1 ? 0 : cursor.getInt(_cursorIndexOfRound);
    final int _tmpRecieveMsgNumFromRound = _cursorIndexOfRecieveMsgNumFromRound == -1 ? 0 : cursor.getInt(_cursorIndexOfRecieveMsgNumFromRound);
    final boolean _tmpIsFlipped = _cursorIndexOfIsFlipped == -1 ? false : cursor.getInt(_cursorIndexOfIsFlipped) != 0;
    final int _tmpIsTop = _cursorIndexOfIsTop == -1 ? 0 : cursor.getInt(_cursorIndexOfIsTop);
    final int _tmpIsOfficial = _cursorIndexOfIsOfficial == -1 ? 0 : cursor.getInt(_cursorIndexOfIsOfficial);
    final int _tmpIsSpecialFate = _cursorIndexOfIsSpecialFate == -1 ? 0 : cursor.getInt(_cursorIndexOfIsSpecialFate);
    // Read with getLong to match how the adapters bind isSpecialFateLast.
    final long _tmpIsSpecialFateLast = _cursorIndexOfIsSpecialFateLast == -1 ? 0L : cursor.getLong(_cursorIndexOfIsSpecialFateLast);
    final int _tmpGuardStatus = _cursorIndexOfGuardStatus == -1 ? 0 : cursor.getInt(_cursorIndexOfGuardStatus);
    // Arguments follow the Session constructor, in the same 17-column order the adapters bind.
    return new Session(_tmpSessionUid, _tmpUnReadNum, _tmpLastMsgId, _tmpUpdateTime, _tmpIntimateValue, _tmpHasReply, _tmpHasRecieveReply, _tmpSendMsgNum, _tmpRecieveMsgNum, _tmpRound, _tmpRecieveMsgNumFromRound, _tmpIsFlipped, _tmpIsTop, _tmpIsOfficial, _tmpIsSpecialFate, _tmpIsSpecialFateLast, _tmpGuardStatus);
  }

  /**
   * Maps every row of a Session cursor with its related User, InvisibleRecord and last Msg; each
   * related table is read once for all rows.
   */
  private List<SessionWithUsers> __sessionWithUsersFromCursor(final Cursor _cursor) {
    // Uses OrThrow because the relation keys are required: a projection without sessionUid or
    // lastMsgId throws here instead of mapping every relation to defaults.
    final int _cursorIndexOfSessionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUid");
    final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
    // Each LongSparseArray maps a key to its related entity. Keys go in first with null values as
    // placeholders, and a key stays null if no matching row exists.
    final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
    final LongSparseArray<InvisibleRecord> _collectionInvisibleRecord = new LongSparseArray<InvisibleRecord>();
    final LongSparseArray<Msg> _collectionLastMsg = new LongSparseArray<Msg>();
    // The first pass only gathers keys. Duplicate keys collapse, so two sessions sharing lastMsgId
    // 0 add one key that is fetched once.
    while (_cursor.moveToNext()) {
      // User and InvisibleRecord are both keyed by sessionUid, which the fetches match against
      // User.uid and InvisibleRecord.relativeUid. Message lookup uses lastMsgId against Msg.msgId.
      _collectionUser.put(_cursor.getLong(_cursorIndexOfSessionUid), null);
      _collectionInvisibleRecord.put(_cursor.getLong(_cursorIndexOfSessionUid), null);
      _collectionLastMsg.put(_cursor.getLong(_cursorIndexOfLastMsgId), null);
    }
    // Rewinds before the second pass. Without this, the next moveToNext returns false and the
    // result list would be empty.
    _cursor.moveToPosition(-1);
    // The three fetches fill the maps in place and must all finish before the second pass reads
    // from them.
    __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_collectionUser);
    __fetchRelationshipInvisibleRecordAscomDorvarexVelsanorImDataEntityInvisibleRecord(_collectionInvisibleRecord);
    __fetchRelationshipMsgAscomDorvarexVelsanorImDataEntityMsg(_collectionLastMsg);
    final List<SessionWithUsers> _result = new ArrayList<SessionWithUsers>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Session _tmpSession = __entityCursorConverter_comDorvarexVelsanorImDataEntitySession(_cursor);
      // Lookups return null for keys whose fetch found no row, so SessionWithUsers can hold a null
      // user, record or last message.
      final User _tmpUser = _collectionUser.get(_cursor.getLong(_cursorIndexOfSessionUid));
      final InvisibleRecord _tmpInvisibleRecord = _collectionInvisibleRecord.get(_cursor.getLong(_cursorIndexOfSessionUid));
      final Msg _tmpLastMsg = _collectionLastMsg.get(_cursor.getLong(_cursorIndexOfLastMsgId));
      // Results are added in cursor order, which keeps the calling query's ORDER BY.
      _result.add(new SessionWithUsers(_tmpSession, _tmpUser, _tmpInvisibleRecord, _tmpLastMsg));
    }
    return _result;
  }

  // Replaces each null value in _map with the User whose uid equals the key, using one IN query
  // per batch of keys.
  private void __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(
      final LongSparseArray<User> _map) {
    // An empty map runs no query, so an IN list with no placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement, so larger key sets are split into batches of
    // RoomDatabase.MAX_BIND_PARAMETER_CNT and fetched by calling this method again. With a cap of
    // 999, 2,000 keys run as batches of 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Walking _map by index stays valid because putAll only overwrites keys that are already
      // present, so the size and key positions never change during the loop.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_tmpInnerMap);
          // Copies the batch's fetched Users, or the nulls left for unmatched keys, back into the
          // full map before a fresh batch starts.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. It is skipped when the key count is an exact multiple of
      // the cap.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects named columns, so each index lookup below relies on these names being present in the
    // query.
    _stringBuilder.append("SELECT `uid`,`nickname`,`gender`,`avatarUrl`,`userType`,`medals`,`vipLevelInfo`,`identificationStatus`,`createTime`,`userStatus`,`age`,`avatarFrame`,`chatBubble`,`privilegeAvatar`,`privilegeBubble`,`recommendTagUrl`,`onlineStatus` FROM `User` WHERE `uid` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every parameter is a key; the query takes no other arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // A plain cursor is enough because it is walked only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      // If the result has no uid column, nothing can be matched, so every key keeps its null
      // value.
      if (_cursorIndexOfUid == -1) {
        return;
      }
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
        // Rows whose uid is not among the keys are skipped. A matching row replaces the null
        // placeholder with a filled User.
        if (_map.containsKey(_key)) {
          final User _item_1 = new User();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid_1);
          _item_1.setUid(_tmpUid);
          final String _tmpNickname;
          // Nullable text columns are checked with isNull so that NULL stays null instead of
          // becoming a string.
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          _item_1.setNickname(_tmpNickname);
          final int _tmpGender;
          // Numeric columns are read directly with no null check, so a NULL stored there reads as
          // 0.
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
          // medals is stored as text and decoded by MsgTypeConverts.toMedalList. NULL text is
          // passed to the converter as null.
          _item_1.setMedals(MsgTypeConverts.INSTANCE.toMedalList(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVipLevelInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVipLevelInfo);
          }
          // vipLevelInfo is also kept as text and decoded by MsgTypeConverts.toVipLevelInfo, with
          // the same null pass-through.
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
          // Stores the User under its key, so later lookups by sessionUid find it.
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same batching and placeholder scheme as the User fetch, keyed by relativeUid, and
  // reads only three columns.
  private void __fetchRelationshipInvisibleRecordAscomDorvarexVelsanorImDataEntityInvisibleRecord(final LongSparseArray<InvisibleRecord> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<InvisibleRecord> _tmpInnerMap = new LongSparseArray<InvisibleRecord>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipInvisibleRecordAscomDorvarexVelsanorImDataEntityInvisibleRecord(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<InvisibleRecord>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipInvisibleRecordAscomDorvarexVelsanorImDataEntityInvisibleRecord(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `relativeUid`,`isInvisible2Me`,`isInvisible2Him` FROM `InvisibleRecord` WHERE `relativeUid` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "relativeUid");
      // If the key column is missing, every record stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRelativeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeUid");
      final int _cursorIndexOfIsInvisible2Me = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Me");
      final int _cursorIndexOfIsInvisible2Him = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Him");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          // Both visibility flags are read as ints and passed to the constructor together with
          // relativeUid.
          final InvisibleRecord _item_1 = new InvisibleRecord(_cursor.getLong(_cursorIndexOfRelativeUid), _cursor.getInt(_cursorIndexOfIsInvisible2Me), _cursor.getInt(_cursorIndexOfIsInvisible2Him));
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed.
      _stmt.release();
    }
  }

  // Uses the same batching scheme, keyed by msgId, and selects every Msg column. Each matching row
  // becomes a Msg carrying the optional info groups that its columns describe.
  private void __fetchRelationshipMsgAscomDorvarexVelsanorImDataEntityMsg(final LongSparseArray<Msg> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Msg> _tmpInnerMap = new LongSparseArray<Msg>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMsgAscomDorvarexVelsanorImDataEntityMsg(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Msg>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMsgAscomDorvarexVelsanorImDataEntityMsg(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * means the indexes below are found by name, so the column order in the table does
    // not matter. Every named column must exist, or getColumnIndexOrThrow throws.
    _stringBuilder.append("SELECT * FROM `Msg` WHERE `msgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Same column as the msgId index below. It serves as the map key and as a presence check
      // before any other index is resolved.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      final int _cursorIndexOfReceiveUid = CursorUtil.getColumnIndexOrThrow(_cursor, "recieveUid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfAudioHasPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "audioHasPlay");
      final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginUrl");
      final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumbUrl");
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
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose msgId is one of the requested keys are mapped.
        if (_map.containsKey(_tmpKey)) {
          // recieveUid is read first because Msg is constructed from it. Every other field is set
          // afterwards through setters.
          long _tmpReceiveUid = _cursor.getLong(_cursorIndexOfReceiveUid);
          AudioInfo _tmpAudioInfo;
          // Each info group is null only when all of its columns are NULL. If any one is set, the
          // object is built and its NULL numeric columns read as 0 or false; for example, audioUrl
          // set with audioDuration NULL gives an AudioInfo with duration 0.
          if (_cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioDuration) && _cursor.isNull(_cursorIndexOfAudioHasPlay)) {
              _tmpAudioInfo = null;
          } else {
              _tmpAudioInfo = new AudioInfo(_cursor.isNull(_cursorIndexOfAudioUrl) ? null : _cursor.getString(_cursorIndexOfAudioUrl), _cursor.getInt(_cursorIndexOfAudioDuration), _cursor.getInt(_cursorIndexOfAudioHasPlay) != 0);
          }
          ImageInfo _tmpImageInfo;
          // ImageInfo is built empty and then filled by setters. A row with only imageWidth 300
          // set yields null URLs, width 300 and height 0.
          if (_cursor.isNull(_cursorIndexOfImageOriginUrl) && _cursor.isNull(_cursorIndexOfImageThumbUrl) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight)) {
              _tmpImageInfo = null;
          } else {
              _tmpImageInfo = new ImageInfo();
              _tmpImageInfo.setOriginUrl(_cursor.isNull(_cursorIndexOfImageOriginUrl) ? null : _cursor.getString(_cursorIndexOfImageOriginUrl));
              _tmpImageInfo.setThumbUrl(_cursor.isNull(_cursorIndexOfImageThumbUrl) ? null : _cursor.getString(_cursorIndexOfImageThumbUrl));
              _tmpImageInfo.setWidth(_cursor.getInt(_cursorIndexOfImageWidth));
              _tmpImageInfo.setHeight(_cursor.getInt(_cursorIndexOfImageHeight));
          }
          VideoInfo _tmpVideoInfo;
          // The video group spans five columns. The URLs keep NULL as null, while cover width and
          // height read as 0 when NULL.
          if (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoCoverUrl) && _cursor.isNull(_cursorIndexOfVideoCoverThumbUrl) && _cursor.isNull(_cursorIndexOfVideoCoverWidth) && _cursor.isNull(_cursorIndexOfVideoCoverHeight)) {
              _tmpVideoInfo = null;
          } else {
              _tmpVideoInfo = new VideoInfo(_cursor.isNull(_cursorIndexOfVideoUrl) ? null : _cursor.getString(_cursorIndexOfVideoUrl), _cursor.isNull(_cursorIndexOfVideoCoverUrl) ? null : _cursor.getString(_cursorIndexOfVideoCoverUrl), _cursor.isNull(_cursorIndexOfVideoCoverThumbUrl) ? null : _cursor.getString(_cursorIndexOfVideoCoverThumbUrl), _cursor.getInt(_cursorIndexOfVideoCoverWidth), _cursor.getInt(_cursorIndexOfVideoCoverHeight));
          }
          TextInfo _tmpTextInfo = null;
          // TextInfo depends on textContent alone: any non-NULL value builds one, and NULL leaves
          // the text info absent.
          if (!_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextInfo = new TextInfo(_cursor.isNull(_cursorIndexOfTextContent) ? null : _cursor.getString(_cursorIndexOfTextContent));
          }
          ChatRecordInfo _tmpChatRecordInfo = null;
          // The chat record likewise depends on one text column and is wrapped in ChatRecordInfo
          // only when present.
          if (!_cursor.isNull(_cursorIndexOfChatRecord)) {
              _tmpChatRecordInfo = new ChatRecordInfo(_cursor.isNull(_cursorIndexOfChatRecord) ? null : _cursor.getString(_cursorIndexOfChatRecord));
          }
          DynamicImgInfo _tmpDynamicImgInfo;
          // Either the icon or the SVGA URL column is enough to build DynamicImgInfo; the other
          // stays null.
          if (_cursor.isNull(_cursorIndexOfDynamicIcon) && _cursor.isNull(_cursorIndexOfDynamicSvgaUrl)) {
              _tmpDynamicImgInfo = null;
          } else {
              _tmpDynamicImgInfo = new DynamicImgInfo(_cursor.isNull(_cursorIndexOfDynamicIcon) ? null : _cursor.getString(_cursorIndexOfDynamicIcon), _cursor.isNull(_cursorIndexOfDynamicSvgaUrl) ? null : _cursor.getString(_cursorIndexOfDynamicSvgaUrl));
          }
          FlippedInviteInfo _tmpFlippedInviteInfo;
          // The flipped-invite group is built empty and filled by setters. Any of its five text
          // columns being non-NULL creates it.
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
          // IncomeInfo rests on incomeAwardNum alone: a stored 0 still builds one, but NULL does
          // not.
          if (!_cursor.isNull(_cursorIndexOfIncomeAwardNum)) {
              _tmpIncomeInfo = new IncomeInfo(_cursor.getInt(_cursorIndexOfIncomeAwardNum));
          }
          IMGiftInfo _tmpIMGiftInfo;
          // The gift group spans 13 columns, and any non-NULL one builds an IMGiftInfo. autoAward
          // and giftAutoBuy become booleans by a non-zero test, and price is read as long.
          if (_cursor.isNull(_cursorIndexOfPropsId) && _cursor.isNull(_cursorIndexOfSrcGiftId) && _cursor.isNull(_cursorIndexOfGiftIcon) && _cursor.isNull(_cursorIndexOfGiftName) && _cursor.isNull(_cursorIndexOfRecordTimestamp) && _cursor.isNull(_cursorIndexOfGiftRecordId) && _cursor.isNull(_cursorIndexOfGiftExpireTime) && _cursor.isNull(_cursorIndexOfAwardNum) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfGiftType) && _cursor.isNull(_cursorIndexOfAutoAward) && _cursor.isNull(_cursorIndexOfGiftAutoBuy) && _cursor.isNull(_cursorIndexOfGiftStatus)) {
              _tmpIMGiftInfo = null;
          } else {
              _tmpIMGiftInfo = new IMGiftInfo(_cursor.getInt(_cursorIndexOfPropsId), _cursor.getInt(_cursorIndexOfSrcGiftId), _cursor.isNull(_cursorIndexOfGiftIcon) ? null : _cursor.getString(_cursorIndexOfGiftIcon), _cursor.isNull(_cursorIndexOfGiftName) ? null : _cursor.getString(_cursorIndexOfGiftName), _cursor.getLong(_cursorIndexOfRecordTimestamp), _cursor.getLong(_cursorIndexOfGiftRecordId), _cursor.getLong(_cursorIndexOfGiftExpireTime), _cursor.getInt(_cursorIndexOfAwardNum), _cursor.getLong(_cursorIndexOfPrice), _cursor.getInt(_cursorIndexOfGiftType), _cursor.getInt(_cursorIndexOfAutoAward) != 0, _cursor.getInt(_cursorIndexOfGiftAutoBuy) != 0, _cursor.getInt(_cursorIndexOfGiftStatus));
          }
          PhotoTextInfo _tmpPhotoTextInfo;
          // photoTextId is read as long; the four text columns keep NULL as null.
          if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoPicUrl) && _cursor.isNull(_cursorIndexOfPhotoDesc) && _cursor.isNull(_cursorIndexOfPhotoJumpUrl) && _cursor.isNull(_cursorIndexOfPhotoTextId)) {
              _tmpPhotoTextInfo = null;
          } else {
              _tmpPhotoTextInfo = new PhotoTextInfo(_cursor.isNull(_cursorIndexOfPhotoTitle) ? null : _cursor.getString(_cursorIndexOfPhotoTitle), _cursor.isNull(_cursorIndexOfPhotoPicUrl) ? null : _cursor.getString(_cursorIndexOfPhotoPicUrl), _cursor.isNull(_cursorIndexOfPhotoDesc) ? null : _cursor.getString(_cursorIndexOfPhotoDesc), _cursor.isNull(_cursorIndexOfPhotoJumpUrl) ? null : _cursor.getString(_cursorIndexOfPhotoJumpUrl), _cursor.getLong(_cursorIndexOfPhotoTextId));
          }
          RichTextInfo _tmpRichTextInfo;
          // richTextId is read as long. Toast and tips text stay null when NULL.
          if (_cursor.isNull(_cursorIndexOfRichTextToast) && _cursor.isNull(_cursorIndexOfRichTextTips) && _cursor.isNull(_cursorIndexOfRichTextId)) {
              _tmpRichTextInfo = null;
          } else {
              _tmpRichTextInfo = new RichTextInfo(_cursor.isNull(_cursorIndexOfRichTextToast) ? null : _cursor.getString(_cursorIndexOfRichTextToast), _cursor.isNull(_cursorIndexOfRichTextTips) ? null : _cursor.getString(_cursorIndexOfRichTextTips), _cursor.getLong(_cursorIndexOfRichTextId));
          }
          VideoChatInfo _tmpVideoChatInfo;
          // conclusionTypeType and mediaChatType are read as ints, and only videoChatText is
          // nullable.
          if (_cursor.isNull(_cursorIndexOfConclusionTypeType) && _cursor.isNull(_cursorIndexOfVideoChatText) && _cursor.isNull(_cursorIndexOfMediaChatType)) {
              _tmpVideoChatInfo = null;
          } else {
              _tmpVideoChatInfo = new VideoChatInfo(_cursor.getInt(_cursorIndexOfConclusionTypeType), _cursor.isNull(_cursorIndexOfVideoChatText) ? null : _cursor.getString(_cursorIndexOfVideoChatText), _cursor.getInt(_cursorIndexOfMediaChatType));
          }
          HighLightInfo _tmpHighLightInfo;
          // HighLightInfo is built from the two text columns, and then its body list is decoded
          // from the highLightInfoBodyList text by MsgTypeConverts.toHightLightList.
          if (_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) && _cursor.isNull(_cursorIndexOfHignlightNormalText) && _cursor.isNull(_cursorIndexOfHighlightReplaceText)) {
              _tmpHighLightInfo = null;
          } else {
              _tmpHighLightInfo = new HighLightInfo(_cursor.isNull(_cursorIndexOfHignlightNormalText) ? null : _cursor.getString(_cursorIndexOfHignlightNormalText), _cursor.isNull(_cursorIndexOfHighlightReplaceText) ? null : _cursor.getString(_cursorIndexOfHighlightReplaceText));
              _tmpHighLightInfo.setHighLightInfoBodyList(MsgTypeConverts.INSTANCE.toHightLightList(_cursor.isNull(_cursorIndexOfHighLightInfoBodyList) ? null : _cursor.getString(_cursorIndexOfHighLightInfoBodyList)));
          }
          GiftGuideInfo _tmpGiftGuideInfo;
          // The guideGiftList text is decoded into a gift list by MsgTypeConverts, while the title
          // stays plain text.
          if (_cursor.isNull(_cursorIndexOfGiftGuideTitle) && _cursor.isNull(_cursorIndexOfGuideGiftList)) {
              _tmpGiftGuideInfo = null;
          } else {
              String _tmpGiftGuideTitle = _cursor.isNull(_cursorIndexOfGiftGuideTitle) ? null : _cursor.getString(_cursorIndexOfGiftGuideTitle);
              String _tmpGuideGiftList = _cursor.isNull(_cursorIndexOfGuideGiftList) ? null : _cursor.getString(_cursorIndexOfGuideGiftList);
              _tmpGiftGuideInfo = new GiftGuideInfo(_tmpGiftGuideTitle, MsgTypeConverts.INSTANCE.toIMGiftInfoList(_tmpGuideGiftList));
          }
          GiftInviteInfo _tmpGiftInviteInfo = null;
          // Present only when the inviteGift text is non-NULL. The text is decoded into one
          // IMGiftInfo and wrapped in GiftInviteInfo.
          if (!_cursor.isNull(_cursorIndexOfInviteGift)) {
              _tmpGiftInviteInfo = new GiftInviteInfo(MsgTypeConverts.INSTANCE.toIMGiftInfo(_cursor.isNull(_cursorIndexOfInviteGift) ? null : _cursor.getString(_cursorIndexOfInviteGift)));
          }
          UnblockVideoInfo _tmpUnblockVideoInfo;
          // ungBlockGiftInfo goes through the same single-gift decoder as inviteGift. Title and
          // content stay plain text.
          if (_cursor.isNull(_cursorIndexOfUnblockTitle) && _cursor.isNull(_cursorIndexOfUnblockContent) && _cursor.isNull(_cursorIndexOfUngBlockGiftInfo)) {
              _tmpUnblockVideoInfo = null;
          } else {
              String _tmpUnblockTitle = _cursor.isNull(_cursorIndexOfUnblockTitle) ? null : _cursor.getString(_cursorIndexOfUnblockTitle);
              String _tmpUnblockContent = _cursor.isNull(_cursorIndexOfUnblockContent) ? null : _cursor.getString(_cursorIndexOfUnblockContent);
              String _tmpUngBlockGiftInfo = _cursor.isNull(_cursorIndexOfUngBlockGiftInfo) ? null : _cursor.getString(_cursorIndexOfUngBlockGiftInfo);
              _tmpUnblockVideoInfo = new UnblockVideoInfo(_tmpUnblockTitle, _tmpUnblockContent, MsgTypeConverts.INSTANCE.toIMGiftInfo(_tmpUngBlockGiftInfo));
          }
          SystemMsgInfo _tmpSystemMsgInfo;
          // Holds the plain and rich-text system content. Either column being non-NULL builds it.
          if (_cursor.isNull(_cursorIndexOfSyetemMesgContent) && _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent)) {
              _tmpSystemMsgInfo = null;
          } else {
              _tmpSystemMsgInfo = new SystemMsgInfo(_cursor.isNull(_cursorIndexOfSyetemMesgContent) ? null : _cursor.getString(_cursorIndexOfSyetemMesgContent), _cursor.isNull(_cursorIndexOfSyetemMsgRichTextContent) ? null : _cursor.getString(_cursorIndexOfSyetemMsgRichTextContent));
          }
          ShareInfo _tmpShareInfo;
          // shareSid is read as long and shareRoomType as int. The four text columns keep NULL as
          // null.
          if (_cursor.isNull(_cursorIndexOfShareRoomTitle) && _cursor.isNull(_cursorIndexOfShareContent) && _cursor.isNull(_cursorIndexOfShareRoomImage) && _cursor.isNull(_cursorIndexOfShareSchemeUri) && _cursor.isNull(_cursorIndexOfShareSid) && _cursor.isNull(_cursorIndexOfShareRoomType)) {
              _tmpShareInfo = null;
          } else {
              _tmpShareInfo = new ShareInfo(_cursor.isNull(_cursorIndexOfShareRoomTitle) ? null : _cursor.getString(_cursorIndexOfShareRoomTitle), _cursor.isNull(_cursorIndexOfShareContent) ? null : _cursor.getString(_cursorIndexOfShareContent), _cursor.isNull(_cursorIndexOfShareRoomImage) ? null : _cursor.getString(_cursorIndexOfShareRoomImage), _cursor.isNull(_cursorIndexOfShareSchemeUri) ? null : _cursor.getString(_cursorIndexOfShareSchemeUri), _cursor.getLong(_cursorIndexOfShareSid), _cursor.getInt(_cursorIndexOfShareRoomType));
          }
          DynamicInfo _tmpDynamicInfo;
          // dynamicInfoTime and dynamicInfoDynamicId are read as longs; title, content and image
          // URL are nullable text.
          if (_cursor.isNull(_cursorIndexOfDynamicInfoTitle) && _cursor.isNull(_cursorIndexOfDynamicInfoContent) && _cursor.isNull(_cursorIndexOfDynamicInfoTime) && _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) && _cursor.isNull(_cursorIndexOfDynamicInfoDynamicId)) {
              _tmpDynamicInfo = null;
          } else {
              _tmpDynamicInfo = new DynamicInfo(_cursor.isNull(_cursorIndexOfDynamicInfoTitle) ? null : _cursor.getString(_cursorIndexOfDynamicInfoTitle), _cursor.isNull(_cursorIndexOfDynamicInfoContent) ? null : _cursor.getString(_cursorIndexOfDynamicInfoContent), _cursor.getLong(_cursorIndexOfDynamicInfoTime), _cursor.isNull(_cursorIndexOfDynamicInfoImageUrl) ? null : _cursor.getString(_cursorIndexOfDynamicInfoImageUrl), _cursor.getLong(_cursorIndexOfDynamicInfoDynamicId));
          }
          SweetKissInfo _tmpSweetKissInfo;
          // sweetKissGiftNum is read as long, beside two nullable text columns.
          if (_cursor.isNull(_cursorIndexOfSweetKissGiftName) && _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) && _cursor.isNull(_cursorIndexOfSweetKissGiftNum)) {
              _tmpSweetKissInfo = null;
          } else {
              _tmpSweetKissInfo = new SweetKissInfo(_cursor.isNull(_cursorIndexOfSweetKissGiftName) ? null : _cursor.getString(_cursorIndexOfSweetKissGiftName), _cursor.isNull(_cursorIndexOfSweetKissGiftUrl) ? null : _cursor.getString(_cursorIndexOfSweetKissGiftUrl), _cursor.getLong(_cursorIndexOfSweetKissGiftNum));
          }
          AppExtra.ImTextOrderData _tmpImTextOrderData;
          // Text-order data is filled through public fields instead of a constructor, and
          // giftStaus is the only int among them.
          if (_cursor.isNull(_cursorIndexOfTextOrderRecordId) && _cursor.isNull(_cursorIndexOfTextOrderInsertTime) && _cursor.isNull(_cursorIndexOfTextOrderExpireTime) && _cursor.isNull(_cursorIndexOfTextOrderCoinNum) && _cursor.isNull(_cursorIndexOfTextOrderGiftStaus)) {
              _tmpImTextOrderData = null;
          } else {
              AppExtra.ImTextOrderData imTextOrderData = new AppExtra.ImTextOrderData();
              imTextOrderData.recordId = _cursor.getLong(_cursorIndexOfTextOrderRecordId);
              imTextOrderData.insertTime = _cursor.getLong(_cursorIndexOfTextOrderInsertTime);
              imTextOrderData.expireTime = _cursor.getLong(_cursorIndexOfTextOrderExpireTime);
              imTextOrderData.coinNum = _cursor.getLong(_cursorIndexOfTextOrderCoinNum);
              imTextOrderData.giftStaus = _cursor.getInt(_cursorIndexOfTextOrderGiftStaus);
              _tmpImTextOrderData = imTextOrderData;
          }
          AppExtra.PaidVideoRecordData _tmpPaidVideoRecordData;
          // needShowVideoPaidFlag becomes true for any non-zero value. videoPaidToast keeps NULL
          // as null, and the record id is read as long.
          if (_cursor.isNull(_cursorIndexOfVideoPaidToast) && _cursor.isNull(_cursorIndexOfNeedShowVideoPaidFlag) && _cursor.isNull(_cursorIndexOfVideoMsgRecordId)) {
              _tmpPaidVideoRecordData = null;
          } else {
              AppExtra.PaidVideoRecordData paidVideoRecordData = new AppExtra.PaidVideoRecordData();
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
          // gameType and isPlayedAnimation are read as ints; only gameResult is nullable text.
          if (_cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfGameResult) && _cursor.isNull(_cursorIndexOfIsPlayedAnimation)) {
              _tmpImGameData = null;
          } else {
              _tmpImGameData = new IMGameData(_cursor.getInt(_cursorIndexOfGameType), _cursor.isNull(_cursorIndexOfGameResult) ? null : _cursor.getString(_cursorIndexOfGameResult), _cursor.getInt(_cursorIndexOfIsPlayedAnimation));
          }
          // The Msg gets its scalar fields next and then every info group built above. A null
          // group means that kind of content is absent from the message.
          Msg _item = new Msg(_tmpReceiveUid);
          _item.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
          _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
          String _tmpMsgType = _cursor.isNull(_cursorIndexOfMsgType) ? null : _cursor.getString(_cursorIndexOfMsgType);
          // msgType and status are stored as text and turned back into their types by
          // MsgTypeConverts. NULL text is handed to the converter as null.
          _item.setMsgType(MsgTypeConverts.toMsgType(_tmpMsgType));
          String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
          _item.setStatus(MsgTypeConverts.toMsgStatus(_tmpStatus));
          _item.setSessionUid(_cursor.getLong(_cursorIndexOfSessionUid));
          _item.setSenderUid(_cursor.getLong(_cursorIndexOfSenderUid));
          _item.setInsertTime(_cursor.getLong(_cursorIndexOfInsertTime));
          // Stored as an int; any non-zero value sets official-send to true.
          _item.setOfficialSend(_cursor.getInt(_cursorIndexOfOfficialSend) != 0);
          _item.setUnknownMsgBytes(_cursor.isNull(_cursorIndexOfUnknownMsgBytes) ? null : _cursor.getString(_cursorIndexOfUnknownMsgBytes));
          // The guard-invite text is decoded by MsgTypeConverts.toGuardInviteInfo, with NULL
          // passed through as null.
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
          // Replaces the placeholder for this msgId. If two rows shared one key, the later row
          // would overwrite the earlier one in the map.
          _map.put(_tmpKey, _item);
        }
      }
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, matching the order used by
      // every other read in this class.
      _stmt.release();
    }
  }
}
