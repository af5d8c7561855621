package tv.athena.auth.api

/**
 * Why a sign-in (or bind) failed: the part that failed, its code, its text and, for bind
 * failures, the server's token (accountType).
 */
class AuthFailResult(
    val failType: FailType,
    failResCode: Int,
    failResDescription: String,
    accountType: String,
    /** The login server's kind of answer (-16: description is a page to open). */
    val type: Int = 0
) {
    val resultCode: Int = failResCode

    val description: String = failResDescription

    val stoken: String = accountType

    /** The result code, description and token under the shorter names some callers use. */
    val code: Int get() = resultCode

    val text: String get() = description

    val extra: String get() = stoken

    enum class FailType {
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

    companion object {
        /**
         * The part that failed from the login SDK's error class: 0 service SDK, 1 service server,
         * 3 auth SDK, 4 auth server, anything else unknown.
         */
        @JvmStatic
        fun parseType(codeType: Int): FailType = when (codeType) {
            0 -> FailType.SERVICE_SDK
            1 -> FailType.SERVICE_SERVER
            3 -> FailType.AUTH_SDK
            4 -> FailType.AUTH_SERVER
            else -> FailType.UNKNOWN
        }

        @JvmStatic
        fun fromCode(codeType: Int): FailType = parseType(codeType)

        @JvmStatic
        fun fromCodeType(codeType: Int): FailType = parseType(codeType)
    }

    override fun toString(): String =
        "AuthFailResult(failType=$failType, resultCode=$resultCode, description='$description')"
}
