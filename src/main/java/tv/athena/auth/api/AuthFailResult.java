package tv.athena.auth.api;

import androidx.annotation.NonNull;

/**
 * Why a sign-in (or bind) failed: the part that failed, its code, its text and, for bind
 * failures, the server's token.
 */
public class AuthFailResult {

    public enum FailType {
        UNKNOWN,
        SUCCESS,
        SERVICE_SDK,
        SERVICE_SERVER,
        AUTH_SDK,
        AUTH_SERVER,
        AUTH_ARCH,
        BIND_ARCH,
        BUSINESS,
        THIRDPARTY_SDK,
        THIRDPARTY_ARCH
    }

    private final FailType failType;
    private final int resultCode;
    private final String description;
    private final String stoken;

    public AuthFailResult(FailType failType, int resultCode, String description, String stoken) {
        this.failType = failType;
        this.resultCode = resultCode;
        this.description = description == null ? "" : description;
        this.stoken = stoken == null ? "" : stoken;
    }

    public FailType getFailType() {
        return failType;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** The result code under the shorter name some callers use. */
    public int getCode() {
        return resultCode;
    }

    public String getDescription() {
        return description;
    }

    public String getStoken() {
        return stoken;
    }

    /**
     * The part that failed from the login SDK's error class: 0 service SDK, 1 service server,
     * 3 auth SDK, 4 auth server, anything else unknown.
     */
    public static FailType parseType(int codeType) {
        switch (codeType) {
            case 0:
                return FailType.SERVICE_SDK;
            case 1:
                return FailType.SERVICE_SERVER;
            case 3:
                return FailType.AUTH_SDK;
            case 4:
                return FailType.AUTH_SERVER;
            default:
                return FailType.UNKNOWN;
        }
    }

    public static FailType fromCode(int codeType) {
        return parseType(codeType);
    }

    public static FailType fromCodeType(int codeType) {
        return parseType(codeType);
    }

    @NonNull
    @Override
    public String toString() {
        return "AuthFailResult(failType=" + failType + ", resultCode=" + resultCode + ", description='" + description + "')";
    }
}
