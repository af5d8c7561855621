package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class MsgDao_Impl extends MsgDao {
    private final RoomDatabase __db;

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

}
