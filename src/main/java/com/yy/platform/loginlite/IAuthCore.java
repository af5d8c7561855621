/*
 * Declares what a login client offers: anonymous, third-party, credit, SMS and password sign-in;
 * SMS and email codes; registration, password change and phone or third-party binding; QR-code
 * scan, confirm and cancel; logout; and the tokens of an account. Every request method returns an
 * int and reports its outcome through the callback it is given, while the token methods hand back
 * bytes directly. Several methods come in pairs, one taking an explicit uid and one without.
 */
package com.yy.platform.loginlite;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The login client (AuthCore): sign-in, codes, binding and the tokens of the signed-in account.
 */
public interface IAuthCore {
    /**
     * HiidoReport holds an api of this type and drops every report while it is null.
     */
    void setHiidoMetricsApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi api);

    RiskManager getRisk();

    int anonymousLogin(long svctype, IAnonymousLoginCallback callback);

    /**
     * Deprecated; the overload below adds isBindPhone.
     */
    @Deprecated
    int thirdLogin(String thirdAuthName, String token, int tokenType, String openid, String urlType, String ext,
                   IThirdLoginCallback callback);

    int thirdLogin(String thirdAuthName, String token, int tokenType, String openid, String urlType, String ext,
                   boolean isBindPhone, IThirdLoginCallback callback);

    int thirdLoginWithBindPhone(String thirdAuthName, String token, int tokenType, String openid, String urlType,
                                String lang, IThirdLoginCallback callback);

    int bindThirdToken(String thirdAuthName, String thirdToken, int tokenType, String openid, String uid,
                       String optToken, String urlType, String extInfo, IThirdLoginCallback callback);

    /**
     * AuthInfo keeps a credit per uid from each saved login and gives "" for a uid never signed in
     * on this device; this form names no credit, while the next one passes it.
     */
    int creditLogin(long yyuid, ICreditLoginCallback callback);

    int creditLogin(long yyuid, String credit, ICreditLoginCallback callback);

    int smsLogin(String userPhoneNumber, String smsCode, String dynCode, ISmsLoginCallback callback);

    int passwordLogin(String phoNo, String password, String dynCode, IPasswordLoginCallback callback);

    int passwordLogin(String phoNo, String password, String dynCode, boolean isBindMobile, boolean isPasswordEncrypt,
                      IPasswordLoginCallback callback);

    int getSms(String phoNo, String smsType, String smsLength, String dynCode, IGetCodeCallback callback);

    int getSmsWithBusiType(String phone, String smsType, String smsLength, int busiType, String dynCode, String uAct,
                           IGetCodeCallback callback);

    int verifySmsCode(String phone, String smscode, int bizType, String bizParam, String extraParam, IBaseCallBack callback);

    int modifyPwdByVerifyCode(String account, String smscode, String password, String dynCode, String extraParam,
                              IBaseCallBack callback);

    int registerByPassport(String user, String password, String smsCode, String dynCode, String extraParam,
                           IPassportRegisterCallback callback);

    int quickBindLogin(String phoNum, String token, String thirdAuthName, String urlType, String extInfo, String smsCode,
                       String password, Map<String, String> map, IThirdLoginCallback callback);

    int quickBindMobile(String phoNum, long uid, String otp, String smscode, String lang, String bizData, String ext,
                        String urlType, Map<String, String> map, IBaseCallBack iBaseCallBack);

    int verifyEmailCode(String email, String code, int bizType, String bizParam, String extraParam, IBaseCallBack callback);

    int getEmailVerifyCode(String email, String account, int busiType, String lang, String extra, IGetCodeCallback callback);

    int registerByVerifyCode(String account, String smscode, String sha1Pwd, String extraParam, IAuthInfoCallBack callBack);

    int bindMobilePhone(String phoNum, long uid, String smsCode, IBindMobilePhoneCallback callback);

    int qrScan(long uid, String qrcodeId, IQrScanCallback callback);

    int qrAuthConfirm(long uid, String qrcodeId, IQrConfirmCallback callback);

    int qrAuthCancel(long uid, String qrcodeId, IQrCancelCallback callback);

    /**
     * AuthInfo.logout takes the same flag: it always forgets the signed-in uid, and with clearKv
     * also removes every kept credit and timestamp.
     */
    void logout(boolean clearKv);

    /**
     * AuthInfo.getOtp has the same two forms: without a uid it uses the signed-in one, and uid 0
     * or an unloaded native library gives an empty array.
     */
    byte[] getOtp(long uid, String bizData);

    byte[] getOtp(String bizData);

    byte[] getServiceToken();

    byte[] getServiceToken(long uid);

    /**
     * Marked non-null; AuthInfo's device id is a dash-free UUID made once and kept in preferences,
     * and "" before init.
     */
    @NonNull
    String getDeviceId();

    byte[] getBusinessOtpToken();

    byte[] getBusinessOtpToken(long uid);

    byte[] getAcrossBusinessAcessOtpToken(long uid, String bizData);

    byte[] getAcrossBusinessAcessOtpToken(String bizData);
}
