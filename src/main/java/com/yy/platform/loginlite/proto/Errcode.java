/*
 * Maps the numeric result codes of this protocol's messages to enum constants and back, using the
 * same protobuf-lite EnumLite pattern as the registration codes. Each constant keeps its wire
 * number in value, getNumber returns it, and forNumber reverses it through a switch.
 * internalValueMap gives protobuf runtime code a lookup that calls forNumber. Numbers come in
 * groups with gaps between them (0 to 7, 10 to 15, 20 to 24, 31 to 34, 60 to 65, 99, 100). Several
 * numbers overlap ClientRegisterErr with a different name: 13 decodes to VCODE_ERR here but to
 * CERR_USERNAME_EXITS there, so a code must be decoded with the enum that matches the message
 * carrying it.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.Internal;

/**
 * Implementing EnumLite lets protobuf-lite read the wire number of any constant through getNumber
 * without reflection.
 */
public enum Errcode implements Internal.EnumLite {
    /**
     * <code>SUCCESS = 0;</code>
     */
    SUCCESS(0),
    /**
     * <code>NEXT_VER = 1;</code>
     */
    NEXT_VER(1),
    /**
     * <code>PWD_ERR = 2;</code>
     */
    PWD_ERR(2),
    /**
     * <code>USER_NOT = 3;</code>
     */
    USER_NOT(3),
    /**
     * <code>USER_LOCK = 4;</code>
     */
    USER_LOCK(4),
    /**
     * <code>REJECT = 5;</code>
     */
    REJECT(5),
    /**
     * <code>BAND = 6;</code>
     */
    BAND(6),
    /**
     * <code>PARAM_ERR = 7;</code>
     */
    PARAM_ERR(7),
    /**
     * <code>SMS_LIMIT = 10;</code>
     */
    SMS_LIMIT(10),
    /**
     * <code>SMSCODE_ERR = 11;</code>
     */
    SMSCODE_ERR(11),
    /**
     * <code>SMSCODE_EXPIRE = 12;</code>
     */
    SMSCODE_EXPIRE(12),
    /**
     * <code>VCODE_ERR = 13;</code>
     */
    VCODE_ERR(13),
    /**
     * <code>VCODE_EXPIRE = 14;</code>
     */
    VCODE_EXPIRE(14),
    /**
     * <code>SMS_RATE = 15;</code>
     */
    SMS_RATE(15),
    /**
     * <code>CREDIT_ERR = 20;</code>
     */
    CREDIT_ERR(20),
    /**
     * <code>CREDIT_EXPIRE = 21;</code>
     */
    CREDIT_EXPIRE(21),
    /**
     * <code>DEVICE_ERR = 22;</code>
     */
    DEVICE_ERR(22),
    /**
     * <code>APPID_ERR = 23;</code>
     */
    APPID_ERR(23),
    /**
     * <code>GEN_CREDIT_ERR = 24;</code>
     */
    GEN_CREDIT_ERR(24),
    /**
     * <code>SESS_EXPIRE = 31;</code>
     */
    SESS_EXPIRE(31),
    /**
     * <code>SESS_DECODE = 32;</code>
     */
    SESS_DECODE(32),
    /**
     * <code>SESS_VER_ERR = 33;</code>
     */
    SESS_VER_ERR(33),
    /**
     * <code>SESS_NULL = 34;</code>
     */
    SESS_NULL(34),
    /**
     * <code>QRCODE_NO_CONFIRM = 60;</code>
     */
    QRCODE_NO_CONFIRM(60),
    /**
     * <code>QRCODE_NO_SCAN = 61;</code>
     */
    QRCODE_NO_SCAN(61),
    /**
     * <code>QRCODE_EXPIRE = 62;</code>
     */
    QRCODE_EXPIRE(62),
    /**
     * <code>QRCODE_NOT_EXIST = 63;</code>
     */
    QRCODE_NOT_EXIST(63),
    /**
     * <code>QRCODE_CANCLE = 64;</code>
     */
    QRCODE_CANCLE(64),
    /**
     * <code>QRCODE_USER = 65;</code>
     */
    QRCODE_USER(65),
    /**
     * <code>CLIENT_RETRY = 99;</code>
     */
    CLIENT_RETRY(99),
    /**
     * <code>SYS_BUSY = 100;</code>
     */
    SYS_BUSY(100),
    /**
     * UNRECOGNIZED uses -1, which has no case in forNumber, so forNumber(-1) returns null instead
     * of this constant. The constant is reached only when code names it directly.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SUCCESS = 0;</code>
     */
    public static final int SUCCESS_VALUE = 0;
    /**
     * <code>NEXT_VER = 1;</code>
     */
    public static final int NEXT_VER_VALUE = 1;
    /**
     * <code>PWD_ERR = 2;</code>
     */
    public static final int PWD_ERR_VALUE = 2;
    /**
     * <code>USER_NOT = 3;</code>
     */
    public static final int USER_NOT_VALUE = 3;
    /**
     * <code>USER_LOCK = 4;</code>
     */
    public static final int USER_LOCK_VALUE = 4;
    /**
     * <code>REJECT = 5;</code>
     */
    public static final int REJECT_VALUE = 5;
    /**
     * <code>BAND = 6;</code>
     */
    public static final int BAND_VALUE = 6;
    /**
     * <code>PARAM_ERR = 7;</code>
     */
    public static final int PARAM_ERR_VALUE = 7;
    /**
     * <code>SMS_LIMIT = 10;</code>
     */
    public static final int SMS_LIMIT_VALUE = 10;
    /**
     * <code>SMSCODE_ERR = 11;</code>
     */
    public static final int SMSCODE_ERR_VALUE = 11;
    /**
     * <code>SMSCODE_EXPIRE = 12;</code>
     */
    public static final int SMSCODE_EXPIRE_VALUE = 12;
    /**
     * <code>VCODE_ERR = 13;</code>
     */
    public static final int VCODE_ERR_VALUE = 13;
    /**
     * <code>VCODE_EXPIRE = 14;</code>
     */
    public static final int VCODE_EXPIRE_VALUE = 14;
    /**
     * <code>SMS_RATE = 15;</code>
     */
    public static final int SMS_RATE_VALUE = 15;
    /**
     * <code>CREDIT_ERR = 20;</code>
     */
    public static final int CREDIT_ERR_VALUE = 20;
    /**
     * <code>CREDIT_EXPIRE = 21;</code>
     */
    public static final int CREDIT_EXPIRE_VALUE = 21;
    /**
     * <code>DEVICE_ERR = 22;</code>
     */
    public static final int DEVICE_ERR_VALUE = 22;
    /**
     * <code>APPID_ERR = 23;</code>
     */
    public static final int APPID_ERR_VALUE = 23;
    /**
     * <code>GEN_CREDIT_ERR = 24;</code>
     */
    public static final int GEN_CREDIT_ERR_VALUE = 24;
    /**
     * <code>SESS_EXPIRE = 31;</code>
     */
    public static final int SESS_EXPIRE_VALUE = 31;
    /**
     * <code>SESS_DECODE = 32;</code>
     */
    public static final int SESS_DECODE_VALUE = 32;
    /**
     * <code>SESS_VER_ERR = 33;</code>
     */
    public static final int SESS_VER_ERR_VALUE = 33;
    /**
     * <code>SESS_NULL = 34;</code>
     */
    public static final int SESS_NULL_VALUE = 34;
    /**
     * <code>QRCODE_NO_CONFIRM = 60;</code>
     */
    public static final int QRCODE_NO_CONFIRM_VALUE = 60;
    /**
     * <code>QRCODE_NO_SCAN = 61;</code>
     */
    public static final int QRCODE_NO_SCAN_VALUE = 61;
    /**
     * <code>QRCODE_EXPIRE = 62;</code>
     */
    public static final int QRCODE_EXPIRE_VALUE = 62;
    /**
     * <code>QRCODE_NOT_EXIST = 63;</code>
     */
    public static final int QRCODE_NOT_EXIST_VALUE = 63;
    /**
     * <code>QRCODE_CANCLE = 64;</code>
     */
    public static final int QRCODE_CANCLE_VALUE = 64;
    /**
     * <code>QRCODE_USER = 65;</code>
     */
    public static final int QRCODE_USER_VALUE = 65;
    /**
     * <code>CLIENT_RETRY = 99;</code>
     */
    public static final int CLIENT_RETRY_VALUE = 99;
    /**
     * <code>SYS_BUSY = 100;</code>
     */
    public static final int SYS_BUSY_VALUE = 100;


    /**
     * Returns the stored constructor argument, so SESS_NULL gives 34 and QRCODE_USER gives 65.
     * UNRECOGNIZED gives -1 without any error, so callers that write the number out must tell that
     * case apart themselves.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Errcode valueOf(int value) {
        // This deprecated alias only forwards to forNumber, so its null results and its mapping
        // are identical to forNumber's.
        return forNumber(value);
    }

    /**
     * Looks up the constant by number in a switch and returns null when no case matches. For
     * example, forNumber(64) returns QRCODE_CANCLE, while forNumber(8), which falls in the gap
     * after PARAM_ERR, returns null, as do 16 to 19, 25 to 30 and 35 to 59. A new constant needs a
     * matching case here, a matching _VALUE field and the same number in its declaration, because
     * each is written out separately.
     */
    public static Errcode forNumber(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return NEXT_VER;
            case 2:
                return PWD_ERR;
            case 3:
                return USER_NOT;
            case 4:
                return USER_LOCK;
            case 5:
                return REJECT;
            case 6:
                return BAND;
            case 7:
                return PARAM_ERR;
            case 10:
                return SMS_LIMIT;
            case 11:
                return SMSCODE_ERR;
            case 12:
                return SMSCODE_EXPIRE;
            case 13:
                return VCODE_ERR;
            case 14:
                return VCODE_EXPIRE;
            case 15:
                return SMS_RATE;
            case 20:
                return CREDIT_ERR;
            case 21:
                return CREDIT_EXPIRE;
            case 22:
                return DEVICE_ERR;
            case 23:
                return APPID_ERR;
            case 24:
                return GEN_CREDIT_ERR;
            case 31:
                return SESS_EXPIRE;
            case 32:
                return SESS_DECODE;
            case 33:
                return SESS_VER_ERR;
            case 34:
                return SESS_NULL;
            case 60:
                return QRCODE_NO_CONFIRM;
            case 61:
                return QRCODE_NO_SCAN;
            case 62:
                return QRCODE_EXPIRE;
            case 63:
                return QRCODE_NOT_EXIST;
            case 64:
                return QRCODE_CANCLE;
            case 65:
                return QRCODE_USER;
            case 99:
                return CLIENT_RETRY;
            case 100:
                return SYS_BUSY;
            // The null result covers every undeclared number, including -1 and anything above 100.
            // Callers decoding raw numbers from the wire must handle null before they read the
            // result.
            default:
                return null;
        }
    }

    /**
     * Returns the one shared EnumLiteMap that protobuf runtime code uses when it turns a parsed
     * field number into an Errcode.
     */
    public static Internal.EnumLiteMap<Errcode>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Built once during class initialisation and holds no fields, so every caller of
     * internalGetValueMap gets the same stateless instance.
     */
    private static final Internal.EnumLiteMap<
            Errcode> internalValueMap =
            new Internal.EnumLiteMap<Errcode>() {
                public Errcode findValueByNumber(int number) {
                    // Routing through forNumber means the map follows any case added to or removed
                    // from the switch, and it also yields null for unknown numbers.
                    return Errcode.forNumber(number);
                }
            };


    /**
     * The wire number of this constant. It is final and assigned only in the constructor, so the
     * number cannot drift after the constant is created.
     */
    private final int value;

    /**
     * The constructor is implicitly private, so only the constants declared above can exist, each
     * with the number given in its declaration.
     */
    Errcode(int value) {
        this.value = value;
    }
}
