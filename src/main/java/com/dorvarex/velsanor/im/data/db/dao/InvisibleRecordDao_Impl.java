/*
 * Stores per-uid invisibility flags in the InvisibleRecord table through Room. It inserts or
 * replaces rows, deletes a row by relativeUid, and reads rows by either flag, by one uid or by a
 * list of uids. Writes run inside a database transaction. Reads look up the three column indexes
 * by name and build one InvisibleRecord per cursor row from relativeUid and the two int flags.
 * Every method first calls assertNotSuspendingTransaction before touching the database.
 */
package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvarex.velsanor.im.data.entity.InvisibleRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvisibleRecordDao_Impl extends InvisibleRecordDao {
    /**
     * The database behind every statement here, including the insertion adapter and the shared
     * delete statement built in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Built with INSERT OR REPLACE, so a row that conflicts on a unique key replaces the stored
     * row instead of raising an error.
     */
    private final EntityInsertionAdapter<InvisibleRecord> __insertionAdapterOfInvisibleRecord;

    /**
     * A single compiled DELETE that is reused across calls. Each use must pair acquire with
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

    public InvisibleRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInvisibleRecord = new EntityInsertionAdapter<InvisibleRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `InvisibleRecord` (`relativeUid`,`isInvisible2Me`,`isInvisible2Him`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InvisibleRecord value) {
                // The bind indexes 1 to 3 must follow the column order written in createQuery.
                // Reordering either one silently swaps the values.
                stmt.bindLong(1, value.getRelativeUid());
                stmt.bindLong(2, value.isInvisible2Me());
                stmt.bindLong(3, value.isInvisible2Him());
            }
        };
        this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM InvisibleRecord WHERE relativeUid=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final InvisibleRecord... invisibleRecords) {
        __db.assertNotSuspendingTransaction();
        // The whole varargs batch shares one transaction, so either every record is committed or,
        // if any insert throws, none are. An empty array commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfInvisibleRecord.insert(invisibleRecords);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRecord(final long uid) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins. It is released in the finally
        // block after endTransaction, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            // A uid with no matching row changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecord.release(_stmt);
        }
    }

    @Override
    public List<InvisibleRecord> getMyInvisibleUids() {
        // Only the value 1 matches. A row whose flag holds any other non-zero value, such as 2, is
        // not returned.
        final String _sql = "SELECT * FROM InvisibleRecord WHERE isInvisible2Him= 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Passing false uses the cursor as returned, without copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once by column name and throws if the column is absent from
            // the result.
            final int _cursorIndexOfRelativeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeUid");
            final int _cursorIndexOfIsInvisible2Me = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Me");
            final int _cursorIndexOfIsInvisible2Him = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Him");
            // The list is presized to the cursor's row count, so it never grows while rows are
            // added.
            final List<InvisibleRecord> _result = new ArrayList<InvisibleRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InvisibleRecord _item;
                final long _tmpRelativeUid;
                _tmpRelativeUid = _cursor.getLong(_cursorIndexOfRelativeUid);
                final int _tmpIsInvisible2Me;
                _tmpIsInvisible2Me = _cursor.getInt(_cursorIndexOfIsInvisible2Me);
                final int _tmpIsInvisible2Him;
                _tmpIsInvisible2Him = _cursor.getInt(_cursorIndexOfIsInvisible2Him);
                _item = new InvisibleRecord(_tmpRelativeUid,_tmpIsInvisible2Me,_tmpIsInvisible2Him);
                _result.add(_item);
            }
            // When no rows match, the result is an empty list, not null.
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so neither leaks when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<InvisibleRecord> getInvisible2MeUids() {
        // The same mapping as getMyInvisibleUids, but filtered on the isInvisible2Me flag instead.
        final String _sql = "SELECT * FROM InvisibleRecord WHERE isInvisible2Me= 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRelativeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeUid");
            final int _cursorIndexOfIsInvisible2Me = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Me");
            final int _cursorIndexOfIsInvisible2Him = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Him");
            final List<InvisibleRecord> _result = new ArrayList<InvisibleRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InvisibleRecord _item;
                final long _tmpRelativeUid;
                _tmpRelativeUid = _cursor.getLong(_cursorIndexOfRelativeUid);
                final int _tmpIsInvisible2Me;
                _tmpIsInvisible2Me = _cursor.getInt(_cursorIndexOfIsInvisible2Me);
                final int _tmpIsInvisible2Him;
                _tmpIsInvisible2Him = _cursor.getInt(_cursorIndexOfIsInvisible2Him);
                _item = new InvisibleRecord(_tmpRelativeUid,_tmpIsInvisible2Me,_tmpIsInvisible2Him);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public InvisibleRecord getInvisibleRelation(final long relativeUid) {
        final String _sql = "SELECT * FROM InvisibleRecord WHERE relativeUid=?";
        // Acquired with room for exactly one bind argument, the relativeUid bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, relativeUid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRelativeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeUid");
            final int _cursorIndexOfIsInvisible2Me = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Me");
            final int _cursorIndexOfIsInvisible2Him = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Him");
            final InvisibleRecord _result;
            // Only the first row is read. With no match, the method returns null rather than
            // throwing.
            if(_cursor.moveToFirst()) {
                final long _tmpRelativeUid;
                _tmpRelativeUid = _cursor.getLong(_cursorIndexOfRelativeUid);
                final int _tmpIsInvisible2Me;
                _tmpIsInvisible2Me = _cursor.getInt(_cursorIndexOfIsInvisible2Me);
                final int _tmpIsInvisible2Him;
                _tmpIsInvisible2Him = _cursor.getInt(_cursorIndexOfIsInvisible2Him);
                _result = new InvisibleRecord(_tmpRelativeUid,_tmpIsInvisible2Me,_tmpIsInvisible2Him);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<InvisibleRecord> getInvisibleRelations(final List<Long> relativeUid) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM InvisibleRecord WHERE relativeUid in (");
        // A null list throws here before any SQL runs. The placeholder count equals the list size,
        // so two uids such as 5 and 7 give "relativeUid in (?,?)".
        final int _inputSize = relativeUid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : relativeUid) {
            // A null element is bound as SQL NULL. In an IN list it matches no row, so it adds
            // nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRelativeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeUid");
            final int _cursorIndexOfIsInvisible2Me = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Me");
            final int _cursorIndexOfIsInvisible2Him = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvisible2Him");
            // Each stored row is returned at most once, even if its uid appears several times in
            // the input list.
            final List<InvisibleRecord> _result = new ArrayList<InvisibleRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InvisibleRecord _item_1;
                final long _tmpRelativeUid;
                _tmpRelativeUid = _cursor.getLong(_cursorIndexOfRelativeUid);
                final int _tmpIsInvisible2Me;
                _tmpIsInvisible2Me = _cursor.getInt(_cursorIndexOfIsInvisible2Me);
                final int _tmpIsInvisible2Him;
                _tmpIsInvisible2Him = _cursor.getInt(_cursorIndexOfIsInvisible2Him);
                _item_1 = new InvisibleRecord(_tmpRelativeUid,_tmpIsInvisible2Me,_tmpIsInvisible2Him);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The entity needs no type converters, so Room is given an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
