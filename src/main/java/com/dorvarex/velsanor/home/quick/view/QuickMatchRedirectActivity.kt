/*
 * Shows a transparent screen with a layered background and a loading dialog while a coroutine
 * tries to pick up a quick-match invite. If the phone is busy or the pickup does not succeed, it
 * closes at once. On success it asks for camera permission, and the registered permission
 * callbacks close it. Every exit goes through finishActivity so the same bottom-sheet transition
 * plays.
 */
package com.dorvarex.velsanor.home.quick.view

import com.dorvarex.velsanor.framework.kt.DataResult
import android.Manifest
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.kt.createTag
import com.dorvarex.velsanor.framework.kt.isInPhoneCall
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.forceTransparent
import com.dorvarex.velsanor.framework.widget.dialog.showLoadingDialog
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchFemaleRepo
import com.norvino.queue.scene.IScene
import com.norvino.queue.scene.QuickMatchScene
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * <p>快速匹配女人的中间界面</p>
 *
 */
class QuickMatchRedirectActivity : BaseActivity() {
    /**
     * Tag used for the KLog lines in this activity.
     */
    private val logTag = createTag("RedirectActivity","QVM")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //强制透明化
        this.forceTransparent()
        val content = FrameLayout(baseContext)
        content.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        content.background = ContextCompat.getDrawable(baseContext, R.drawable.bg_layer_quick_match_redirect)
        setContentView(content)
        showLoadingDialog(5000L, false, false, "接通中. . .")
        lifecycleScope.launch {
            //系统电话状态电话通话中，请结束后再拨打
            if (isInPhoneCall(AppContextHolder.getAppContext())) {
                ToastUtil.showResource(R.string.quick_match_pick_up_failure_new)
                KLog.i(logTag, "系统电话状态电话通话中，请结束后再拨打")
                finishActivity()
                return@launch
            }
            // A missing extra yields 0, which is still passed to pickupMatch.
            val inviteId = intent.getIntExtra("inviteId", 0)
            // Axis.getService can return null, which makes result null and leads to the delayed
            // close.
            val result = Axis.getService(IVQuickMatchFemaleRepo::class.java)?.pickupMatch(inviteId)
            // A null result waits 500 ms before closing. When data is true, the camera request
            // starts and the permission callbacks close the screen; other paths close it right after.
            if (result != null) {
                // A Success whose data is false, or any non-Success result, falls through to
                // finishActivity.
                if ((result as? DataResult.Success)?.data == true) {
                    requestCamera()
                    return@launch
                }
            } else {
                delay(500L)
            }
            finishActivity()
        }
        // These callbacks are the only way the screen closes after requestCamera, whether access
        // is granted, permanently denied or cancelled.
        PermissionDialogUtil.registerCallback(this, object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                finishActivity()
            }

            override fun onNeverAskAgain() {
                finishActivity()
            }

            override fun onCancel() {
                finishActivity()
            }

        })
    }

    /**
     * The transition is overridden right after finish so it applies to this exit instead of the
     * default animation.
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.anim_fragment_open_enter_show_bottom_sheet, R.anim.anim_fragment_close_exit_show_bottom_sheet)

    }

    private fun requestCamera() {
        // Passes the camera rationale text and a go-to-settings label for the dialogs that
        // PermissionDialogUtil shows.
        PermissionDialogUtil.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), R.string.request_camera_from_quick_match, R.string.go_settings)
    }

    override fun currentScene(): Class<out IScene> {
        return QuickMatchScene::class.java
    }

    /**
     * Skipping super keeps back presses from closing the screen, so only finishActivity can end
     * it.
     */
    override fun onBackPressed() {
        ToastUtil.showText("匹配中")
    }
}
