package tv.athena.util.permissions.helper

import android.content.Context
import tv.athena.util.permissions.request.IRequestExecutor

/**
 * Explains denied permissions before asking again; it then calls executor.execute() to ask or
 * executor.cancel() to give up.
 */
interface IRationale<T> {
    fun showRationale(context: Context, data: T, executor: IRequestExecutor)
}
