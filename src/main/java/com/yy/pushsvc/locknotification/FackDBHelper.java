/*
 * Stores pending lock-screen notifications in a small SQLite table named LockInfo, through one
 * process-wide helper. saveLockInfo replaces any row with the same msgId and trims the table to
 * the five newest rows. getLockInfos reads every row back into LockInfo objects, and
 * removeAllLockInfos empties the table. Schema changes go through onUpgrade, which calls
 * per-version step methods by reflection and falls back to dropping and recreating the table.
 */
package com.yy.pushsvc.locknotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.core.log.PushLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class FackDBHelper extends SQLiteOpenHelper {
	private static final String TAG = "FackDBHelper";

	private static String mDBName = "com.yy.pushsvc.fackdb";
	private static int mDBVer = 1;
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * helper. The context passed on the first call is the one the helper keeps.
	 */
	private static volatile FackDBHelper mInstance;

	private FackDBHelper(Context context) {
		super(context, mDBName, null, mDBVer);
	}

	public static FackDBHelper getInstance(Context aContext) {

		if (mInstance == null) {
			synchronized (FackDBHelper.class) {
				if (mInstance == null) {
					mInstance = new FackDBHelper(aContext);
				}
			}
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		PushLog.inst().log(TAG + ".onCreate ver=" + mDBVer);

		try {
			// A failure here is only logged, so the database can open without the table; later
			// reads and writes then fail inside their own catch blocks.
			db.execSQL("create table LockInfo(id integer primary key autoincrement,msgId long,pushId long , payload text, channelType varchar(20),extra text);");
		} catch (Throwable e) {
			PushLog.inst().log(TAG + ".onCreate can not create db error: " + e.toString());
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		PushLog.inst().log(TAG + "onUpgrade oldVer=" + oldVer + ", newVer=" + newVer);

		// each step is looked up by name as onUpgrade<from>to<to>; a failing step rebuilds the table
		for(int ver = oldVer; ver < newVer; ++ver) {
			int newv = ver + 1;
			String meth = "onUpgrade" + ver + "to" + newv;

			try {
				// getMethod finds only public methods, so a missing or non-public step method
				// throws and leads to a rebuild.
				Method method = this.getClass().getMethod(meth, SQLiteDatabase.class);
				boolean ret = ((Boolean)method.invoke(this, db)).booleanValue();
				if(!ret) {
					this.rebuildDB(db);
					// The rebuilt table already has the current schema, so no further upgrade
					// steps run.
					break;
				}
			} catch (Throwable e) {
				PushLog.inst().log(TAG + ".onUpgrade oldVer=" + oldVer + ", newVer=" + newVer + "err=" + e.toString());
				this.rebuildDB(db);
				break;
			}
		}

	}

	/**
	 * Drops LockInfo when it is present and recreates it, discarding every stored row.
	 */
	private void rebuildDB(SQLiteDatabase db) {
		PushLog.inst().log(TAG + ".rebuildDB");
		if(this.isTableExist(db, "LockInfo")) {
			db.execSQL("drop table LockInfo;");
		}

		db.execSQL("create table LockInfo(id integer primary key autoincrement,msgId long,pushId long , payload text, channelType varchar(20),extra text);");
	}

	private boolean isTableExist(SQLiteDatabase db, String tableName) {
		boolean ret = false;
		if(tableName == null) {
			return false;
		} else {
			Cursor cursor = null;

			try {
				String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
				// Counts matching entries in sqlite_master. Any error, or a null name, reports the
				// table as absent.
				cursor = db.rawQuery(sql, new String[]{tableName.trim()});
				if(cursor.moveToNext() && cursor.getInt(0) > 0) {
					ret = true;
				}
			} catch (Throwable e) {
				PushLog.inst().log(TAG + ".isTableExist... error" + e.getMessage());
			} finally {
				if(cursor != null && !cursor.isClosed()) {
					cursor.close();
				}

			}

			return ret;
		}
	}

	public boolean saveLockInfo(LockInfo info) {
		boolean ret = true;
		SQLiteDatabase db = null;

		try {
			db = (SQLiteDatabase)this.getWritableDatabase();
			if(db == null) {
				return false;
			}

			ContentValues the_first_20 = new ContentValues();
			the_first_20.put("msgId", Long.valueOf(info.msgId));
			the_first_20.put("pushId", Long.valueOf(info.pushId));
			the_first_20.put("payload", info.payload);
			the_first_20.put("channelType", info.channelType);
			the_first_20.put("extra", info.extra);
			// Deleting rows with the same msgId first means a repeated message replaces its old
			// row and gets a new, higher id, so it counts as the newest for the trim below.
			StringBuilder batchdelete = (new StringBuilder()).append("delete from LockInfo where msgId =  ").append(info.msgId);
			String deletesql = batchdelete.toString();
			db.execSQL(deletesql);
			long id = db.insert("LockInfo", (String)null, the_first_20);
			// insert returns -1 on failure, and by then the old row for this msgId has already
			// been deleted.
			if(id < 0L) {
				PushLog.inst().log(TAG + ".saveLockInfo failed on saving msgid to db");
				return false;
			} else {
				PushLog.inst().log(TAG + ".saveLockInfo successfully save msgid to db, msgid:" + info.msgId);
			}

			// keep only the 5 newest rows
			batchdelete = (new StringBuilder()).append("delete from LockInfo where (select count(id) from LockInfo) > 5 and id in (select id from LockInfo order by id desc limit (select count(id) from LockInfo) offset 5)");
			String trimsql = batchdelete.toString();
			// Rows sorted by id descending and skipped by 5 are all the older ones. With ids 1 to
			// 7, the offset leaves ids 2 and 1, which are deleted.
			db.execSQL(trimsql);
		} catch (Throwable e) {
			PushLog.inst().log(TAG + ".saveLockInfo can not open db for writeable: " + e.toString());
			ret = false;
		}

		return ret;
	}

	public ArrayList<LockInfo> getLockInfos() {
		ArrayList recvEntityList = new ArrayList();
		Cursor cursor = null;

		try {
			SQLiteDatabase db = (SQLiteDatabase)this.getReadableDatabase();
			if(db == null) {
				return recvEntityList;
			}

			// No ordering is requested, so rows come back in whatever order SQLite returns. An
			// error part-way through returns the rows read so far, or an empty list.
			cursor = db.query("LockInfo", (String[])null, (String)null, (String[])null, (String)null, (String)null, (String)null);

			while(cursor.moveToNext()) {
				LockInfo e = new LockInfo(cursor.getLong(cursor.getColumnIndex("msgId")), cursor.getLong(cursor.getColumnIndex("pushId")), cursor.getString(cursor.getColumnIndex("payload")), cursor.getString(cursor.getColumnIndex("channelType")), cursor.getString(cursor.getColumnIndex("extra")));
				recvEntityList.add(e);
			}
		} catch (Throwable ex) {
			PushLog.inst().log(TAG + ".saveRecvMsg can not open db for writeable: " + ex.toString());
		} finally {
			if(cursor != null) {
				cursor.close();
			}

		}

		return recvEntityList;
	}

	public void removeAllLockInfos() {
		SQLiteDatabase db = null;

		try {
			db = (SQLiteDatabase)this.getWritableDatabase();
			if(db == null) {
				return;
			}

			// The subquery selects every id, so every row is deleted.
			StringBuilder e = (new StringBuilder()).append("delete from LockInfo where id in (select id from LockInfo)");
			String sql = e.toString();
			db.execSQL(sql);
		} catch (Throwable ex) {
			PushLog.inst().log(TAG + ".saveRecvMsg can not open db for writeable: " + ex.toString());
		}

	}
}
