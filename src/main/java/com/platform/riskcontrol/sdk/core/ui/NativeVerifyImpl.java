/*
 * Process-wide lazy singleton behind INativeVerify, handed out by getInstance; NativeActivity
 * obtains it with the application context.
 */
package com.platform.riskcontrol.sdk.core.ui;

import android.content.Context;

import com.platform.riskcontrol.sdk.core.common.IResult;
import com.platform.riskcontrol.sdk.core.model.NativeSmsBaseInfo;
import com.platform.riskcontrol.sdk.core.model.NativeSmsResult;

public class NativeVerifyImpl implements INativeVerify {

    /**
     * Captured from the first getInstance call only; contexts passed later are ignored.
     */
    private static Context appContext;

    /**
     * volatile so a thread that sees the reference also sees a fully built object.
     */
    private static volatile NativeVerifyImpl instance = null;

    public static INativeVerify getInstance(Context context) {
        // Double-checked locking: the unlocked check is the fast path, and the re-check inside the
        // lock stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (INativeVerify.class) {
                if (instance == null) {
                    appContext = context;
                    instance = new NativeVerifyImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendSms(final NativeSmsBaseInfo riskRequest, final String language, final IResult<NativeSmsResult> result) {
    }

    @Override
    public void getMobileNumber(final NativeSmsBaseInfo riskRequest, final String language, final IResult<NativeSmsResult> result) {
    }

    @Override
    public void verifySms(NativeSmsBaseInfo riskRequest, final String language, String smsCode, IResult<NativeSmsResult> result) {
    }
}
