/*
 * Fills the blacklist service slot of the service provider with an implementation whose init and
 * close hooks do nothing and whose open only reports success.
 */
package com.syroren.im._internals;

import androidx.annotation.NonNull;

import com.syroren.im._internals.utility.CompletionUtils;
import com.syroren.im._internals.utility.HMRCompletion;
import com.syroren.im._internals.utility.ServiceProvider;
import com.syroren.im.service.BlacklistService;

/**
 * BlacklistService as registered by SPCoreModuleLoader; it keeps no state, so opening succeeds at once.
 */
public class BlacklistServiceImpl implements ServiceProvider.Service, BlacklistService {
    @Override
    public void initService() {
    }

    @Override
    public void openService(@NonNull HMRCompletion completion) {
        // The completion runs later on the main-thread callback queue, not before openService
        // returns; a null completion is dropped.
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void closeService() {
    }

    @Override
    public int serviceSort() {
        return 0;
    }
}
