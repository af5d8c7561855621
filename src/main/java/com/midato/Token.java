/*
 * Tags an opaque byte value with one of four credential types; the constructor is private, so
 * tokens come only from the static factories, each fixing one type.
 */
package com.midato;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.Objects;

public class Token {

    public enum Type {
        UDB_OTP,
        /**
         * 第三方token类型
         */
        THIRD_TOKEN,
        TYPE_DOMESTIC,
        /**
         * cookie token类型
         */
        UDB_COOKIE
    }

    protected Type mType;
    private byte[] mValue;

    Type getType() {
        return mType;
    }

    private Token(Type type, byte[] value) {
        this.mType = type;
        this.mValue = value;
    }

    public int getTypeIntValue() {
        // The number is the enum position, UDB_OTP 0, THIRD_TOKEN 1, TYPE_DOMESTIC 2, UDB_COOKIE
        // 3, so reordering or inserting constants changes what callers receive.
        return mType.ordinal();
    }

    public byte[] getValue() {
        return mValue;
    }

    public void setValue(byte[] value) {
        this.mValue = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof means a subclass instance never equals a plain Token;
        // bytes are compared by content, not identity.
        if (o == null || getClass() != o.getClass()) return false;
        Token token = (Token) o;
        return mType == token.mType && Arrays.equals(mValue, token.mValue);
    }

    @Override
    public String toString() {
        return "Token{" +
                "type=" + mType +
                ", token=" + Arrays.toString(mValue) +
                '}';
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        int result = Objects.hash(mType);
        // Mirrors equals by combining the type hash with the byte contents, so equal tokens hash
        // alike.
        result = 31 * result + Arrays.hashCode(mValue);
        return result;
    }

    public static Token createThirdToken(byte[] value) {
        return new Token(Type.THIRD_TOKEN, value);
    }

    public static Token createOTPToken(byte[] value) {
        return new Token(Type.UDB_OTP, value);
    }

    public static Token createCookieToken(byte[] value) {
        return new Token(Type.UDB_COOKIE, value);
    }

    @Deprecated
    public static Token createDomesticToken(byte[] value) {
        return new Token(Type.TYPE_DOMESTIC, value);
    }
}
