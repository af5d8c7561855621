/*
 * Packs a failure category and a raw code into one integer result code. The type chooses a block
 * of 100000 and the code sets the offset within that block. The description is used only by
 * toString.
 */
package tv.athena.thirdparty.api

class ThirdPartyFailResult(val failType: FailType, code: Int, description: String) {
    private val code: Int
    private val description: String
    private val typeStride = 100000
    private val negativeBase = 10000

    /**
     * getResultCode
     * @return Int 错误码
     */
    val resultCode: Int
        get() = computeBaseCode() + computeTypeOffset()

    /**
     * A negative code becomes 10000 plus its magnitude, so -5 gives 10005. A code of exactly 1
     * becomes 0. Any other code keeps its remainder mod 100000, so 123456 gives 23456.
     */
    private fun computeBaseCode(): Int {
        return when {
            code < 0 -> negativeBase - code

            code == 1 -> 0

            else -> code % typeStride
        }
    }

    /**
     * Shifts the base by 100000 per type value, so THIRDPARTY_SDK with code -5 gives 110005.
     * UNKNOWN adds -100000 instead, which makes the result negative.
     */
    private fun computeTypeOffset(): Int {
        return typeStride * failType.type
    }

    override fun toString(): String {
        return "ThirdPartyFailResult(failType=$failType, ResultCode=$resultCode, description='$description')"
    }

    init {
        this.code = code
        this.description = description
    }

    /**
     * Enum Desc
     *
     * 错误类型枚举
     */
    enum class FailType(val type: Int) {
        UNKNOWN(-1),
        /**
         * 成功
         */
        SUCCESS(0),
        /**
         * 第三方SDK层面
         */
        THIRDPARTY_SDK(1),
        /**
         * 第三方服务层面
         */
        THIRDPARTY_ARCH(2),
        /**
         * 本地底层层面
         */
        THIRDPARTY_LOCAL(3);

    }
}
