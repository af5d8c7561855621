/*
 * Bundles a raw byte reply with its names, code, trace id and server header, all kept private.
 */
package tv.athena.service.api

class ByteMessageResult(
    private val context: String,
    private val resultCode: Int,
    private val descption: String,
    private val serverName: String,
    private val funcName: String,
    private val message: ByteArray,
    private val prototype: String,
    private val traceId: String,
    private val serverHeader: Map<String, String>
)
