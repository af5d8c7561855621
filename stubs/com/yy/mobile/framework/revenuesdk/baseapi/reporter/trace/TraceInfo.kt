// Stand-in for the YY revenue SDK (not served): one revenue trace event. Callers name some fields
// under older names (time/i_time, i_fromSource, i_kVo1/i_kVo2, pageFrom/way, expand/amount); those
// fill the same fields.
package com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace

class TraceInfo(
    val eventId: String,
    val uid: Long,
    val traceId: String,
    source: String? = null,
    timestamp: Long = 0L,
    code: Int = 0,
    reason: String? = null,
    fromSource: String? = null,
    val costTime: Long = 0L,
    endpoint: String? = null,
    val orderId: String? = null,
    pageFrom: String? = null,
    way: String? = null,
    val pageSource: Long = 0L,
    recharge_cost_plan_id: String? = null,
    product_id: String? = null,
    time: Long = 0L,
    i_time: Long = 0L,
    i_fromSource: String? = null,
    i_kVo1: Int = 0,
    i_kVo2: String? = null,
    expand: String? = null,
    amount: String? = null
) {
    val source: String? = source ?: i_fromSource
    val timestamp: Long = if (timestamp != 0L) timestamp else if (time != 0L) time else i_time
    val code: Int = if (code != 0) code else i_kVo1
    val reason: String? = reason ?: i_kVo2
    val fromSource: String? = fromSource ?: pageFrom
    val endpoint: String? = endpoint ?: way
    val rechargeCostPlanId: String? = recharge_cost_plan_id ?: expand
    val productId: String? = product_id ?: amount

    override fun toString(): String =
        "TraceInfo(eventId=$eventId, uid=$uid, traceId=$traceId, source=$source, timestamp=$timestamp, " +
            "code=$code, reason=$reason, fromSource=$fromSource, costTime=$costTime, endpoint=$endpoint, " +
            "orderId=$orderId, pageSource=$pageSource, rechargeCostPlanId=$rechargeCostPlanId, productId=$productId)"
}
