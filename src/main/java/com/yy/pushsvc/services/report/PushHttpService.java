/*
 * Sends one HTTP POST report at a time on a pool thread that has its own Looper, and retries on a
 * Handler until the server returns a positive status or the attempts run out. Each outcome goes to
 * the caller's callbacks. execute marks the service busy under the object lock and hands a task to
 * PushThreadPool. That task calls onInit, builds the Looper and Handler, and posts a pass that
 * calls doSubmit, which runs onPrepare, getParam and PushHttpUtil.post. reportState, tryCount and
 * iRunning are shared between callers and that thread. A pass that succeeds or finally fails
 * clears the busy flag and quits the Looper, which ends the pool task.
 */
package com.yy.pushsvc.services.report;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.PushHttpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushHttpService {

    public static final String TAG = "PushHttpService";

    /**
     * Text for the negative codes that makeErrorRsp puts into statusCode. Because these codes are
     * negative, they never pass the statusCode > 0 success test in a pass.
     */
    private static final Map<Integer, String> ERROR_MAP = new HashMap<Integer, String>() {{
        put(-101, "prepare params failed!!");
        put(-100, "doSubmit failed!!");
        put(-102, "retry timeout!!");
        put(-103, "already running!!");
    }};

    /**
     * Values of reportState passed to the callbacks. HTTP_TIMEOUT is the starting value and means
     * the current run is still retrying.
     */
    public static final int HTTP_SUCCESS = 0;
    public static final int HTTP_FAILED = 1;
    public static final int HTTP_TIMEOUT = 2;

    private static final String EMPTY = "";

    /**
     * A caller rejected with -103 receives this value, so it sees the state of the run already in
     * progress.
     */
    private volatile int reportState = HTTP_TIMEOUT;
    private Handler mHandler;
    /**
     * Guarded by the object lock. execute sets it before handing the task to the pool, so a second
     * call that arrives before the worker starts is still rejected.
     */
    private volatile Boolean iRunning = false;
    /**
     * Counts the passes of the current run and is reset to 0 on the worker thread at the start of
     * each run.
     */
    private AtomicInteger tryCount = new AtomicInteger(0);

    public synchronized boolean isRunning() {
        return iRunning;
    }

    /**
     * A null req or rsp is replaced by the no-op defaults. With DEFAULT_REQ, onPrepare returns
     * false, so every pass yields -101 and the run ends with -102 after its retries.
     */
    public synchronized void execute(IPushHttpReq req, IPushHttpRsp rsp) {
        if (null == req) {
            req = IPushHttpReq.DEFAULT_REQ;
        }
        if (null == rsp) {
            rsp = IPushHttpRsp.DEFAULT_RSP;
        }

        // The rejection is delivered synchronously on the caller's thread, and the job already
        // running is left untouched.
        if (iRunning) {
            rsp.onFailed(reportState, makeErrorRsp(-103));
            return;
        }

        iRunning = true;
        final IPushHttpReq iReq = req;
        final IPushHttpRsp iRsp = rsp;

        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (PushHttpService.this) {
                    iRunning = true;
                }

                iReq.onInit();

                // A Looper must exist on this pool thread before the Handler can be created.
                // Looper.loop below then blocks the thread until a pass quits it.
                Looper.prepare();

                mHandler = new Handler(Looper.myLooper());

                // Resets shared state per run, so passes from an earlier run do not count against
                // this one.
                reportState = HTTP_TIMEOUT;
                tryCount.set(0);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PushHttpRspData prd;
                        // Passes 1 to 4 submit and pass 5 gives up. For example, after four
                        // non-positive statuses the fifth pass sets HTTP_FAILED and never calls
                        // doSubmit.
                        int curCnt = tryCount.incrementAndGet();
                        if (curCnt < 5) {
                            prd = doSubmit(iReq);
                            // Any positive status counts as delivered. Whether the reply is
                            // acceptable is left to onRspCheck.
                            if (prd.statusCode > 0) {
                                reportState = HTTP_SUCCESS;
                            } else {
                                // The retry delay grows by 500 ms per pass: 5500, 6000, 6500 and
                                // 7000 ms after passes 1 to 4. The pass still falls through to
                                // onFailed with HTTP_TIMEOUT, so the listener sees every failed
                                // attempt.
                                mHandler.postDelayed(this, 5000 + curCnt * 500);
                            }
                        } else {
                            reportState = HTTP_FAILED;
                            prd = makeErrorRsp(-102, "");
                        }

                        if (reportState == HTTP_SUCCESS) {
                            // onRspCheck must return 0 to accept the reply. Otherwise onFailed is
                            // called with the state HTTP_SUCCESS, which tells a rejected reply
                            // apart from a transport failure.
                            if (iRsp.onRspCheck(prd) == 0) {
                                iRsp.onSuccess(reportState, prd);
                            } else {
                                iRsp.onFailed(reportState, prd);
                            }
                        } else {
                            iRsp.onFailed(reportState, prd);
                        }

                        // Cleared, and the Looper quit, once a pass ends the run without
                        // scheduling a retry.
                        if (reportState != HTTP_TIMEOUT) {
                            synchronized (PushHttpService.this) {
                                iRunning = false;
                            }
                            Looper.myLooper().quit();
                        }
                    }
                });
                // Returns only after a pass calls quit, so the pool thread stays busy for the
                // whole retry sequence.
                Looper.loop();
            }
        });
    }

    /**
     * Never throws. Any Throwable, including one from getParam or post, becomes code -100 with the
     * stack trace in reason.
     */
    private PushHttpRspData doSubmit(IPushHttpReq req) {
        PushHttpRspData result;

        try {
            // Returning false here skips the network for this pass, and the pass is then retried
            // like any other failure.
            if (!req.onPrepare()) {
                return makeErrorRsp(-101);
            }

            PushLog.inst().log(TAG + ".doSubmit start to upload");

            PushHttpReqData PushHttpReqData = req.getParam();
            final PushHttpUtil.PushHttpResp resp = PushHttpUtil.post(PushHttpReqData.url, PushHttpReqData.content, PushHttpReqData.isTest);

            result = new PushHttpRspData(resp.statusCode, resp.reason, resp.result);
        } catch (Throwable ex) {
            final String trace = Log.getStackTraceString(ex);
            PushLog.inst().log(TAG + ".doSubmit post exception:" + trace);
            result = makeErrorRsp(-100, trace);
        }

        return result;
    }

    /**
     * Builds reason from the mapped text, a space, then each msg followed by a space. For example,
     * makeErrorRsp(-102, "") gives reason "retry timeout!!  " and an empty result.
     */
    private PushHttpRspData makeErrorRsp(int type, String... msgs) {
        StringBuffer buf = new StringBuffer();
        if (null != msgs) {
            for (String msg : msgs) {
                buf.append(msg).append(" ");
            }
        }
        return new PushHttpRspData(type, ERROR_MAP.get(type) + " " + buf.toString(), EMPTY);
    }

    /**
     * Called on the worker thread, except for the -103 rejection, which runs on the caller's
     * thread. DEFAULT_RSP rejects every reply in onRspCheck and ignores all outcomes.
     */
    interface IPushHttpRsp {
        IPushHttpRsp DEFAULT_RSP = new IPushHttpRsp() {
            @Override
            public int onRspCheck(PushHttpRspData rsp) {
                return -1;
            }

            @Override
            public void onSuccess(int state, PushHttpRspData rsp) {

            }

            @Override
            public void onFailed(int state, PushHttpRspData rsp) {

            }
        };

        int onRspCheck(PushHttpRspData rsp);

        void onSuccess(int state, PushHttpRspData rsp);

        void onFailed(int state, PushHttpRspData rsp);
    }

    /**
     * onInit runs once per run on the worker thread. onPrepare and getParam run once per
     * submission.
     */
    interface IPushHttpReq {

        IPushHttpReq DEFAULT_REQ = new IPushHttpReq() {
            @Override
            public void onInit() {

            }

            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public PushHttpReqData getParam() {
                return null;
            }
        };

        void onInit();

        boolean onPrepare();

        PushHttpReqData getParam();
    }

    /**
     * statusCode holds either the HTTP status from PushHttpUtil or a negative code from ERROR_MAP.
     */
    static class PushHttpRspData {

        public final int statusCode;
        public final String reason;
        public final String result;

        public PushHttpRspData(int statusCode, String reason, String result) {
            this.statusCode = statusCode;
            this.reason = reason;
            this.result = result;
        }

        @Override
        public String toString() {
            return "PushHttpRspData{" +
                    "statusCode=" + statusCode +
                    ", reason='" + reason + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }
    }

    /**
     * Its three fields are the arguments passed to PushHttpUtil.post, with isTest as the third.
     */
    static class PushHttpReqData {
        public final boolean isTest;
        public final String url;
        public final String content;

        public PushHttpReqData(boolean isTest, String url, String content) {
            this.isTest = isTest;
            this.url = url;
            this.content = content;
        }

        @Override
        public String toString() {
            return "PushHttpReqData{" +
                    "isTest=" + isTest +
                    ", url='" + url + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
