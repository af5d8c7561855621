package tv.athena.service.api

import android.os.Bundle

/**
 * A message callback that gives its own retry strategy (e.g. "retrystrategy" -> list of delays).
 */
interface IMessageCusRetryCallback<T : com.google.protobuf.nano.MessageNano> : IMessageCallback<T> {
    fun getRetryStrategy(): Bundle
}
