/*
 * A byte-array reply callback that also supplies its own retry strategy bundle.
 */
package tv.athena.service.api

import android.os.Bundle

interface IByteArrayCusRetryCallback<K : IUnPack> : IByteArrayCallback<K> {
    fun getRetryStrategy(): Bundle
}
