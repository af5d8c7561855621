// Stand-in for the Hummer IM SDK entry point (com.syroren HMR core, not served): opens and closes
// the SDK's services locally; sends complete through the local HummerNative stand-in, nothing arrives.
package com.syroren.im;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.utility.CompletionUtils;
import com.syroren.im._internals.utility.HMRCompletion;
import com.syroren.im._internals.utility.HMRContext;
import com.syroren.im._internals.utility.RequestIdBuilder;
import com.syroren.im._internals.utility.ServiceProvider;
import com.syroren.im.model.RequestId;
import com.syroren.im.model.id.User;

import java.util.Set;

public final class HMR {

    public enum State { Unavailable, Opening, Opened, Closing, Closed }

    public interface Completion {
        void onSuccess();

        void onFailed(Error error);
    }

    public interface CompletionArg<T> {
        void onSuccess(T arg);

        void onFailed(Error error);
    }

    public enum HMRLogLevel {
        HMR_LOG_LEVEL_VERBOSE, HMR_LOG_LEVEL_DEBUG, HMR_LOG_LEVEL_INFO, HMR_LOG_LEVEL_WARN,
        HMR_LOG_LEVEL_ERROR, HMR_LOG_LEVEL_RELEASE;

        public static HMRLogLevel toLevel(int level) {
            HMRLogLevel[] all = values();
            if (level < 0 || level >= all.length) return HMR_LOG_LEVEL_INFO;
            return all[level];
        }
    }

    public interface HMRLogCallback {
        void onHmrLogWithLevel(HMRLogLevel level, String log);
    }

    private static volatile State state = State.Closed;
    private static volatile User me;

    private HMR() {
    }

    public static State getState() {
        return state;
    }

    @Nullable
    public static User getMe() {
        return me;
    }

    // The SDK's registry loads its services on first use; callers on several threads load it once.
    public static synchronized <T> T getService(@NonNull Class<T> serviceClass) {
        return ServiceProvider.get(serviceClass);
    }

    /** Opens the SDK for uid: every service of ServiceProvider is opened in turn. */
    public static void open(long uid, @Nullable String region, @Nullable Set<String> tags,
                            @Nullable String token, @Nullable Completion completion) {
        RequestId requestId = new RequestId(RequestIdBuilder.generateRequestId());
        HMRContext.contextId = requestId;
        if (region != null) HMRContext.region = region;
        me = new User(uid);
        state = State.Opening;
        synchronized (HMR.class) {
            ServiceProvider.loadServicesIfNeeded("com.syroren.im");
        }
        ServiceProvider.openServices(new HMRCompletion(requestId, new Completion() {
            @Override
            public void onSuccess() {
                state = State.Opened;
                if (completion != null) completion.onSuccess();
            }

            @Override
            public void onFailed(Error error) {
                state = State.Closed;
                me = null;
                if (completion != null) completion.onFailed(error);
            }
        }));
    }

    public static void close(@Nullable Completion completion) {
        state = State.Closing;
        ServiceProvider.closeServices();
        HMRContext.contextId = null;
        me = null;
        state = State.Closed;
        if (completion != null) CompletionUtils.dispatchSuccess(new HMRCompletion(new RequestId(0), completion));
    }
}
