package tv.athena.util.permissions.request

import tv.athena.util.permissions.helper.Action
import tv.athena.util.permissions.helper.IRationale

interface IPermissionRequest<T> {
    fun rationale(rationale: IRationale<T>): IPermissionRequest<T>
    fun onGranted(granted: Action<T>): IPermissionRequest<T>
    fun onDenied(denied: Action<T>): IPermissionRequest<T>
    fun start()
}

/** Goes on with a request after its rationale: execute asks the system, cancel gives up. */
interface IRequestExecutor {
    fun execute()
    fun cancel()
}

/** Gets the system's answer to a permission request. */
interface IPermissionRequestListener {
    fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray)
}
