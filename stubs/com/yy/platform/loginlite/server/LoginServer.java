// Stand-in for the YY login server (the UdbApp.* servers that AuthCore and its RPC helpers call over
// the base service channel; the real server cannot be had). It decodes each request message and
// encodes the answer the client parses: any well-formed phone number ("00", country code, number)
// with a 4-6 digit code, or with a password, signs in as the account computed from the number (uid
// from its national digits; new the first time it signs in on this device); an SMS or e-mail code
// request succeeds; a third-party or one-key token signs in as the account computed from the
// token; a credit login succeeds for an account signed in before on this device with the credit it
// was given. Malformed input is refused with the server's error codes. QR login is not offered.
package com.yy.platform.loginlite.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.yy.platform.loginlite.proto.AnonyLoginReq;
import com.yy.platform.loginlite.proto.AnonyLoginRsp;
import com.yy.platform.loginlite.proto.BindMobileReq;
import com.yy.platform.loginlite.proto.BindMobileRsp;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeReq;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeRsp;
import com.yy.platform.loginlite.proto.PwdLoginReq;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.QrCancelRsp;
import com.yy.platform.loginlite.proto.QrConfirmRsp;
import com.yy.platform.loginlite.proto.QrScanRsp;
import com.yy.platform.loginlite.proto.QuickBindLgnReq;
import com.yy.platform.loginlite.proto.QuickBindLgnRes;
import com.yy.platform.loginlite.proto.QuickBindMobileReq;
import com.yy.platform.loginlite.proto.QuickBindMobileRes;
import com.yy.platform.loginlite.proto.RegisterByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeRsp;
import com.yy.platform.loginlite.proto.SendEmailReq;
import com.yy.platform.loginlite.proto.SendEmailRsp;
import com.yy.platform.loginlite.proto.SendSmsReq;
import com.yy.platform.loginlite.proto.SendSmsReq2;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SendSmsRsp2;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;
import com.yy.platform.loginlite.proto.SmsModifyPwdReq;
import com.yy.platform.loginlite.proto.SmsModifyPwdRsp;
import com.yy.platform.loginlite.proto.SmsRegisterReq;
import com.yy.platform.loginlite.proto.SmsRegisterRsp;
import com.yy.platform.loginlite.proto.ThirdloginReq;
import com.yy.platform.loginlite.proto.ThirdloginRsp;
import com.yy.platform.loginlite.proto.UserData;
import com.yy.platform.loginlite.proto.VerifyEmailCodeReq;
import com.yy.platform.loginlite.proto.VerifyEmailCodeRsp;
import com.yy.platform.loginlite.proto.VerifySMSCodeReq;
import com.yy.platform.loginlite.proto.VerifySMSCodeRsp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class LoginServer {

    private static final String TAG = "LoginServer";

    /** "00" + country code + the national number, as the client sends it. */
    private static final Pattern PHONE = Pattern.compile("^00\\d{1,4}\\d{6,14}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    /** The accounts signed in on each device: in the app's preferences once attached, else in memory. */
    private static SharedPreferences store;
    private static final Map<String, String> memory = new HashMap<>();

    private LoginServer() {
    }

    /** Keeps the server's accounts in the app's preferences from now on. */
    public static synchronized void attach(Context context) {
        if (context != null && store == null) {
            store = context.getSharedPreferences("login_server_standin", Context.MODE_PRIVATE);
        }
    }

    /** Whether serverName is one of the login servers. */
    public static boolean serves(String serverName) {
        return serverName != null && serverName.startsWith("UdbApp.");
    }

    /** The encoded answer of one request, or null for a function the login server does not have. */
    public static byte[] answer(String serverName, String funcName, byte[] data) throws InvalidProtocolBufferException {
        Log.i(TAG, serverName + "/" + funcName);
        MessageLite rsp;
        switch (funcName) {
            case "LoginBySms": rsp = smsLogin(SmsLoginReq.parseFrom(data)); break;
            case "LoginByPwd": rsp = pwdLogin(PwdLoginReq.parseFrom(data)); break;
            case "LoginByCredit": rsp = creditLogin(CreditLoginReq.parseFrom(data)); break;
            case "LoginSendSms": rsp = sendSms(SendSmsReq.parseFrom(data)); break;
            case "AnonyLogin": rsp = anonyLogin(AnonyLoginReq.parseFrom(data)); break;
            case "RegisterBySms": rsp = smsRegister(SmsRegisterReq.parseFrom(data)); break;
            case "RegisterByCode": rsp = registerByCode(RegisterByCodeReq.parseFrom(data)); break;
            case "ModifyPwdBySms": rsp = smsModifyPwd(SmsModifyPwdReq.parseFrom(data)); break;
            case "ModifyPwdByCode": rsp = modifyPwdByCode(ModifyPwdByCodeReq.parseFrom(data)); break;
            case "BindMobile": rsp = bindMobile(BindMobileReq.parseFrom(data)); break;
            case "SendSMS": rsp = sendSms2(SendSmsReq2.parseFrom(data)); break;
            case "SendEmail": rsp = sendEmail(SendEmailReq.parseFrom(data)); break;
            case "VerifySMSCode": rsp = verifySmsCode(VerifySMSCodeReq.parseFrom(data)); break;
            case "VerifyEmailCode": rsp = verifyEmailCode(VerifyEmailCodeReq.parseFrom(data)); break;
            case "Thirdlogin": rsp = thirdLogin(ThirdloginReq.parseFrom(data)); break;
            case "BindThirdUserByUid": rsp = bindThird(ThirdloginReq.parseFrom(data)); break;
            case "QuickBindLgn": rsp = quickBindLogin(QuickBindLgnReq.parseFrom(data)); break;
            case "QuickBindMobile": rsp = quickBindMobile(QuickBindMobileReq.parseFrom(data)); break;
            case "QrScan": rsp = QrScanRsp.newBuilder().setErrcode(Errcode.QRCODE_NOT_EXIST).setDescription("qr login is not offered").build(); break;
            case "QrConfirm": rsp = QrConfirmRsp.newBuilder().setErrcode(Errcode.QRCODE_NOT_EXIST).setDescription("qr login is not offered").build(); break;
            case "QrCancel": rsp = QrCancelRsp.newBuilder().setErrcode(Errcode.QRCODE_NOT_EXIST).setDescription("qr login is not offered").build(); break;
            default: return null;
        }
        return rsp.toByteArray();
    }

    // ---- the accounts ----

    private static synchronized String get(String key) {
        return store != null ? store.getString(key, null) : memory.get(key);
    }

    private static synchronized void put(String key, String value) {
        if (store != null) {
            store.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    private static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    private static boolean isCode(String s) {
        return s != null && CODE.matcher(s).matches();
    }

    /** The uid of a phone number: its national digits (without "00" and the country code 86). */
    static long uidOfPhone(String phone) {
        String digits = phone.substring(2);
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

    private static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The credit of uid on deviceId: the same each time it signs in there. */
    private static String creditOf(long uid, String deviceId) {
        return sha1("credit:" + uid + ":" + deviceId);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One sign-in of uid on deviceId: whether it is new there, and the credit given for it. */
    private static final class SignIn {
        final long uid;
        final boolean isNew;
        final String credit;
        final long time = now();

        SignIn(long uid, String deviceId) {
            this.uid = uid;
            String key = "device_" + deviceId + "_uid_" + uid;
            isNew = get(key) == null;
            put(key, "1");
            credit = creditOf(uid, deviceId);
        }
    }

    private static ByteString userData(SignIn s, String phone) {
        return UserData.newBuilder()
                .setUid(String.valueOf(s.uid))
                .setCredit(s.credit)
                .setMobileMask(phone == null ? ""
                        : phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4))
                .build().toByteString();
    }

    private static String thirdData(SignIn s, String channel) {
        try {
            JSONObject json = new JSONObject();
            json.put("uid", s.uid);
            json.put("credit", s.credit);
            json.put("isnewuser", s.isNew);
            json.put("time", s.time);
            json.put("channel", channel);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- LoginServer.LoginObj ----

    private static SmsLoginRsp smsLogin(SmsLoginReq req) {
        if (!isPhone(req.getUser())) {
            return SmsLoginRsp.newBuilder().setErrcode(Errcode.PARAM_ERR).setDescription("bad phone number").build();
        }
        if (!isCode(req.getSmscode())) {
            return SmsLoginRsp.newBuilder().setErrcode(Errcode.SMSCODE_ERR).setDescription("wrong sms code").build();
        }
        SignIn s = new SignIn(uidOfPhone(req.getUser()), req.getPrheader().getDeviceId());
        return SmsLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setDescription("success")
                .setUserData(userData(s, req.getUser())).setServerTime(s.time).setIsnewuser(s.isNew ? 1 : 0).build();
    }

    private static PwdLoginRsp pwdLogin(PwdLoginReq req) {
        if (!isPhone(req.getUser()) || req.getPassword().isEmpty()) {
            return PwdLoginRsp.newBuilder().setErrcode(Errcode.PWD_ERR).setDescription("bad account or password").build();
        }
        SignIn s = new SignIn(uidOfPhone(req.getUser()), req.getPrheader().getDeviceId());
        return PwdLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setDescription("success")
                .setUserData(userData(s, req.getUser())).setServerTime(s.time).build();
    }

    private static CreditLoginRsp creditLogin(CreditLoginReq req) {
        long uid;
        try {
            uid = Long.parseLong(req.getUser());
        } catch (NumberFormatException e) {
            return CreditLoginRsp.newBuilder().setErrcode(Errcode.PARAM_ERR).setDescription("bad uid").build();
        }
        String deviceId = req.getPrheader().getDeviceId();
        if (get("device_" + deviceId + "_uid_" + uid) == null || !req.getCredit().equals(creditOf(uid, deviceId))) {
            return CreditLoginRsp.newBuilder().setErrcode(Errcode.CREDIT_ERR).setDescription("credit is not valid").build();
        }
        SignIn s = new SignIn(uid, deviceId);
        return CreditLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setDescription("success")
                .setUserData(userData(s, null)).setServerTime(s.time).build();
    }

    private static SendSmsRsp sendSms(SendSmsReq req) {
        return isPhone(req.getUser())
                ? SendSmsRsp.newBuilder().setErrcode(Errcode.SUCCESS).setDescription("success").setSessiondata(req.getSessiondata()).build()
                : SendSmsRsp.newBuilder().setErrcode(Errcode.PARAM_ERR).setDescription("bad phone number").build();
    }

    private static AnonyLoginRsp anonyLogin(AnonyLoginReq req) {
        String deviceId = req.getPrheader().getDeviceId();
        int uid = (int) (uidOfToken("anonymous", deviceId) & 0x7fffffff);
        return AnonyLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setDescription("success").setUid(uid)
                .setCookie(ByteString.copyFromUtf8(sha1(uid + ":" + deviceId))).build();
    }

    // ---- RegisterServer.RegisterObj ----

    private static SmsRegisterRsp smsRegister(SmsRegisterReq req) {
        if (!isPhone(req.getUser()) || !isCode(req.getSmscode())) {
            return SmsRegisterRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_PARAM).setDescription("bad phone number or code").build();
        }
        SignIn s = new SignIn(uidOfPhone(req.getUser()), req.getPrheader().getDeviceId());
        return SmsRegisterRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success")
                .setUserData(userData(s, req.getUser())).setServerTime(s.time).build();
    }

    private static RegisterByCodeRsp registerByCode(RegisterByCodeReq req) {
        if (!isPhone(req.getUser()) || !isCode(req.getCode())) {
            return RegisterByCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_PARAM).setDescription("bad phone number or code").build();
        }
        SignIn s = new SignIn(uidOfPhone(req.getUser()), req.getPrheader().getDeviceId());
        return RegisterByCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success")
                .setUserData(userData(s, req.getUser())).setServerTime(s.time).build();
    }

    private static SmsModifyPwdRsp smsModifyPwd(SmsModifyPwdReq req) {
        return isPhone(req.getUser()) && isCode(req.getSmscode())
                ? SmsModifyPwdRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : SmsModifyPwdRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_SMSCODE_WRONG).setDescription("wrong sms code").build();
    }

    private static ModifyPwdByCodeRsp modifyPwdByCode(ModifyPwdByCodeReq req) {
        return isCode(req.getCode()) && !req.getSha1Pwd().isEmpty()
                ? ModifyPwdByCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : ModifyPwdByCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_SMSCODE_WRONG).setDescription("wrong code or password").build();
    }

    private static BindMobileRsp bindMobile(BindMobileReq req) {
        return isPhone(req.getMobile()) && isCode(req.getSmscode())
                ? BindMobileRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : BindMobileRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_SMSCODE_WRONG).setDescription("bad phone number or code").build();
    }

    private static SendSmsRsp2 sendSms2(SendSmsReq2 req) {
        return isPhone(req.getMobile())
                ? SendSmsRsp2.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : SendSmsRsp2.newBuilder().setErrcode(ClientRegisterErr.CERR_PARAM).setDescription("bad phone number").build();
    }

    private static SendEmailRsp sendEmail(SendEmailReq req) {
        return req.getEmail().matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
                ? SendEmailRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : SendEmailRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_PARAM).setDescription("bad e-mail").build();
    }

    private static VerifySMSCodeRsp verifySmsCode(VerifySMSCodeReq req) {
        return isPhone(req.getMobile()) && isCode(req.getCode())
                ? VerifySMSCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : VerifySMSCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_SMSCODE_WRONG).setDescription("wrong sms code").build();
    }

    private static VerifyEmailCodeRsp verifyEmailCode(VerifyEmailCodeReq req) {
        return isCode(req.getCode())
                ? VerifyEmailCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CSUCCESS).setDescription("success").build()
                : VerifyEmailCodeRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_EMAILCODE_WRONG).setDescription("wrong e-mail code").build();
    }

    // ---- ThirdloginServer.ThirdloginObj ----

    private static ThirdloginRsp thirdLogin(ThirdloginReq req) {
        String key = req.getOpenid().isEmpty() ? req.getToken() : req.getOpenid();
        if (req.getChannel().isEmpty() || key.isEmpty()) {
            return ThirdloginRsp.newBuilder().setRescode("1").setMessage("channel or token is empty").build();
        }
        SignIn s = new SignIn(uidOfToken(req.getChannel(), key), req.getDeviceid());
        return ThirdloginRsp.newBuilder().setRescode("0").setMessage("success").setData(thirdData(s, req.getChannel())).build();
    }

    private static ThirdloginRsp bindThird(ThirdloginReq req) {
        long uid;
        try {
            uid = Long.parseLong(req.getUid());
        } catch (NumberFormatException e) {
            return ThirdloginRsp.newBuilder().setRescode("1").setMessage("bad uid").build();
        }
        if (req.getChannel().isEmpty() || req.getToken().isEmpty()) {
            return ThirdloginRsp.newBuilder().setRescode("1").setMessage("channel or token is empty").build();
        }
        SignIn s = new SignIn(uid, req.getDeviceid());
        return ThirdloginRsp.newBuilder().setRescode("0").setMessage("success").setData(thirdData(s, req.getChannel())).build();
    }

    private static QuickBindLgnRes quickBindLogin(QuickBindLgnReq req) {
        if (req.getChannel().isEmpty() || req.getToken().isEmpty()) {
            return QuickBindLgnRes.newBuilder().setRescode("1").setResmsg("channel or token is empty").build();
        }
        // this request names no device: "new" means new to the login server
        SignIn s = new SignIn(uidOfToken(req.getChannel(), req.getToken()), "");
        return QuickBindLgnRes.newBuilder().setRescode("0").setResmsg("success").setData(thirdData(s, req.getChannel())).build();
    }

    private static QuickBindMobileRes quickBindMobile(QuickBindMobileReq req) {
        return req.getUid() > 0 && !req.getToken().isEmpty()
                ? QuickBindMobileRes.newBuilder().setRescode("0").setResmsg("success").build()
                : QuickBindMobileRes.newBuilder().setRescode("1").setResmsg("bad uid or token").build();
    }
}
