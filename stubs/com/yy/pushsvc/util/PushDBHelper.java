// Stand-in for the push SDK's sqlite store (com.yy.pushsvc.util, not served): device info, a
// string key/value table, received message ids and unreported statistics.
package com.yy.pushsvc.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushDBHelper extends SQLiteOpenHelper {
    private static volatile PushDBHelper instance;

    public static class PushDeviceInfo {
        public byte[] mDeviceID;
        public byte[] mMac;
        public String mToken;
    }

    public static class PushAccountInfo {
        public String mAccount = "";
        public int mAppID;
        public String mAppver;
        public byte[] mTicket;
        public boolean mMulti;
        public byte[] mSysToken;
        public byte[] mThirdToken;
    }

    public static class PushRecvMsg {
        public long msgId;
    }

    public static PushDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDBHelper.class) {
                if (instance == null) {
                    instance = new PushDBHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private PushDBHelper(Context context) {
        super(context, "yypush.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE device_info (id INTEGER PRIMARY KEY, device_id BLOB, mac BLOB, token TEXT)");
        db.execSQL("CREATE TABLE str_kv (k TEXT PRIMARY KEY, v TEXT)");
        db.execSQL("CREATE TABLE recv_msg (msg_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE report_stat (channel TEXT, msg_id INTEGER, push_id INTEGER, stat INTEGER, third_token TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized PushDeviceInfo getPushDeviceInfo() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT device_id, mac, token FROM device_info WHERE id = 1", null)) {
            if (c.moveToFirst()) {
                PushDeviceInfo info = new PushDeviceInfo();
                info.mDeviceID = c.getBlob(0);
                info.mMac = c.getBlob(1);
                info.mToken = c.getString(2);
                return info;
            }
        }
        return null;
    }

    public synchronized void savePushDeviceInfo(PushDeviceInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("id", 1);
        cv.put("device_id", info.mDeviceID);
        cv.put("mac", info.mMac);
        cv.put("token", info.mToken);
        getWritableDatabase().insertWithOnConflict("device_info", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void removePushDeviceInfo() {
        getWritableDatabase().delete("device_info", null, null);
    }

    public synchronized boolean hasStrKey(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM str_kv WHERE k = ?", new String[]{key})) {
            return c.moveToFirst();
        }
    }

    public synchronized String getStrVal(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT v FROM str_kv WHERE k = ?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public synchronized void addOrUpdateStrKey2StrVal(String key, String val) {
        ContentValues cv = new ContentValues();
        cv.put("k", key);
        cv.put("v", val);
        getWritableDatabase().insertWithOnConflict("str_kv", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void saveRecvMsg(PushRecvMsg msg) {
        ContentValues cv = new ContentValues();
        cv.put("msg_id", msg.msgId);
        getWritableDatabase().insertWithOnConflict("recv_msg", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public synchronized boolean isDuplicateMsg(long msgId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM recv_msg WHERE msg_id = ?", new String[]{String.valueOf(msgId)})) {
            return c.moveToFirst();
        }
    }

    public synchronized void recordReportStatistics(String channelType, long msgId, long pushId, int stat, String thirdToken) {
        ContentValues cv = new ContentValues();
        cv.put("channel", channelType);
        cv.put("msg_id", msgId);
        cv.put("push_id", pushId);
        cv.put("stat", stat);
        cv.put("third_token", thirdToken);
        getWritableDatabase().insert("report_stat", null, cv);
    }

    public synchronized void clearReportStatistics(long msgId, int stat) {
        getWritableDatabase().delete("report_stat", "msg_id = ? AND stat = ?",
                new String[]{String.valueOf(msgId), String.valueOf(stat)});
    }

    public synchronized JSONArray getUnReportedStatistics() {
        JSONArray arr = new JSONArray();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT channel, msg_id, push_id, stat, third_token FROM report_stat", null)) {
            while (c.moveToNext()) {
                JSONObject obj = new JSONObject();
                obj.put("type", com.yy.pushsvc.model.PushChannelType.toMask(c.getString(0)));
                obj.put("msgID", c.getLong(1));
                obj.put("pushID", c.getLong(2));
                obj.put("stat", c.getInt(3));
                obj.put("thirdToken", c.getString(4));
                arr.put(obj);
            }
        } catch (Throwable ignored) {
        }
        return arr;
    }
}
