package tv.athena.share.api

/**
 * Why a share failed: the part that failed, its code (300005 is a cancel) and the text.
 */
class ShareFailResult(val failType: FailType, val code: Int, val description: String) {

    enum class FailType {
        UNKNOWN,
        NATIVE_SDK,
        SHARE_ARCH,
        AUTH_ARCH
    }

    override fun toString(): String = "ShareFailResult(failType=$failType, code=$code, description='$description')"
}
