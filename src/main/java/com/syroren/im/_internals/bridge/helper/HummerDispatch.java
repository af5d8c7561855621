/*
 * Helpers that move callbacks onto dispatch queues and turn a numeric result code into a success
 * or failure completion. The two run methods post a visitor asynchronously, to the main queue or
 * to the logDirect queue, so it runs after the caller returns. Every dispatchCompletion overload
 * does nothing for a null completion. It reports success when the code equals ErrorEnum.OK's code,
 * and otherwise reports failure with an Error built from the code, message and optional extra map.
 */
package com.syroren.im._internals.bridge.helper;

import com.syroren.im.ErrorEnum;
import com.syroren.im._internals.utility.CompletionUtils;
import com.syroren.im._internals.utility.DispatchQueue;
import com.syroren.im._internals.utility.HMRCompletion;
import com.syroren.im._internals.utility.HMRCompletionArg;

import java.util.Map;

public class HummerDispatch {

    /*================================================
     * 公共方法
     * =============================================*/

    public static void runOutAction(RunOutActionVisitor visitor) {

        // async returns at once; visit() runs later on the main queue, not on the calling thread's
        // stack.
        DispatchQueue.main.async(new Runnable() {
            @Override
            public void run() {
                visitor.visit();
            }
        });
    }

    public static void runLogDirectAction(RunOutActionVisitor visitor) {

        // Same pattern as runOutAction, but the visitor runs on the logDirect queue.
        DispatchQueue.logDirect.async(new Runnable() {
            @Override
            public void run() {
                visitor.visit();
            }
        });
    }

    public static void dispatchCompletion(HMRCompletion completion,
                                          int code,
                                          String msg) {
        // A null completion means the caller wants no callback, so the call is a no-op.
        if (completion != null) {
            com.syroren.im.Error error = new com.syroren.im.Error(code, msg);
            // With the OK code, msg is discarded and success is sent; any other code sends failure
            // carrying that code and msg.
            if (code == ErrorEnum.OK.getCode()) {
                CompletionUtils.dispatchSuccess(completion);
            } else {
                CompletionUtils.dispatchFailure(completion, error);
            }
        }
    }

    public static void dispatchCompletion(HMRCompletion completion,
                                          int code,
                                          String msg,
                                          Map<String, String> extra) {
        if (completion != null) {
            // The extra map travels inside the Error, so the caller sees it only on failure.
            com.syroren.im.Error error = new com.syroren.im.Error(code, msg, extra);
            if (code == ErrorEnum.OK.getCode()) {
                CompletionUtils.dispatchSuccess(completion);
            } else {
                CompletionUtils.dispatchFailure(completion, error);
            }
        }
    }

    public static <T> void dispatchCompletion(HMRCompletionArg<T> completion,
                                              T arg,
                                              int code,
                                              String msg) {
        if (completion != null) {
            com.syroren.im.Error error = new com.syroren.im.Error(code, msg);
            if (code == ErrorEnum.OK.getCode()) {
                // arg reaches the callback only on success; on failure it is dropped and only the
                // error is delivered.
                CompletionUtils.dispatchSuccess(completion, arg);
            } else {
                CompletionUtils.dispatchFailure(completion, error);
            }
        }
    }

    /**
     * Single-method unit of work that runOutAction and runLogDirectAction post to their queues.
     */
    public interface RunOutActionVisitor {

        /**
         * 访问业务
         */
        void visit();
    }
}
