package com.duowan.appupdatelib.utils

import android.util.Base64

/** The hdid as the check request carries it (y9, version yv=1): URL-safe Base64. */
object HdidEncoder {
    fun encode(hdid: String): String =
        Base64.encodeToString(hdid.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
