/*
 * Base activity that adds a loading dialog, a runtime-permission flow, a dialog queue and
 * lifecycle events posted on SlyBus. withPermission stores one pending PermissionCallback and
 * either calls it at once or requests the permissions; onRequestPermissionsResult then calls
 * hasPermission or noPermission and clears it. A DialogManager lives from onCreate to onDestroy,
 * so queue calls outside that span do nothing. onSaveInstanceState marks the state as saved, and
 * the next onResume or onRestoreInstanceState clears the mark and pops the dialog queue once.
 */
package com.dorvarex.velsanor.framework.platform

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat

import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.messages.ActivityEvent
import com.dorvarex.velsanor.framework.messages.ActivityStatus
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils

import tv.athena.core.sly.SlyBus
import com.norvino.queue.scene.ISceneOwner
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.util.common.KeyboardUtils

open class BaseActivity : AeFragmentActivity(), ISceneOwner {

    private val TAG = "BaseActivity"
    /**
     * Request code that marks this class's own permission requests; results with any other code go
     * to super.
     */
    private val PERMISSION_CODE = 202

    private var isActivityVisible = false
    /**
     * Only one callback can be pending; a second withPermission call before the result arrives
     * replaces the first, which then gets no call.
     */
    var permissionRunnable: PermissionCallback? = null
    /**
     * Set with permissionStringsCopy when a denied permission will no longer show the system
     * prompt.
     */
    var permissionRunnableCopy: PermissionCallback? = null
    var permissionStringsCopy: Array<out String>? = null

    private var mShareCallback: ShareSuccessCallback? = null

    protected var mDialogManager: DialogManager? = null

    /**
     * Stays true from onSaveInstanceState until the next onResume or onRestoreInstanceState,
     * whichever comes first, pops the dialog queue.
     */
    var isOnSaveInstanceStateCalled = false

    //LoadingDialog
    fun showLoading() {
        try {
            // Does nothing on a finishing or destroyed activity; any exception from showing is
            // only logged.
            if (isDestroyed() || isFinishing()) {
                return
            }
            LoadingDialogUtils.show(this)
        } catch (e: Exception) {
            KLog.i(TAG, "showLoading error " + e)
        }
    }

    fun hideLoading() {
        try {
            KLog.d(TAG, "hideLoading")
            LoadingDialogUtils.hide(this)
        } catch (e: Exception) {
            KLog.i(TAG, "hideLoading error " + e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Queue calls before this line or after onDestroy are no-ops, because every use goes
        // through mDialogManager?.
        mDialogManager = DialogManager(this)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initWindowBackGround()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initWindowBackGround()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initWindowBackGround()
    }

    /**
     * Activity 按需设置
     */
    protected open fun setWindowBackGroundNull(): Boolean {
        return true
    }

    private fun initWindowBackGround() {
    }

    /**
     * 权限检测和获取
     */
    private fun checkPermissionGranted(vararg permissions: String): Boolean {
        // Stops at the first permission not granted; an empty list counts as granted.
        permissions.forEach {
            if (ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun withPermission(runnable: PermissionCallback, vararg permissions: String) {
        // An empty permission list returns without calling either callback method.
        if (permissions.isEmpty()) return

        this.permissionRunnable = runnable
        // Below API 23 no runtime request is made, so the callback gets hasPermission at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !checkPermissionGranted(*permissions)) {
            requestPermissions(*permissions)
        } else {
            permissionRunnable?.hasPermission()
            this.permissionRunnable = null
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestPermissions(vararg permission: String) {
        // If the request throws, the error is only logged and permissionRunnable stays set with no
        // callback made.
        TryCatchUtils.tryCatch({
            Trace.beginSection("requestPermissions")
            ActivityCompat.requestPermissions(this, permission, PERMISSION_CODE)
            Trace.endSection()
        }, {
            KLog.e(TAG, "requestPermissions error")
        })
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_CODE) {
            // Any denied entry, or an empty grantResults, leads to noPermission.
            if (verifyPermissions(grantResults)) {
                permissionRunnable?.hasPermission()
                permissionRunnable = null
            } else if (permissionRunnable != null) {

                for (permission in permissions) {
                    //系统设置里的 意思是：授权弹框 是否再不弹出 如果返回值为true 说明还是弹出，是false就是不在弹出
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // The first permission found this way stores the callback and the whole
                        // permissions array, then the loop stops; noPermission is still called
                        // below.
                        permissionRunnableCopy = permissionRunnable
                        permissionStringsCopy = permissions

                        break
                    }
                }
                permissionRunnable?.noPermission()
                permissionRunnable = null
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * For example, [GRANTED, DENIED] gives false, and [] gives false.
     */
    private fun verifyPermissions(grantResults: IntArray): Boolean {
        if (grantResults.isEmpty()) {
            return false
        }

        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    /**
     * 权限处理回调函数
     */
    interface PermissionCallback {
        fun hasPermission()

        fun noPermission()
    }


    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Hover enter, move and exit are consumed here and never reach the views; other actions,
        // and a null event, go to super.
        return when (ev?.action) {
            MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_MOVE, MotionEvent.ACTION_HOVER_EXIT -> true
            else -> super.dispatchGenericMotionEvent(ev)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume while registered, since onResume does not clear it.
        mShareCallback?.onSuccess()
        isActivityVisible = true
        SlyBus.post(ActivityEvent(ActivityStatus.OnResume, this))
        // Dialogs held back after the state was saved are shown now, once.
        if (isOnSaveInstanceStateCalled) {
            isOnSaveInstanceStateCalled = false
            mDialogManager?.popQueue()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        isActivityVisible = false
        SlyBus.post(ActivityEvent(ActivityStatus.OnPause, this))
    }

    /**
     * 分享回调函数
     */
    interface ShareSuccessCallback {
        fun onSuccess()
    }

    fun registerShareSuccessCallback(callback: ShareSuccessCallback?) {
        mShareCallback = callback
    }

    override fun onDestroy() {
        // Callbacks, keyboard, loading dialog and dialog queue are released before
        // super.onDestroy.
        mShareCallback = null
        KeyboardUtils.hideSoftInput(this)
        hideLoading()
        mDialogManager?.clearQueue()
        mDialogManager = null
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Whichever of this and onResume runs first pops the queue; the other finds the flag
        // cleared.
        if (isOnSaveInstanceStateCalled) {
            isOnSaveInstanceStateCalled = false
            mDialogManager?.popQueue()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isOnSaveInstanceStateCalled = true
    }

    fun isDestroy(): Boolean {
        return isDestroyed() || isFinishing()
    }

    fun showDialogInQueue(dialog: IDialog, showFirst: Boolean? = false) {
        // True puts the dialog at the front of the queue via enqueueFirst; otherwise it goes to
        // the back via enqueue.
        if (showFirst.isTrue()) {
            mDialogManager?.enqueueFirst(dialog)
        } else {
            mDialogManager?.enqueue(dialog)
        }
    }

    fun showNextDialog() {
        mDialogManager?.onDismissed()
    }
}
