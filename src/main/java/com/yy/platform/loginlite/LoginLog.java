/*
 * Tracks login-related calls per tag in a shared static map and writes thread-stamped lines to
 * AuthCore.sLog. A caller opens a call with start, closes it with success or fail, and can drop it
 * with finish or wipe everything with clear. On each start the code scans every stored record.
 * Through the MonitorLoginProcess callback, when one is registered, it reports calls still marked
 * as started, a login tag arriving after another login tag already succeeded, and a getSms that
 * follows a successful getSms. The map is shared across threads, so new records are inserted with
 * putIfAbsent.
 */
package com.yy.platform.loginlite;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LoginLog {
    /**
     * One record per tag: start creates it, success and fail only update an existing one, and
     * finish or clear removes it.
     */
    private static ConcurrentHashMap<String, LoginRecord> map = new ConcurrentHashMap<>();
    /**
     * Tags treated as logins; only a pair of these triggers the login-again report.
     */
    private static String[] filter = new String[]{"smsLogin", "passwordLogin", "creditLogin", "thirdLogin"};
    private static String getSms = "getSms";
    private static final String sep = "==========";

    /**
     * Mutable state of one tracked call; status begins at 0 and is set to START, SUCCESS or FAIL
     * by the calls below.
     */
    static class LoginRecord {
        public static final int START = 1;
        public static final int SUCCESS = 2;
        public static final int FAIL = 3;
        public long startTime;
        public long finishTime;
        public String func;
        public String threadName;
        public int status = 0;
        public String message;

        @Override
        public String toString() {
            return "ServerLog{" +
                    "startTime=" + startTime +
                    ", finishTime=" + finishTime +
                    ", func='" + func + '\'' +
                    ", threadName='" + threadName + '\'' +
                    ", status=" + status +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * All three strings must be non-empty; start, success and fail use the first one as the log
     * tag.
     */
    private static boolean canPrint(String ramdom, String tag, String msg) {
        if (TextUtils.isEmpty(ramdom) || TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag))
            return false;
        return true;
    }

    /**
     * Skips empty input and prefixes the message with the calling thread's name.
     */
    public static void i(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg))
            return;
        AuthCore.sLog.i(tag, Thread.currentThread().getName() + ": " + msg);
    }

    public static void i( String msg) {
         i(AuthCore.TAG,msg );
    }

    /**
     * Writes the version between two runs of ten '=' signs, e.g. "QuickBindLgn" gives
     * ==========QuickBindLgn==========.
     */
    public static void printSep(String tag,String logVersion){
        if (TextUtils.isEmpty(tag))
            return ;
        if (TextUtils.isEmpty(logVersion))
            return ;
        AuthCore.sLog.i(tag, sep+logVersion+sep);
    }

    public static void start(String ramdom, String tag, String msg) {
        if (!canPrint(ramdom, tag, msg)) return;


        StringBuffer stringBuffer = new StringBuffer();


        String currentName = Thread.currentThread().getName();
        long currentTiem = System.currentTimeMillis();
        // True when the new call is itself one of the login tags.
        boolean hasTarget1 = false;
        for (String target : filter) {
            if (tag.equals(target)) {
                hasTarget1 = true;
                break;
            }
        }
        // report calls still running and logins repeated after a successful one
        Set set = map.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // The buffer is reused across records, so it is emptied each time and every log line
            // holds only one record.
            if (stringBuffer.length() > 0) stringBuffer.delete(0, stringBuffer.length());
            LoginRecord record = map.get(key);
            if (record != null) {
                // Any record still at START counts as a repeat call, including one for this same
                // tag; records at 0 or FAIL are ignored by this scan.
                if (record.status == LoginRecord.START) {
                    if (MonitorLoginProcess.getInstance().getLoginCallback() != null) {
                        MonitorLoginProcess.getInstance().getLoginCallback().
                                onRepeatCall(record.func, record.startTime, record.threadName);
                    }
                    stringBuffer.append("repeat: ").
                            append(record.threadName).append(" ").
                            append(record.startTime).append(" ").
                            append(record.func);
                    AuthCore.sLog.i(ramdom, stringBuffer.toString());

                } else if (record.status == LoginRecord.SUCCESS) {
                    boolean hasTarget2 = false;
                    for (String target : filter) {
                        if (key.equals(target)) {
                            hasTarget2 = true;
                            break;
                        }
                    }
                    // Both the stored tag and the new tag must be login tags, e.g. passwordLogin
                    // succeeded earlier and smsLogin starts now.
                    if (hasTarget2 && hasTarget1) {
                        if (MonitorLoginProcess.getInstance().getLoginCallback() != null) {
                            MonitorLoginProcess.getInstance().getLoginCallback().
                                    onLoginAgain(record.func, record.startTime, record.threadName, tag,
                                            currentTiem, currentName);
                        }
                        stringBuffer.append("loginagain: last ").
                                append(record.threadName).append(" ").
                                append(record.startTime).append(" ").
                                append(record.func).append(", now ").
                                append(currentName).append(" ").
                                append(currentTiem).append(" ").
                                append(tag);
                        AuthCore.sLog.i(ramdom, stringBuffer.toString());
                    }
                }
            }
        }
        // For getSms the gap since the last successful getSms finished is reported, e.g.
        // finishTime 1000 and now 4000 give 3000.
        if (tag.equals(getSms)) {
            LoginRecord record = map.get(getSms);
            if (record != null) {
                if (record.status == LoginRecord.SUCCESS) {
                    if (MonitorLoginProcess.getInstance().getLoginCallback() != null) {
                        MonitorLoginProcess.getInstance().getLoginCallback().
                                onGetSmsFrequent(record.finishTime, record.threadName,
                                        currentTiem, currentName, currentTiem - record.finishTime);

                    }

                    if (stringBuffer.length() > 0) stringBuffer.delete(0, stringBuffer.length());
                    stringBuffer.append("getSmsFrequent: ").
                            append(" ").
                            append(record.threadName).append(" ").
                            append(record.finishTime).append(" ").
                            append(currentTiem).append(" ").
                            append(currentName).append(" ").
                            append(currentTiem - record.finishTime);
                    AuthCore.sLog.i(ramdom, stringBuffer.toString());

                }
            }
        }
        // The scans above must read the previous state, so the record is reset to START only after
        // them.
        LoginRecord record;
        record = map.get(tag);
        if (record == null) {
            LoginRecord created = new LoginRecord();
            // If another thread inserted a record between get and putIfAbsent, that record is
            // reused and the new one is dropped.
            record = map.putIfAbsent(tag, created);
            if (record == null) record = created;
        }
        record.threadName = currentName;
        record.func = tag;
        record.startTime = currentTiem;
        record.status = LoginRecord.START;
        AuthCore.sLog.i(ramdom, record.threadName + ": " + msg);

    }

    /**
     * Without a stored record (never started, or already removed by finish or clear) only the
     * message is logged.
     */
    public static void success(String ramdom, String tag, String msg) {
        if (!canPrint(ramdom, tag, msg)) return;
        LoginRecord record = map.get(tag);

        String threadName = Thread.currentThread().getName();
        if (record != null) {
            record.threadName = threadName;
            record.func = tag;
            record.finishTime = System.currentTimeMillis();
            record.status = LoginRecord.SUCCESS;
        }

        AuthCore.sLog.i(ramdom, threadName + ": " + msg);

    }

    /**
     * Works like success but marks the record FAIL, which later scans in start ignore.
     */
    public static void fail(String random, String tag, String msg) {
        if (!canPrint(random, tag, msg)) return;
        LoginRecord record = map.get(tag);

        String threadName = Thread.currentThread().getName();
        if (record != null) {
            record.threadName = threadName;
            record.func = tag;
            record.finishTime = System.currentTimeMillis();
            record.status = LoginRecord.FAIL;
        }

        AuthCore.sLog.i(random, threadName + ": " + msg);

    }


    /**
     * Also unregisters the monitoring callback, so later starts report nothing until one is
     * registered again.
     */
    public static void clear() {
        map.clear();
        MonitorLoginProcess.getInstance().unRegisterLoginProcessCallback();
    }

    /**
     * Once the entry is gone the tag no longer counts as a repeat or login-again in later scans.
     */
    public static void finish(String tag) {
        if (TextUtils.isEmpty(tag))
            return;

        if (map.containsKey(tag)) {
            map.remove(tag);
        }
    }
}
