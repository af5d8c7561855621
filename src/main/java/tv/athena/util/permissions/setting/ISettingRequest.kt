/*
 * A return action is chained through onReturn, then start runs the request.
 */
package tv.athena.util.permissions.setting

import tv.athena.util.permissions.helper.Action

/**
 * setting request
 */
interface ISettingRequest {

    fun onReturn(returnAction: Action<Unit>): ISettingRequest

    fun start()
}
