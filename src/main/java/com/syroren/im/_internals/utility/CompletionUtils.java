/*
 * Posts each completion's success or failure to DispatchQueue.main instead of calling it in place.
 * It does this for plain and value-carrying completions alike, and it ignores a null completion.
 */
package com.syroren.im._internals.utility;

import com.syroren.im.Error;

/**
 * Runs completions on the SDK's callback queue (the main thread), never on the caller's stack.
 */
public final class CompletionUtils {
    private CompletionUtils() {
    }

    public static void dispatchSuccess(final HMRCompletion completion) {
        if (completion == null) return;
        // Because the call is only posted, a caller on the main thread finishes its own code
        // before the completion runs. The dispatch methods are package-private, so this class is
        // the way code elsewhere reaches them.
        DispatchQueue.main.async(completion::dispatchSuccess);
    }

    public static void dispatchFailure(final HMRCompletion completion, final Error error) {
        if (completion == null) return;
        DispatchQueue.main.async(() -> completion.dispatchFailure(error));
    }

    public static <T> void dispatchSuccess(final HMRCompletionArg<T> completion, final T arg) {
        if (completion == null) return;
        DispatchQueue.main.async(() -> completion.dispatchSuccess(arg));
    }

    public static <T> void dispatchFailure(final HMRCompletionArg<T> completion, final Error error) {
        if (completion == null) return;
        DispatchQueue.main.async(() -> completion.dispatchFailure(error));
    }
}
