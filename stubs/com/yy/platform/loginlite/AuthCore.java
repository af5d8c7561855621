// Stand-in for the YY login client AuthCore and its login server (the native SDK and the server
// cannot be had): any well-formed phone number with a 4-6 digit code (or a password) signs in as
// the account computed from the number (uid from its digits, new until it has signed in once on
// this device); an SMS code request succeeds; a credit login of an account signed in here before
// succeeds; a third-party or one-key token signs in as an account computed from it. Replaces
// src/main/java/com/yy/platform/loginlite/AuthCore.java (for the out-of-build list).
package com.yy.platform.loginlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class AuthCore implements IAuthCore {

    public static String TAG = "authsdk";

    public static LogWrapper sLog = new LogWrapper(null);

    private static volatile String sSessionData = "";

    private static AuthCore sInstance;

    /** "00" + country code + the national number, as the sign-in sends it. */
    private static final Pattern PHONE = Pattern.compile("^00\\d{1,4}\\d{6,14}$");
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");

    /** Result type 4: the login server refused the request. */
    private static final int SERVER = 4;

    private final Context context;
    private final String appId;
    private final String deviceId;
    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger requestIds = new AtomicInteger();
    private RiskManager riskManager;
    private long signedInUid;

    private AuthCore(Context context, String appId, String deviceId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId == null ? "" : appId;
        this.prefs = this.context.getSharedPreferences("authcore_standin", Context.MODE_PRIVATE);
        String id = deviceId;
        if (id == null || id.isEmpty()) {
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", id).apply();
            }
        }
        this.deviceId = id;
    }

    public static String getSessionData() {
        return sSessionData;
    }

    public static void setSessionData(String sessionData) {
        sSessionData = sessionData == null ? "" : sessionData;
    }

    public static IAuthCore init(Context context, String appId, String key, String antiName, String deviceId,
                                 AuthConfig platform, ILog log) {
        return init(context, appId, key, antiName, deviceId, platform, log, null, false);
    }

    public static IAuthCore init(Context context, String appId, String key, String antiName, String deviceId,
                                 AuthConfig platform, ILog log, Map<String, String> extMap) {
        return init(context, appId, key, antiName, deviceId, platform, log, extMap, false);
    }

    public static synchronized IAuthCore init(Context context, String appId, String key, String antiName,
                                              String deviceId, AuthConfig platform, ILog log,
                                              Map<String, String> extMap, boolean syncTid) {
        sLog = new LogWrapper(log);
        sInstance = new AuthCore(context, appId, deviceId);
        sLog.i(TAG, "init appId=" + appId);
        return sInstance;
    }

    public synchronized static IAuthCore getInstance() {
        return sInstance;
    }

    public synchronized static void setABTest(int abTest) {
    }

    public synchronized static void setRegionSet(String regionSet) {
    }

    public void setExtMap(Map<String, String> extMap) {
    }

    /** Writes to the ILog given to init, or to android Log when that was null. */
    public static class LogWrapper {
        private final ILog log;

        LogWrapper(@Nullable ILog log) {
            this.log = log;
        }

        public synchronized void i(String tag, String s) {
            if (log != null) {
                log.i(tag, s);
            } else {
                Log.i(tag, s);
            }
        }
    }

    // ---- the accounts the stand-in signs in ----

    /** The uid of a phone number: its national digits (without "00" and the country code 86). */
    static long uidOfPhone(String phone) {
        String digits = phone.startsWith("00") ? phone.substring(2) : phone;
        if (digits.startsWith("86") && digits.length() > 11) digits = digits.substring(2);
        return Long.parseLong(digits.length() > 15 ? digits.substring(digits.length() - 15) : digits);
    }

    /** The uid of a token: a positive number from its hash. */
    static long uidOfToken(String channel, String token) {
        long h = 1125899906842597L;
        String s = channel + ":" + token;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return (h & 0x3fffffffffffL) + 1_000_000_000_000L;
    }

    private YYInfo signIn(long uid, String phone) {
        String known = "uid_" + uid;
        boolean isNew = !prefs.getBoolean(known, false);
        prefs.edit().putBoolean(known, true).apply();
        signedInUid = uid;
        YYInfo info = new YYInfo();
        info.mUid = uid;
        info.mCredit = "credit-" + uid;
        info.mIsNewUser = isNew;
        info.mTS = System.currentTimeMillis() / 1000;
        info.mobileMask = phone == null || phone.length() < 12 ? "" :
                phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4);
        sLog.i(TAG, "signed in uid=" + uid + " new=" + isNew);
        return info;
    }

    private int next() {
        return requestIds.incrementAndGet();
    }

    private void post(Runnable r) {
        main.post(r);
    }

    // ---- IAuthCore ----

    @Override
    public void setHiidoMetricsApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi api) {
    }

    @Override
    public RiskManager getRisk() {
        if (riskManager == null) riskManager = new RiskManager(context, appId);
        return riskManager;
    }

    @Override
    public int anonymousLogin(long svctype, IAnonymousLoginCallback callback) {
        final int id = next();
        post(() -> callback.onFail(id, SERVER, -1, "anonymous login is not offered"));
        return id;
    }

    @Override
    @Deprecated
    public int thirdLogin(String thirdAuthName, String token, int tokenType, String openid, String urlType, String ext,
                          IThirdLoginCallback callback) {
        return thirdLogin(thirdAuthName, token, tokenType, openid, urlType, ext, false, callback);
    }

    @Override
    public int thirdLogin(String thirdAuthName, String token, int tokenType, String openid, String urlType, String ext,
                          boolean isBindPhone, IThirdLoginCallback callback) {
        final int id = next();
        if (thirdAuthName == null || thirdAuthName.isEmpty() || token == null || token.isEmpty()) {
            post(() -> callback.onFail(id, SERVER, -1, "channel or token is empty", ""));
            return id;
        }
        String key = openid == null || openid.isEmpty() ? token : openid;
        YYInfo info = signIn(uidOfToken(thirdAuthName, key), null);
        final ThirdInfo third = new ThirdInfo();
        third.mUid = info.mUid;
        third.mCredit = info.mCredit;
        third.mIsNewUser = info.mIsNewUser;
        third.mTS = info.mTS;
        third.mChannel = thirdAuthName;
        third.mExt = ext == null ? "" : ext;
        post(() -> callback.onSuccess(id, third));
        return id;
    }

    @Override
    public int thirdLoginWithBindPhone(String thirdAuthName, String token, int tokenType, String openid, String urlType,
                                       String lang, IThirdLoginCallback callback) {
        return thirdLogin(thirdAuthName, token, tokenType, openid, urlType, "", true, callback);
    }

    @Override
    public int bindThirdToken(String thirdAuthName, String thirdToken, int tokenType, String openid, String uid,
                              String optToken, String urlType, String extInfo, IThirdLoginCallback callback) {
        final int id = next();
        final ThirdInfo third = new ThirdInfo();
        try {
            third.mUid = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            post(() -> callback.onFail(id, SERVER, -1, "bad uid", ""));
            return id;
        }
        third.mChannel = thirdAuthName;
        post(() -> callback.onSuccess(id, third));
        return id;
    }

    @Override
    public int creditLogin(long yyuid, ICreditLoginCallback callback) {
        return creditLogin(yyuid, "credit-" + yyuid, callback);
    }

    @Override
    public int creditLogin(long yyuid, String credit, ICreditLoginCallback callback) {
        final int id = next();
        if (yyuid <= 0 || !prefs.getBoolean("uid_" + yyuid, false)) {
            post(() -> callback.onFail(id, SERVER, -1, "credit expired"));
            return id;
        }
        final YYInfo info = signIn(yyuid, null);
        post(() -> callback.onSuccess(id, info));
        return id;
    }

    @Override
    public int smsLogin(String userPhoneNumber, String smsCode, String dynCode, ISmsLoginCallback callback) {
        final int id = next();
        if (userPhoneNumber == null || !PHONE.matcher(userPhoneNumber).matches()) {
            post(() -> callback.onFail(id, SERVER, -1, "bad phone number"));
            return id;
        }
        if (smsCode == null || !SMS_CODE.matcher(smsCode).matches()) {
            post(() -> callback.onFail(id, SERVER, -2, "bad sms code"));
            return id;
        }
        final YYInfo info = signIn(uidOfPhone(userPhoneNumber), userPhoneNumber);
        post(() -> callback.onSuccess(id, info));
        return id;
    }

    @Override
    public int passwordLogin(String phoNo, String password, String dynCode, IPasswordLoginCallback callback) {
        return passwordLogin(phoNo, password, dynCode, false, false, callback);
    }

    @Override
    public int passwordLogin(String phoNo, String password, String dynCode, boolean isBindMobile,
                             boolean isPasswordEncrypt, IPasswordLoginCallback callback) {
        final int id = next();
        if (phoNo == null || !PHONE.matcher(phoNo).matches() || password == null || password.isEmpty()) {
            post(() -> callback.onFail(id, SERVER, -1, "bad account or password"));
            return id;
        }
        final YYInfo info = signIn(uidOfPhone(phoNo), phoNo);
        post(() -> callback.onSuccess(id, info));
        return id;
    }

    @Override
    public int getSms(String phoNo, String smsType, String smsLength, String dynCode, IGetCodeCallback callback) {
        final int id = next();
        if (phoNo == null || !PHONE.matcher(phoNo).matches()) {
            post(() -> callback.onFail(id, SERVER, -1, "bad phone number"));
        } else {
            post(() -> callback.onSuccess(id));
        }
        return id;
    }

    @Override
    public int getSmsWithBusiType(String phone, String smsType, String smsLength, int busiType, String dynCode,
                                  String uAct, IGetCodeCallback callback) {
        return getSms(phone, smsType, smsLength, dynCode, callback);
    }

    @Override
    public int verifySmsCode(String phone, String smscode, int bizType, String bizParam, String extraParam,
                             IBaseCallBack callback) {
        final int id = next();
        boolean ok = phone != null && PHONE.matcher(phone).matches() && smscode != null && SMS_CODE.matcher(smscode).matches();
        post(() -> {
            if (ok) callback.onSuccess(id); else callback.onFail(id, SERVER, -2, "bad sms code");
        });
        return id;
    }

    @Override
    public int modifyPwdByVerifyCode(String account, String smscode, String password, String dynCode,
                                     String extraParam, IBaseCallBack callback) {
        final int id = next();
        boolean ok = smscode != null && SMS_CODE.matcher(smscode).matches() && password != null && !password.isEmpty();
        post(() -> {
            if (ok) callback.onSuccess(id); else callback.onFail(id, SERVER, -2, "bad code or password");
        });
        return id;
    }

    @Override
    public int registerByPassport(String user, String password, String smsCode, String dynCode, String extraParam,
                                  IPassportRegisterCallback callback) {
        final int id = next();
        if (user == null || !PHONE.matcher(user).matches() || smsCode == null || !SMS_CODE.matcher(smsCode).matches()) {
            post(() -> callback.onFail(id, SERVER, -1, "bad account or code"));
            return id;
        }
        final YYInfo info = signIn(uidOfPhone(user), user);
        post(() -> callback.onSuccess(id, info));
        return id;
    }

    @Override
    public int quickBindLogin(String phoNum, String token, String thirdAuthName, String urlType, String extInfo,
                              String smsCode, String password, Map<String, String> map, IThirdLoginCallback callback) {
        return thirdLogin(thirdAuthName, token, 0, "", urlType, extInfo, true, callback);
    }

    @Override
    public int quickBindMobile(String phoNum, long uid, String otp, String smscode, String lang, String bizData,
                               String ext, String urlType, Map<String, String> map, IBaseCallBack iBaseCallBack) {
        final int id = next();
        post(() -> iBaseCallBack.onSuccess(id));
        return id;
    }

    @Override
    public int verifyEmailCode(String email, String code, int bizType, String bizParam, String extraParam,
                               IBaseCallBack callback) {
        final int id = next();
        boolean ok = code != null && SMS_CODE.matcher(code).matches();
        post(() -> {
            if (ok) callback.onSuccess(id); else callback.onFail(id, SERVER, -2, "bad code");
        });
        return id;
    }

    @Override
    public int getEmailVerifyCode(String email, String account, int busiType, String lang, String extra,
                                  IGetCodeCallback callback) {
        final int id = next();
        post(() -> callback.onSuccess(id));
        return id;
    }

    @Override
    public int registerByVerifyCode(String account, String smscode, String sha1Pwd, String extraParam,
                                    IAuthInfoCallBack callBack) {
        final int id = next();
        if (account == null || !PHONE.matcher(account).matches() || smscode == null || !SMS_CODE.matcher(smscode).matches()) {
            post(() -> callBack.onFail(id, SERVER, -1, "bad account or code"));
            return id;
        }
        final YYInfo info = signIn(uidOfPhone(account), account);
        post(() -> callBack.onSuccess(id, info));
        return id;
    }

    @Override
    public int bindMobilePhone(String phoNum, long uid, String smsCode, IBindMobilePhoneCallback callback) {
        final int id = next();
        boolean ok = phoNum != null && PHONE.matcher(phoNum).matches() && smsCode != null && SMS_CODE.matcher(smsCode).matches();
        post(() -> {
            if (ok) callback.onSuccess(id); else callback.onFail(id, SERVER, -2, "bad phone or code");
        });
        return id;
    }

    @Override
    public int qrScan(long uid, String qrcodeId, IQrScanCallback callback) {
        final int id = next();
        post(() -> callback.onFail(id, SERVER, -1, "qr login is not offered"));
        return id;
    }

    @Override
    public int qrAuthConfirm(long uid, String qrcodeId, IQrConfirmCallback callback) {
        final int id = next();
        post(() -> callback.onFail(id, SERVER, -1, "qr login is not offered"));
        return id;
    }

    @Override
    public int qrAuthCancel(long uid, String qrcodeId, IQrCancelCallback callback) {
        final int id = next();
        post(() -> callback.onFail(id, SERVER, -1, "qr login is not offered"));
        return id;
    }

    @Override
    public void logout(boolean clearKv) {
        sLog.i(TAG, "logout uid=" + signedInUid);
        signedInUid = 0;
    }

    /** A one-time token of the signed-in account: "otp-<uid>-<appId or biz>-<seconds>". */
    private byte[] otp(long uid, String biz) {
        if (uid <= 0) return new byte[0];
        String s = "otp-" + uid + "-" + (biz == null || biz.isEmpty() ? appId : biz) + "-" + System.currentTimeMillis() / 1000;
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getOtp(long uid, String bizData) {
        return otp(uid, bizData);
    }

    @Override
    public byte[] getOtp(String bizData) {
        return otp(signedInUid, bizData);
    }

    @Override
    public byte[] getServiceToken() {
        return otp(signedInUid, "service");
    }

    @Override
    public byte[] getServiceToken(long uid) {
        return otp(uid, "service");
    }

    @NonNull
    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public byte[] getBusinessOtpToken() {
        return otp(signedInUid, "business");
    }

    @Override
    public byte[] getBusinessOtpToken(long uid) {
        return otp(uid, "business");
    }

    @Override
    public byte[] getAcrossBusinessAcessOtpToken(long uid, String bizData) {
        return otp(uid, bizData);
    }

    @Override
    public byte[] getAcrossBusinessAcessOtpToken(String bizData) {
        return otp(signedInUid, bizData);
    }
}
