package tv.athena.service.api

/**
 * A reply body that decodes itself from the raw bytes; false means the bytes could not be read.
 */
interface IUnPack {
    fun unPack(data: ByteArray): Boolean
}
