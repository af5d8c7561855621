/*
 * Fans a result out to up to two receivers: an HMR.Completion fixed at construction, and an
 * OnSuccess/OnFailure pair attached afterwards through chained setters. Its package-private
 * dispatch methods are reached through CompletionUtils, which runs them on the main queue.
 */
package com.syroren.im._internals.utility;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im.model.RequestId;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;

/**
 * A completion bound to the request it answers. It forwards to an HMR.Completion and/or to the
 * OnSuccess / OnFailure set on it.
 */
public class HMRCompletion {
    private final RequestId requestId;
    private final HMR.Completion completion;
    private OnSuccess onSuccess;
    private OnFailure onFailure;

    public HMRCompletion(RequestId requestId) {
        this(requestId, null);
    }

    public HMRCompletion(RequestId requestId, HMR.Completion completion) {
        this.requestId = requestId;
        this.completion = completion;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    /**
     * A second call replaces the earlier callback instead of adding to it.
     */
    public HMRCompletion onSuccess(OnSuccess onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public HMRCompletion onFailure(OnFailure onFailure) {
        this.onFailure = onFailure;
        return this;
    }

    void dispatchSuccess() {
        // The HMR.Completion is told first and the attached OnSuccess second; either may be
        // absent, and with both absent nothing happens.
        if (completion != null) completion.onSuccess();
        if (onSuccess != null) onSuccess.onSuccess();
    }

    void dispatchFailure(Error error) {
        // Failure follows the same order as success: the HMR.Completion first, then OnFailure.
        if (completion != null) completion.onFailed(error);
        if (onFailure != null) onFailure.onFailure(error);
    }
}
