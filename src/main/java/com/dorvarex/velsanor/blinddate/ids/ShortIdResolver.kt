package com.dorvarex.velsanor.blinddate.ids

import android.text.TextUtils

/**
 * @Description: shortId 非空且不为 0 时取 shortId, 否则取 uid;
 */
class ShortIdResolver {
    companion object {
        /**
         * @param userID : uid;
         * @param shortId : 短 id, 为空时直接返回 uid;
         */
        fun resolveId(
            userID: Long,
            shortId: String
        ) = if (!TextUtils.isEmpty(shortId)) {
            // A non-numeric shortId throws NumberFormatException here; "0" falls back to userID,
            // e.g. resolveId(42, "0") = 42.
            pickNonZero(userID, shortId.toLong())
        } else {
            userID
        }

        fun pickNonZero(fallback: Long, value: Long): Long {
            return if (value == 0L) fallback else value
        }
    }
}
