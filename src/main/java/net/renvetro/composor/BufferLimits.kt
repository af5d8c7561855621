/*
 * Holds a single shared buffer size limit.
 */
package net.renvetro.composor

object BufferLimits {
    /**
     * Evaluates to 32768, that is 1024 times 32.
     */
    val maxBufferSize = 1024 * 32
}
