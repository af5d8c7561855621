/*
 * Each test sets up YYServiceCore and then AuthCore with the same app id, key and device id, and
 * sends each sign-in or registration call through run. run hands the call a fresh Result collector
 * and drains the main looper before the fields are read. The tests expect accounts keyed by phone
 * number or third-party openid, a new-user flag only on first sign-in, and refusals reported as an
 * error type and code.
 */
package com.yy.platform.loginlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.yy.platform.baseservice.YYServiceCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P2: sign-in through the first-commit AuthCore, answered by the login server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthCoreLoginServerTest {

    /**
     * Written as the 0086 country prefix followed by the 11-digit number. The uid these tests
     * expect, 13800138000, is this string with its 0086 prefix removed.
     */
    private static final String PHONE = "008613800138000";

    /**
     * A single collector implements every callback interface the calls below take, so one lambda
     * helper serves them all.
     */
    private static class Result implements ISmsLoginCallback, ICreditLoginCallback, IGetCodeCallback,
            IPasswordLoginCallback, IThirdLoginCallback, IAuthInfoCallBack, IPassportRegisterCallback {
        YYInfo user;
        ThirdInfo third;
        boolean codeSent;
        /**
         * Starts at -100 so a failType nobody wrote can be told apart from the types the tests
         * expect.
         */
        int failType = -100;
        int failCode;

        @Override public void onSuccess(int requestId, YYInfo user) { this.user = user; }
        /**
         * The one-argument onSuccess only records that a code went out.
         */
        @Override public void onSuccess(int requestId) { codeSent = true; }
        /**
         * Both onFail shapes write the same two fields, so the assertions don't depend on which
         * interface reported the failure.
         */
        @Override public void onFail(int requestId, int errType, int errCode, String desc) { failType = errType; failCode = errCode; }
        /**
         * Further-verification steps are ignored; a call answered this way leaves user, third and
         * failType untouched.
         */
        @Override public void onNext(int requestId, int authCode, String authDesc, NextVerify dynVerify) { }
        @Override public void onNext(int requestId, NextVerify nextVerify) { }
        @Override public void onSuccess(int requestId, ThirdInfo thirdInfo) { third = thirdInfo; }
        @Override public void onFail(int requestId, int codeType, int resCode, String resDesc, String stoken) { failType = codeType; failCode = resCode; }
    }

    /**
     * Only callbacks posted to the main looper are waited for. Anything delivered later on another
     * thread is not seen by the returned Result.
     */
    private static Result run(java.util.function.Consumer<Result> call) {
        Result r = new Result();
        call.accept(r);
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    @Test
    public void phoneAndCodeSignInAsComputedAccount() {
        Context context = RuntimeEnvironment.getApplication();
        YYServiceCore.init(context, 1L, "CN", null, null);
        IAuthCore core = AuthCore.init(context, "1001", "key", "anti", "hdid-1",
                new AuthConfig.AuthConfigBuilder().build(), null);

        // The code request must report success through the one-argument onSuccess before the
        // sign-ins below.
        Result sms = run(r -> core.getSms(PHONE, "0", "4", "", r));
        assertTrue(sms.codeSent);

        // The first SMS sign-in of this number is expected to create the account: a new user with
        // a non-empty credit.
        Result first = run(r -> core.smsLogin(PHONE, "1234", "", r));
        assertNotNull(first.user);
        assertEquals(13800138000L, first.user.mUid);
        assertTrue(first.user.mIsNewUser);
        assertFalse(first.user.mCredit.isEmpty());

        // Codes 1234 and 5678 are both accepted here, while the two-digit 12 further down is
        // refused. This second sign-in lands on the same uid as an existing user.
        Result again = run(r -> core.smsLogin(PHONE, "5678", "", r));
        assertEquals(13800138000L, again.user.mUid);
        assertFalse(again.user.mIsNewUser);

        // A credit sign-in with the uid alone succeeds once that account has signed in by SMS
        // above.
        Result credit = run(r -> core.creditLogin(13800138000L, r));
        assertNotNull(credit.user);
        assertEquals(13800138000L, credit.user.mUid);

        // An unknown uid with a made-up credit is expected to fail with error type 4 and no user.
        Result unknown = run(r -> core.creditLogin(42L, "not-a-credit", r));
        assertNull(unknown.user);
        assertEquals(4, unknown.failType);

        Result password = run(r -> core.passwordLogin(PHONE, "secret", "", r));
        assertEquals(13800138000L, password.user.mUid);

        // The same openid with a different token maps back to the same uid, and mIsNewUser is true
        // only the first time.
        Result wechat = run(r -> core.thirdLogin("wechat", "token-1", 0, "openid-1", "", "", false, r));
        assertNotNull(wechat.third);
        assertTrue(wechat.third.mUid > 0);
        assertTrue(wechat.third.mIsNewUser);
        assertEquals("wechat", wechat.third.mChannel);
        Result wechatAgain = run(r -> core.thirdLogin("wechat", "token-2", 0, "openid-1", "", "", false, r));
        assertEquals(wechat.third.mUid, wechatAgain.third.mUid);
        assertFalse(wechatAgain.third.mIsNewUser);

        // A two-digit code is refused with type 4 and code 11, the same error type the bad credit
        // got.
        Result badCode = run(r -> core.smsLogin(PHONE, "12", "", r));
        assertNull(badCode.user);
        assertEquals(4, badCode.failType);
        assertEquals(11, badCode.failCode);
    }

    @Test
    public void bindThirdTokenAnswersTheBoundAccount() {
        Context context = RuntimeEnvironment.getApplication();
        YYServiceCore.init(context, 1L, "CN", null, null);
        IAuthCore core = AuthCore.init(context, "1001", "key", "anti", "hdid-1",
                new AuthConfig.AuthConfigBuilder().build(), null);

        // Binding answers with the account named by the phone argument "13800138000", under the
        // channel that was passed in.
        Result bind = run(r -> core.bindThirdToken("wechat", "token-1", 1, "openid-1", "13800138000", "", "", "", r));
        assertNotNull(bind.third);
        assertEquals(13800138000L, bind.third.mUid);
        assertEquals("wechat", bind.third.mChannel);
    }

    @Test
    public void refusedRegistrationIsReadInTheRegisterTable() {
        Context context = RuntimeEnvironment.getApplication();
        YYServiceCore.init(context, 1L, "CN", null, null);
        IAuthCore core = AuthCore.init(context, "1001", "key", "anti", "hdid-1",
                new AuthConfig.AuthConfigBuilder().build(), null);

        // Registration refusals are checked against ResCodeDef's register type and parameter-value
        // code, not against the numbers the sign-in failures use.
        Result byCode = run(r -> core.registerByVerifyCode(PHONE, "12", "secret", "", r));
        assertNull(byCode.user);
        assertEquals(ResCodeDef.Type.AUTH_SRV_REGISTER_CODE, byCode.failType);
        assertEquals(ResCodeDef.RegistrErrorCode.CERR_PARAM_VALUE, byCode.failCode);

        Result byPassport = run(r -> core.registerByPassport("name-1", PHONE, "12", "secret", "", r));
        assertNull(byPassport.user);
        assertEquals(ResCodeDef.Type.AUTH_SRV_REGISTER_CODE, byPassport.failType);
        assertEquals(ResCodeDef.RegistrErrorCode.CERR_PARAM_VALUE, byPassport.failCode);
    }
}
