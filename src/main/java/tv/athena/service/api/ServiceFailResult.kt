/*
 * Folds the SDK, server and arch error codes into one result code. Each source adds a detail part
 * below 100000 plus a type part that puts its FailType value in the hundred-thousands place, and
 * the parts are summed. Callers read the sum through getResultCode or the resultCode property, and
 * toString shows it as well.
 */
package tv.athena.service.api

/**
 * 错误返回码由sdk、服务器、arch三部分相加得出，
 * 每部分由具体错误码和类型码（FailType.type * 100000）组成，
 * 各部分的取值规则见对应方法。
 */
class ServiceFailResult(
    /**
     * sdk内部错误码
     */
    val sdkResult: Int,

    /**
     * 服务器错误码
     */
    val svrResult: Int,

    /**
     * arch错误码
     */
    private val archResult: Int,

    /**
     * 错误描述
     */
    @get:JvmName("descriptionValue")
    val description: String,

    /**
     * 请求id
     */
    private val requestId: Int,
) {

    /**
     * The combined code as a property, for the callers that read it so.
     */
    @get:JvmName("resultCodeValue")
    val resultCode: Int get() = getResultCode()

    /**
     * The description in the getter form that callers use.
     */
    fun getDescription(): String = description

    /**
     * 获取错误码
     */
    fun getResultCode(): Int {
        // With sdkResult 5, svrResult 404 and archResult 0 the parts are 5, 100000, 404, 200000, 0
        // and 0, giving 300409; the type parts share one digit place, so types add up rather than
        // stay apart.
        return sdkPart() + sdkTypePart() + svrPart() + svrTypePart() + archPart() + archTypePart()
    }

    /**
     * 10W以内的为错误码
     */
    private val codeRange = 100000

    /**
     * 小于0的基数
     */
    private val negativeBase = 10000

    /**
     * sdkResult为0或1时不计入类型码
     */
    private fun sdkTypePart(): Int {
        return if (sdkResult == 0 || sdkResult == 1) {
            0
        } else {
            return FailType.SERVICE_SDK.type * codeRange
        }
    }

    /**
     * 仅在sdkResult非0且svrResult不小于0时计入
     */
    fun svrPart(): Int {
        return when {
            // A zero sdkResult drops both server parts, so with sdkResult 0 only the arch parts
            // can make the code nonzero.
            sdkResult == 0 -> 0
            svrResult >= 0 -> svrResult % codeRange
            else -> 0
        }
    }

    private fun svrTypePart(): Int {
        return when {
            sdkResult == 0 -> 0
            svrResult >= 0 -> FailType.SERVICE_SERVER.type * codeRange
            else -> 0
        }
    }

    fun sdkPart(): Int {
        return when {
            // Negative codes move above 10000, so sdkResult -3 gives 10000 + 3 = 10003. A value of
            // 1 adds nothing here, yet the server parts still count, so sdkResult 1 with svrResult
            // 404 yields 200404.
            sdkResult < 0 -> negativeBase - sdkResult
            sdkResult == 1 -> 0
            else -> sdkResult % codeRange
        }
    }

    /**
     * 小于0时取negativeBase减去archResult，否则对codeRange取模
     */
    private fun archPart(): Int {
        return when {
            archResult < 0 -> negativeBase - archResult
            else -> archResult % codeRange
        }
    }

    private fun archTypePart(): Int {
        return when (archResult) {
            // Any nonzero arch code, negatives included, adds 800000, so archResult -1 gives 10001
            // + 800000 = 810001.
            0 -> 0
            else -> FailType.SERVICE_ARCH.type * codeRange
        }
    }

    override fun toString(): String {
        return ("ServiceFailResult(sdkResult[sdkResCode]=$sdkResult, svrResult[srvResCode]=$svrResult, " +
                "archResult=$archResult, getResultCode='${getResultCode()}', description='$description')")
    }

    enum class FailType(val type: Int) {
        UNKNOWN(-1),
        SUCCESS(0),
        SERVICE_SDK(1),
        SERVICE_SERVER(2),
        SERVICE_ARCH(8)
    }

    object ErrorCodes {

        /**
         * 默认的通用的错误码
         */
        var defaultCode: Int = 800001
            private set

        private const val CODE_200200 = 200200
        private const val CODE_200300 = 200300
        private const val CODE_200403 = 200403
        private const val CODE_200408 = 200408
        private const val CODE_200406 = 200406
        private const val CODE_200409 = 200409
    }
}
