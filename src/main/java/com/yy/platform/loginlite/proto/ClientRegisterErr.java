/*
 * Maps the numeric result codes of the registration messages to enum constants and back, using the
 * protobuf-lite EnumLite contract. Each constant stores its wire number in the private value
 * field, and getNumber reads it back. forNumber turns a number into a constant with an explicit
 * switch. The static internalValueMap, reached through internalGetValueMap, gives protobuf runtime
 * code a lookup object that simply calls forNumber, so every path from number to constant handles
 * unknown numbers the same way. The numbers are sparse (0 to 9, 13, 14, 31 to 33, 51 to 56, 61,
 * 62, 90, 91, 99, 100), so any number in the gaps has no constant.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.Internal;

/**
 * <pre>
 *注册
 * </pre>
 */
public enum ClientRegisterErr implements Internal.EnumLite {
    /**
     * <code>CSUCCESS = 0;</code>
     */
    CSUCCESS(0),
    /**
     * <code>CERR_PARAM = 1;</code>
     */
    CERR_PARAM(1),
    /**
     * <code>CERR_SYS = 2;</code>
     */
    CERR_SYS(2),
    /**
     * <code>CERR_MOB_EXITS = 3;</code>
     */
    CERR_MOB_EXITS(3),
    /**
     * <code>CERR_NO_USER = 4;</code>
     */
    CERR_NO_USER(4),
    /**
     * <code>CERR_EMAIL_EXITS = 5;</code>
     */
    CERR_EMAIL_EXITS(5),
    /**
     * <code>CERR_BUSY_LIMIT = 6;</code>
     */
    CERR_BUSY_LIMIT(6),
    /**
     * <code>CERR_OTP_VER = 7;</code>
     */
    CERR_OTP_VER(7),
    /**
     * <code>CERR_MOB_NOT_EXITS = 8;</code>
     */
    CERR_MOB_NOT_EXITS(8),
    /**
     * <code>CERR_EMAIL_NOT_EXITS = 9;</code>
     */
    CERR_EMAIL_NOT_EXITS(9),
    /**
     * <code>CERR_USERNAME_EXITS = 13;</code>
     */
    CERR_USERNAME_EXITS(13),
    /**
     * <code>CERR_USERNAME_NOT_EXITS = 14;</code>
     */
    CERR_USERNAME_NOT_EXITS(14),
    /**
     * <code>CERR_NEXT_VER = 31;</code>
     */
    CERR_NEXT_VER(31),
    /**
     * <code>CERR_VCODE_ERR = 32;</code>
     */
    CERR_VCODE_ERR(32),
    /**
     * <code>CERR_VCODE_EXPIRE = 33;</code>
     */
    CERR_VCODE_EXPIRE(33),
    /**
     * <code>CERR_SMSCODE_WRONG = 51;</code>
     */
    CERR_SMSCODE_WRONG(51),
    /**
     * <code>CERR_SMSCODE_EXPIRE = 52;</code>
     */
    CERR_SMSCODE_EXPIRE(52),
    /**
     * <code>CERR_SMSCODE_VER_LIMIT = 53;</code>
     */
    CERR_SMSCODE_VER_LIMIT(53),
    /**
     * <code>CERR_EMAILCODE_WRONG = 54;</code>
     */
    CERR_EMAILCODE_WRONG(54),
    /**
     * <code>CERR_EMAILCODE_EXPIRE = 55;</code>
     */
    CERR_EMAILCODE_EXPIRE(55),
    /**
     * <code>CERR_EMAILCODE_VER_LIMIT = 56;</code>
     */
    CERR_EMAILCODE_VER_LIMIT(56),
    /**
     * <code>CERR_MIBAO_MOBILE_LIMIT = 61;</code>
     */
    CERR_MIBAO_MOBILE_LIMIT(61),
    /**
     * <code>CERR_MOBILE_CONFLICT = 62;</code>
     */
    CERR_MOBILE_CONFLICT(62),
    /**
     * <code>CERR_REFUSED_AREA = 90;</code>
     */
    CERR_REFUSED_AREA(90),
    /**
     * <code>CERR_REJECT = 91;</code>
     */
    CERR_REJECT(91),
    /**
     * <code>CERR_CLIENT_RETRY = 99;</code>
     */
    CERR_CLIENT_RETRY(99),
    /**
     * <code>CERR_SYS_BUSY = 100;</code>
     */
    CERR_SYS_BUSY(100),
    /**
     * UNRECOGNIZED carries -1 and has no case in forNumber, so forNumber never returns it and
     * forNumber(-1) gives null. Code that wants this constant must name it directly. getNumber on
     * it returns -1 instead of failing.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CSUCCESS = 0;</code>
     */
    public static final int CSUCCESS_VALUE = 0;
    /**
     * <code>CERR_PARAM = 1;</code>
     */
    public static final int CERR_PARAM_VALUE = 1;
    /**
     * <code>CERR_SYS = 2;</code>
     */
    public static final int CERR_SYS_VALUE = 2;
    /**
     * <code>CERR_MOB_EXITS = 3;</code>
     */
    public static final int CERR_MOB_EXITS_VALUE = 3;
    /**
     * <code>CERR_NO_USER = 4;</code>
     */
    public static final int CERR_NO_USER_VALUE = 4;
    /**
     * <code>CERR_EMAIL_EXITS = 5;</code>
     */
    public static final int CERR_EMAIL_EXITS_VALUE = 5;
    /**
     * <code>CERR_BUSY_LIMIT = 6;</code>
     */
    public static final int CERR_BUSY_LIMIT_VALUE = 6;
    /**
     * <code>CERR_OTP_VER = 7;</code>
     */
    public static final int CERR_OTP_VER_VALUE = 7;
    /**
     * <code>CERR_MOB_NOT_EXITS = 8;</code>
     */
    public static final int CERR_MOB_NOT_EXITS_VALUE = 8;
    /**
     * <code>CERR_EMAIL_NOT_EXITS = 9;</code>
     */
    public static final int CERR_EMAIL_NOT_EXITS_VALUE = 9;
    /**
     * <code>CERR_USERNAME_EXITS = 13;</code>
     */
    public static final int CERR_USERNAME_EXITS_VALUE = 13;
    /**
     * <code>CERR_USERNAME_NOT_EXITS = 14;</code>
     */
    public static final int CERR_USERNAME_NOT_EXITS_VALUE = 14;
    /**
     * <code>CERR_NEXT_VER = 31;</code>
     */
    public static final int CERR_NEXT_VER_VALUE = 31;
    /**
     * <code>CERR_VCODE_ERR = 32;</code>
     */
    public static final int CERR_VCODE_ERR_VALUE = 32;
    /**
     * <code>CERR_VCODE_EXPIRE = 33;</code>
     */
    public static final int CERR_VCODE_EXPIRE_VALUE = 33;
    /**
     * <code>CERR_SMSCODE_WRONG = 51;</code>
     */
    public static final int CERR_SMSCODE_WRONG_VALUE = 51;
    /**
     * <code>CERR_SMSCODE_EXPIRE = 52;</code>
     */
    public static final int CERR_SMSCODE_EXPIRE_VALUE = 52;
    /**
     * <code>CERR_SMSCODE_VER_LIMIT = 53;</code>
     */
    public static final int CERR_SMSCODE_VER_LIMIT_VALUE = 53;
    /**
     * <code>CERR_EMAILCODE_WRONG = 54;</code>
     */
    public static final int CERR_EMAILCODE_WRONG_VALUE = 54;
    /**
     * <code>CERR_EMAILCODE_EXPIRE = 55;</code>
     */
    public static final int CERR_EMAILCODE_EXPIRE_VALUE = 55;
    /**
     * <code>CERR_EMAILCODE_VER_LIMIT = 56;</code>
     */
    public static final int CERR_EMAILCODE_VER_LIMIT_VALUE = 56;
    /**
     * <code>CERR_MIBAO_MOBILE_LIMIT = 61;</code>
     */
    public static final int CERR_MIBAO_MOBILE_LIMIT_VALUE = 61;
    /**
     * <code>CERR_MOBILE_CONFLICT = 62;</code>
     */
    public static final int CERR_MOBILE_CONFLICT_VALUE = 62;
    /**
     * <code>CERR_REFUSED_AREA = 90;</code>
     */
    public static final int CERR_REFUSED_AREA_VALUE = 90;
    /**
     * <code>CERR_REJECT = 91;</code>
     */
    public static final int CERR_REJECT_VALUE = 91;
    /**
     * <code>CERR_CLIENT_RETRY = 99;</code>
     */
    public static final int CERR_CLIENT_RETRY_VALUE = 99;
    /**
     * <code>CERR_SYS_BUSY = 100;</code>
     */
    public static final int CERR_SYS_BUSY_VALUE = 100;


    /**
     * Returns the number passed to the constructor, so CERR_REJECT gives 91 and CERR_SYS_BUSY
     * gives 100. For UNRECOGNIZED it quietly returns -1, so callers that write the number out get
     * -1 unless they check for that constant first.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ClientRegisterErr valueOf(int value) {
        // This deprecated alias adds no checks of its own, so it returns null for exactly the
        // numbers that forNumber rejects.
        return forNumber(value);
    }

    /**
     * Decodes a wire number with a switch that covers every declared number except -1 and returns
     * null for anything else. For example, forNumber(13) gives CERR_USERNAME_EXITS, while
     * forNumber(10), which falls in the gap after 9, gives null. Adding a constant means adding
     * its case here, its _VALUE field and its constructor argument, all with the same number,
     * because nothing in the code ties the three together.
     */
    public static ClientRegisterErr forNumber(int value) {
        switch (value) {
            case 0:
                return CSUCCESS;
            case 1:
                return CERR_PARAM;
            case 2:
                return CERR_SYS;
            case 3:
                return CERR_MOB_EXITS;
            case 4:
                return CERR_NO_USER;
            case 5:
                return CERR_EMAIL_EXITS;
            case 6:
                return CERR_BUSY_LIMIT;
            case 7:
                return CERR_OTP_VER;
            case 8:
                return CERR_MOB_NOT_EXITS;
            case 9:
                return CERR_EMAIL_NOT_EXITS;
            case 13:
                return CERR_USERNAME_EXITS;
            case 14:
                return CERR_USERNAME_NOT_EXITS;
            case 31:
                return CERR_NEXT_VER;
            case 32:
                return CERR_VCODE_ERR;
            case 33:
                return CERR_VCODE_EXPIRE;
            case 51:
                return CERR_SMSCODE_WRONG;
            case 52:
                return CERR_SMSCODE_EXPIRE;
            case 53:
                return CERR_SMSCODE_VER_LIMIT;
            case 54:
                return CERR_EMAILCODE_WRONG;
            case 55:
                return CERR_EMAILCODE_EXPIRE;
            case 56:
                return CERR_EMAILCODE_VER_LIMIT;
            case 61:
                return CERR_MIBAO_MOBILE_LIMIT;
            case 62:
                return CERR_MOBILE_CONFLICT;
            case 90:
                return CERR_REFUSED_AREA;
            case 91:
                return CERR_REJECT;
            case 99:
                return CERR_CLIENT_RETRY;
            case 100:
                return CERR_SYS_BUSY;
            // Gaps such as 10 to 12 or 57 to 60, negative numbers and numbers above 100 all land
            // here. Callers must therefore test for null before they use the result.
            default:
                return null;
        }
    }

    /**
     * Exposes the single shared lookup object that protobuf runtime code uses to turn a parsed
     * number into a constant of this enum.
     */
    public static Internal.EnumLiteMap<ClientRegisterErr>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Created once at class initialisation as an anonymous EnumLiteMap. It keeps no state of its
     * own, so sharing it between threads needs no locking.
     */
    private static final Internal.EnumLiteMap<
            ClientRegisterErr> internalValueMap =
            new Internal.EnumLiteMap<ClientRegisterErr>() {
                public ClientRegisterErr findValueByNumber(int number) {
                    // Calling forNumber keeps the map and the static lookup from ever disagreeing,
                    // and the map also returns null for unknown numbers.
                    return ClientRegisterErr.forNumber(number);
                }
            };


    /**
     * The wire number of this constant. It is final and set only by the constructor, so it cannot
     * change after the constant is built.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private, so the numbers written in the constant list above
     * are the only values this field can ever hold.
     */
    ClientRegisterErr(int value) {
        this.value = value;
    }
}
