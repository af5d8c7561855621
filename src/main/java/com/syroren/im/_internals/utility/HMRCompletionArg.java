/*
 * Carries a typed result to an HMR.CompletionArg. Its package-private dispatch methods are reached
 * through CompletionUtils, which runs them on the main queue.
 */
package com.syroren.im._internals.utility;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im.model.RequestId;

/**
 * A completion with a result value, bound to the request it answers.
 */
public class HMRCompletionArg<T> {
    private final RequestId requestId;
    private final HMR.CompletionArg<T> completion;

    public HMRCompletionArg(RequestId requestId, HMR.CompletionArg<T> completion) {
        this.requestId = requestId;
        this.completion = completion;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    void dispatchSuccess(T arg) {
        // With a null completion, the result and any error are dropped without notice.
        if (completion != null) completion.onSuccess(arg);
    }

    void dispatchFailure(Error error) {
        if (completion != null) completion.onFailed(error);
    }
}
