/*
 * On click, opens a fixed test topic web page by handing an in-app URI to the URI service, and
 * does nothing if no IUriService is registered.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

object TestTopicPageClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        Axis.getService(IUriService::class.java)?.handlerUri("velsanor://web/h5?url=http%3a%2f%2ftopic.app.example%2fet%2ftopic%3fpageId%3d5e40b81dbdd0e96a0db3da23%26d%3d%26t%3d%26env%3dtest")
    }
}
