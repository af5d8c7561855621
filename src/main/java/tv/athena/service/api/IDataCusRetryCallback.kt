/*
 * A data callback that also supplies its own retry strategy bundle.
 */
package tv.athena.service.api

import android.os.Bundle

interface IDataCusRetryCallback : IDataCallback {
    fun getRetryStrategy(): Bundle
}
