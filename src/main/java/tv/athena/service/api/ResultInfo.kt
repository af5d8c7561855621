/*
 * Holds a bind result's context, code, description and server header, all private.
 */
package tv.athena.service.api

class ResultInfo(
    private val context: String,
    private val resultCode: Int,
    private val descption: String,
    private val serverHeader: Map<String, String>
)
