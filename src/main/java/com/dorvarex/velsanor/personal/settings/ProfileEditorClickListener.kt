/*
 * Builds a URI from the PROFILE_EDITOR template filled with three fixed arguments and hands it to
 * the URI service on click.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import java.util.Locale

object ProfileEditorClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val uriService = Axis.getService(IUriService::class.java) ?: return
        // Locale.ENGLISH keeps the formatted result independent of the device locale.
        val uri = String.format(
            Locale.ENGLISH,
            VelsanorUriConstant.PROFILE_EDITOR.value,
            "avatar",
            "1000",
            "2"
        )
        // Without an IUriService, the early return above skips the whole click.
        uriService.handlerUri(uri)
    }
}
