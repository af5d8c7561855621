/*
 * Holds the rationale, granted and denied callbacks shared by permission requests. They are set
 * through chainable methods that each return this request, so calls can be strung together before
 * start, and subclasses read them back through the getters when they settle an outcome.
 */
package tv.athena.util.permissions.request

import android.content.Context
import tv.athena.util.permissions.helper.Action
import tv.athena.util.permissions.helper.IRationale

/**
 * Base implement Permission request
 */
internal abstract class BasePermissionRequest<T> : IPermissionRequest<T> {
    private var rationale: IRationale<T>? = null
    private var grantedAction: Action<T>? = null
    private var deniedAction: Action<T>? = null
    fun getRationale(): IRationale<T>? {
        return rationale
    }

    fun getGrantedAction(): Action<T>? {
        return grantedAction
    }

    fun getDeniedAction(): Action<T>? {
        return deniedAction
    }

    override fun rationale(rationale: IRationale<T>): IPermissionRequest<T> {
        this.rationale = rationale
        return this
    }

    override fun onGranted(granted: Action<T>): IPermissionRequest<T> {
        this.grantedAction = granted
        return this
    }

    override fun onDenied(denied: Action<T>): IPermissionRequest<T> {
        this.deniedAction = denied
        return this
    }

    /**
     * Lazily stores a fallback rationale that calls the executor at once, so the request goes
     * ahead as if the user agreed; later calls return that same stored object.
     */
    fun getRationaleOrDefault(): IRationale<T> {
        if (rationale == null) {
            rationale = object : IRationale<T> {
                override fun showRationale(context: Context, data: T, executor: IRequestExecutor) {
                    executor.execute()
                }

            }
        }
        return rationale!!
    }
}
