package com.dorvarex.velsanor.jsmodule

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import org.json.JSONObject

/**
 * JS "openCameraOrAlbum": asks for the camera permission; once granted [UiModule2Callback] takes
 * the photos and returns their thumbnails to the JS callback.
 */
internal class OpenCameraRunnable(
    private val module: UiModule,
    private val json: JSONObject,
    private val webApi: IJsSupportWebApi?,
    private val callback: IJsApiModule.IJSCallback?
) : Runnable {
    override fun run() {
        val activity = webApi?.activity as? FragmentActivity ?: return
        PermissionDialogUtil.registerPermissionCallback2(activity, UiModule2Callback(module, webApi, callback))
        PermissionDialogUtil.showPermissionDialog(activity, arrayOf(Manifest.permission.CAMERA))
    }
}
