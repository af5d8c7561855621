/*
 * Maps integer payment result codes to named statuses, each with a message, and no two entries
 * share a code.
 */
package com.dorvarex.velsanor.revenue.api.charge

enum class PayStatus(val code: Int, val message: String) {

    PAY_BANNED(-18, "PAY_BANNED"),

    RECHARGING(-6, "正在支付"),

    CAN_NOT_USE(-5, "账户已冻结"),

    WRONG_ARGS(-400, "参数错误，特指参数缺失"),

    SEVER_ERROR(-500, "服务端错误"),

    UNKNOWN(0, "未知状态"),

    NOT_SUPPORT(3, "当前不支持该种支付方式"),

    SERVICE_DISCONNECTED(-1, "服务断开"),

    USER_CANCELED(1, "用户取消"),

    SERVICE_UNAVAILABLE(2, "Network connection is down"),

    ITEM_UNAVAILABLE(4, "Requested product is not available for purchase"),

    DEVELOPER_ERROR(5, "DEVELOPER_ERROR"),

    ERROR(6, "Fatal error during the API action"),

    ITEM_ALREADY_OWNED(7, "Failure to purchase since item is already owned"),

    ITEM_NOT_OWNED(8, "Failure to consume since item is not owned"),

    BILLING_STARTUP(300, "BILLING_STARTUP");

    companion object {
        /**
         * Reverse lookup by code. Every entry's own code returns that entry, so valueOf(e.code) ==
         * e, and 0 or any unlisted code such as 9 or -2 falls to UNKNOWN. For example,
         * valueOf(-18) gives PAY_BANNED. This Int overload sits beside the enum's built-in
         * valueOf(String).
         */
        fun valueOf(code: Int) = when (code) {
            -5 -> CAN_NOT_USE
            -6 -> RECHARGING
            -18 -> PAY_BANNED
            -400 -> WRONG_ARGS
            -500 -> SEVER_ERROR
            -1 -> SERVICE_DISCONNECTED
            1 -> USER_CANCELED
            2 -> SERVICE_UNAVAILABLE
            3 -> NOT_SUPPORT
            4 -> ITEM_UNAVAILABLE
            5 -> DEVELOPER_ERROR
            6 -> ERROR
            7 -> ITEM_ALREADY_OWNED
            8 -> ITEM_NOT_OWNED
            300 -> BILLING_STARTUP
            else ->  UNKNOWN
        }
    }
}
