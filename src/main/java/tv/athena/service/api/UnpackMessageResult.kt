/*
 * Carries an unpacked reply; resultCode, descption and message are public, the other fields
 * private.
 */
package tv.athena.service.api

class UnpackMessageResult<K : IUnPack>(
    private val context: String,
    val resultCode: Int,
    val descption: String,
    private val serverName: String,
    private val funcName: String,
    val message: K,
    private val serverHeader: Map<String, String>
)
