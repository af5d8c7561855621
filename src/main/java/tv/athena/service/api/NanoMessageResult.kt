/*
 * Carries a decoded nano reply; only resultCode and message are public, while context, names,
 * description and header stay private.
 */
package tv.athena.service.api

import com.google.protobuf.nano.MessageNano

class NanoMessageResult<T : MessageNano>(
    private val context: String,
    val resultCode: Int,
    private val descption: String,
    private val serverName: String,
    private val funcName: String,
    val message: T,
    private val serverHeader: Map<String, String>
)
