/*
 * Declares the Java side of the native hydra library and the adapter objects that native code
 * calls back into. The static natives cover setup and teardown, login and token refresh,
 * subscriptions, RPC, listener registration and clock and identity queries. The proxy classes here
 * move each result onto a DispatchQueue before calling the public Hydra callbacks. Both completion
 * proxies treat code 200 as success and turn any other code into a Code that carries the code and
 * its text. HydraDelegateHolders and HydraListenerHolders implement the delegate and listener
 * interfaces.
 */
package com.renvaza._internal;

import android.util.Log;

import com.renvaza.Hydra;
import com.midato.Code;
import com.midato.DigitGroup;
import com.midato.Message;
import com.midato.ServiceId;
import com.midato.Token;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HydraJNIProxy {
    static {
        // Runs once when the class is first initialised, so the natives below are bound before
        // their first use. If the library cannot be loaded, class initialisation fails and none of
        // these methods can be called.
        System.loadLibrary("hydra");
    }

    public static native int jniInit(long token, String configPath, String clientPath);

    public static native int jniInitWithTest(long uid, String serverHost, String clientHost, short serverPort,
                                      String token, short version, int language, String userAgent,
                                      short zone, int nettype, String extra);

    public static native int jniDeinit();

    public static native void jniAddDelegate(Object delegate);

    public static native void jniRemoveDelegate(Object delegate);

    public static native void jniLogin(long requestId, Token token, CompletionProxy c);

    public static native void jniLogout();

    public static native void jniSubscribe(List<String> protos);

    public static native void jniUnsubscribe(List<String> protos);

    public static native void jniSubscribeDGroups(List<DigitGroup> dgroups);

    public static native void jniUnsubscribeDGroups(List<DigitGroup> dgroups);

    public static native void jniRefreshToken(Token token, CompletionProxy c);

    public static native void addHydraListener(HydraListenerProxy l);

    public static native void addHydraOnewayListener(HydraOneWayListenerProxy l);

    public static native void removeHydraListener(HydraListenerProxy l);

    public static native long jniRPC(ServiceId service, Message message, long timeout, long requestId, RPCCompletionProxy p);

    public static native void setLogger(LoggerProxy logger);

    public static native long getSyncedTimestamp();

    public static native void enableStatRPC(boolean b);

    public static native long getInstanceId();

    public static native long getUserId();

    public static native long getLastServerAcceptTs();

    public static native long getLastServerAcceptTsDiff();

    /**
     * Wraps the public logger so the native side receives a LoggerProxy, whose log method maps the
     * level and formats the line.
     */
    public static void setLogger(Hydra.Logger logger) {
        setLogger(new LoggerProxy(logger));
    }

    public static class LoggerProxy {
        private static final String DATE_FORMAT = "HH:mm:ss.SSS";
        /**
         * Holds one SimpleDateFormat per thread, because a SimpleDateFormat instance keeps mutable
         * state and must not be shared between threads. getDateFormat creates each one lazily.
         */
        private static ThreadLocal<DateFormat> threadLocal = new ThreadLocal<>();
        Hydra.Logger logger;

        public LoggerProxy(Hydra.Logger logger) {
            this.logger = logger;
        }

        private static DateFormat getDateFormat() {
            DateFormat df = threadLocal.get();
            if (df == null) {
                df = new SimpleDateFormat(DATE_FORMAT);
                threadLocal.set(df);
            }
            return df;
        }

        private static String formatDate(Date _date) {
            // Returns an empty string if formatting throws, so the line is still logged, just
            // without its time.
            String date_time = "";
            try {
                date_time = getDateFormat().format(_date);
            } catch (Exception localException) {
            }
            return date_time;
        }

        public void log(final int level, final String msg) {
            // Timestamp, thread id and thread name are captured here on the calling thread. The
            // line therefore describes the native caller, not the LOG queue thread that later
            // formats it.
            final long timestemp = System.currentTimeMillis();
            final int tid = android.os.Process.myTid();
            final String threadName = Thread.currentThread().getName();
            final int finalLogLevel;
            // Levels 0 to 4 map to VERBOSE, DEBUG, INFO, WARN and ERROR, and any other value falls
            // back to INFO. For example, 3 becomes Log.WARN and 7 becomes Log.INFO.
            if (level == 0) {
                finalLogLevel = Log.VERBOSE;
            } else if (level == 1) {
                finalLogLevel = Log.DEBUG;
            } else if (level == 2) {
                finalLogLevel = Log.INFO;
            } else if (level == 3) {
                finalLogLevel = Log.WARN;
            } else if (level == 4) {
                finalLogLevel = Log.ERROR;
            } else {
                finalLogLevel = Log.INFO;
            }
            DispatchQueue.LOG.async(new Runnable() {
                @Override
                public void run() {
                    String dateString = formatDate(new Date(timestemp));
                    // Example: thread name worker, tid 4711, time 09:15:02.345 and message hello
                    // produce worker 4711 09:15:02.345 hello.
                    String data = String.format("%s %d %s %s", threadName, tid, dateString, msg);
                    logger.log(finalLogLevel, data);
                }
            });
        }
    }

    public static class RPCCompletionProxy {
        private Hydra.RPCCompletion completion;
        private ServiceId serviceId;
        private Message requestMessage;

        public RPCCompletionProxy(ServiceId service, Message message, Hydra.RPCCompletion c) {
            serviceId = service;
            requestMessage = message;
            completion = c;
        }

        public void onRPCComplete(final long requestId, final int code, final String codeInfo, final String context, final HashMap<String, String> headers, final String proto, final byte[] data, final String traceId) {
            // The flag is read when each result arrives, not when the RPC started, so changing it
            // also affects calls already in flight.
            DispatchQueue queue = HydraRuntime.getInstance().isRPCCallbackInMainThread() ? DispatchQueue.MAIN : DispatchQueue.CALLBACK;
            queue.async(new Runnable() {
                @Override
                public void run() {
                    // Only 200 counts as success. In that case the reply fields, headers included,
                    // are built into a new Message.
                    if (code == 200) {
                        Message m = new Message.Builder()
                                .setProtoType(proto)
                                .setProtoData(data)
                                .setContext(context)
                                .setTraceId(traceId)
                                .setHeaders(headers)
                                .build();
                        completion.onSuccess(requestId, serviceId, m);
                    } else {
                        // The failure path hands back the request message this proxy kept, so the
                        // callback receives what was sent along with the error code and its text.
                        completion.onFailed(requestId, serviceId, new Code(codeInfo, code), requestMessage);
                    }
                }
            });
        }
    }

    public static class CompletionProxy {
        private Hydra.Completion completion;

        public CompletionProxy(Hydra.Completion c) {
            completion = c;
        }

        /**
         * Package-private, unlike onRPCComplete. It always runs on DispatchQueue.CALLBACK, with no
         * main-thread option, and treats only code 200 as success.
         */
        void onComplete(final int code, final String desc) {
            DispatchQueue.CALLBACK.async(new Runnable() {
                @Override
                public void run() {
                    if (code == 200) {
                        completion.onSuccess();
                    } else {
                        completion.onFailed(new Code(desc, code));
                    }
                }
            });
        }
    }

    /**
     * The int states are enum ordinals: HydraDelegateHolders indexes MidaTo.State and
     * MidaTo.ConnectionState with them.
     */
    public interface DelegateProxy {
        void onConnectionChange(int state);

        void onStateChange(int from, int to);

        void onKickoff(int errorCode, String desc, long uid);

        void onTokenEvent(long timeoutTimeUTC, int code, String desc);
    }

    public interface HydraOneWayListenerProxy {
        /**
         * Unlike the HydraListenerProxy overloads, this callback carries no context, headers or
         * group.
         */
        void onRecv(String serviceName, String functionName, String proto, byte[] b, String traceId);
    }

    /**
     * The three overloads differ in addressing: a numeric group type and id, a named group string,
     * or no group. HydraListenerHolders turns these into a DigitGroup, a String group or a plain
     * receive.
     */
    public interface HydraListenerProxy {
        void onRecv(String serviceName, String functionName, long dgroupType, long dgroupId, String context, HashMap<String, String> headers, String proto, byte[] b, String traceId);

        void onRecv(String serviceName, String functionName, String group, String context, HashMap<String, String> headers, String proto, byte[] b, String traceId);

        void onRecv(String serviceName, String functionName, String context, HashMap<String, String> headers, String proto, byte[] b, String traceId);
    }
}
