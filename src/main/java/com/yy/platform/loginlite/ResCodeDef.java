/*
 * Defines the integer result codes used by the login library and groups them into nested holder
 * classes. Type tags which layer a code came from: the SDK or the server, for the service, auth or
 * registration path. The other three classes hold the codes for one of those paths each. Numbers
 * are reused across classes with different meanings, so a code can only be read together with its
 * Type. For example, -10 is RegFail in AuthErrorCode but InvalidProtocol in AuthSdkErrorCode, and
 * 3 is USER_NOT in AuthErrorCode but CERR_MOB_EXITS_VALUE in RegistrErrorCode.
 */
package com.yy.platform.loginlite;

public class ResCodeDef {

    /**
     * These values are tags, not ordinals: the set jumps from 1 to 3, and no constant here takes
     * 2.
     */
    public static final class Type {

        public static final int SERVICE_SDK_CODE = 0;
        public static final int SERVICE_SRV_CODE = 1;
        public static final int AUTH_SDK_CODE = 3;
        public static final int AUTH_SRV_CODE = 4;
        public static final int AUTH_SRV_REGISTER_CODE = 5;

    }

    /**
     * Login result codes fall into two ranges: negative codes from -1 to -18, and non-negative
     * codes from 0 to 100. SUCCESS (0) is the only value in either range that is not named as an
     * error or a special state.
     */
    public static final class AuthErrorCode {
        public static final int ParamMissing = -1;
        public static final int PermissionDenied = -2;
        public static final int ThirdAuthFail = -3;

        public static final int ParamInvalid = -4;
        public static final int OperationIllegal = -5;
        public static final int AuthFail = -6;
        public static final int FreqLimit = -7;
        public static final int verifyFail = -8;

        public static final int userNotExist = -9;
        public static final int RegFail = -10;
        public static final int RegWriteCookieFail = -11;
        public static final int IPLimit = -12;
        public static final int TimeExpire = -13;
        public static final int UserBan = -14;
        public static final int BindExists = -15;

        public static final int VerifyMobile = -16;
        public static final int NotAllowLogin = -17;
        public static final int VerifyMobileManual = -18;

        /**
         * The non-negative block is not sorted, so check for a duplicate number before adding a
         * constant here.
         */
        public static final int SUCCESS = 0;
        public static final int NEXT_VER = 1;
        public static final int PARAM_ERR = 7;

        public static final int USER_NOT = 3;
        public static final int USER_LOCK = 4;

        public static final int VCODE_ERR = 13;
        public static final int VCODE_EXPIRE = 14;

        public static final int SMSCODE_ERR = 11;
        public static final int SMSCODE_EXPIRE = 12;

        public static final int CREDIT_ERR = 20;
        public static final int CREDIT_EXPIRE = 21;
        public static final int DEVICE_ERR = 22;
        public static final int APPID_ERR = 23;
        public static final int GEN_CREDIT_ERR = 24;

        public static final int PWD_ERR = 2;

        public static final int SMS_LIMIT = 10;

        public static final int BAND = 6;

        public static final int SMS_RATE = 15;

        public static final int REJECT = 5;

        public static final int REJECTAR = 50;
        public static final int REJECTOFF = 51;

        /**
         * The four session codes form the contiguous block 31 to 34.
         */
        public static final int SESS_EXPIRE = 31;
        public static final int SESS_DECODE = 32;
        public static final int SESS_VER_ERR = 33;
        public static final int SESS_NULL = 34;

        /**
         * These two numbers match CERR_SYS_BUSY_VALUE and CERR_CLIENT_RETRY_VALUE in
         * RegistrErrorCode.
         */
        public static final int SYS_BUSY = 100;
        public static final int CLIENT_RETRY = 99;


        /**
         * The QR-code states occupy the contiguous block 60 to 65; QRCODE_CANCLE keeps its
         * spelling, because callers reference the name.
         */
        public static final int QRCODE_NO_CONFIRM = 60;
        public static final int QRCODE_NO_SCAN = 61;
        public static final int QRCODE_EXPIRE = 62;
        public static final int QRCODE_NOT_EXIST = 63;
        public static final int QRCODE_CANCLE = 64;
        public static final int QRCODE_USER = 65;
    }

    /**
     * Client-side failures detected before or without a usable server reply. Their values -10 to
     * -12 collide with RegFail, RegWriteCookieFail and IPLimit in AuthErrorCode.
     */
    public static final class AuthSdkErrorCode {
        public static final int InvalidProtocol = -10;  //协议不合法
        public static final int NoCredit = -11;    //没有登录凭证
        public static final int ConnectErr = -12;    //连接不上

        /**
         * Compares code against the three constants in turn and returns the matching fixed text.
         * Any other value, including 0, gets the fallback text with the number appended, so
         * desc(-13) ends in "(-13)". The method never returns null.
         */
        public static final String desc(int code) {
            String sCode;
            if (code == InvalidProtocol) {
                sCode = "无法解析响应包数据";
            } else if (code == NoCredit) {
                sCode = "无登录凭证";
            } else if (code == ConnectErr) {
                sCode = "网络连接不上";
            }
            else {
                sCode = "UNKNOW-未知AuthLite错误(" + code + ")";
            }
            return sCode;
        }
    }


    /**
     * Registration result codes. CSUCCESS_VALUE (0) is success, and everything else is a failure
     * or a retry hint.
     */
    public static final class RegistrErrorCode {


        public static final int CERR_SYS_VALUE = 2;
        public static final int CERR_PARAM_VALUE = 1;

        public static final int CERR_MOB_EXITS_VALUE = 3;  // 手机号码已注册
        public static final int CERR_NO_USER_VALUE = 4; // 用户不存在
        public static final int CERR_REFUSED_AREA = 90;  //拒绝服务的地区
        public static final int CERR_REJECT = 91;  //请求被驳回

        public static final int CERR_USERNAME_EXITS = 13;  // 用户名已注册
        public static final int CERR_USERNAME_NOT_EXITS = 14;  // 用户名不存在

        public static final int CERR_EMAIL_EXITS = 5;  // 邮箱已注册
        public static final int CERR_EMAIL_NOT_EXITS = 9;  // 邮箱不存在

        /**
         * The email-code triplet 54 to 56 (wrong, expired, verify limit) mirrors the SMS-code
         * triplet 51 to 53.
         */
        public static final int CERR_EMAILCODE_WRONG = 54;
        public static final int CERR_EMAILCODE_EXPIRE = 55;
        public static final int CERR_EMAILCODE_VER_LIMIT = 56;

        public static final int CERR_SYS_BUSY_VALUE = 100;
        public static final int CERR_CLIENT_RETRY_VALUE = 99;

        public static final int CERR_NEXT_VER = 31;

        public static final int CSUCCESS_VALUE = 0;

        /**
         * These three SMS codes follow the same order as the email-code triplet.
         */
        public static final int CERR_SMSCODE_WRONG_VALUE = 51;
        public static final int CERR_SMSCODE_EXPIRE_VALUE = 52;
        public static final int CERR_SMSCODE_VER_LIMIT = 53;

        public static final int CERR_VCODE_ERR = 32;
        public static final int CERR_VCODE_EXPIRE = 33;

        public static final int CERR_MOBILE_CONFLICT = 62;

        public static final int CERR_MIBAO_MOBILE_LIMIT = 61;

        public static final int CERR_MOB_NOT_EXITS = 8;  // 手机号码不存在

        public static final int CERR_OTP_VER = 7;

        public static final int CERR_BUSY_LIMIT = 6; //请求过于频繁

    }

}
