/*
 * Process-wide singleton that puts one content view into a system overlay window and keeps it
 * there. init must run first with a Context to obtain the WindowManager. showFloatWindow then
 * builds layout params, passes them to the view through IFloatWindowView and adds the view. Later
 * param changes go through updateLayout. removeFloatWindow detaches the view and by default clears
 * it and its drag touch delegate. contentView and touchDelegate are the state shared across these
 * calls.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.PermissionUtil2
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.isTrue
import tv.athena.klog.api.KLog

class FloatWindowManager private constructor() {
    /**
     * Assigned only by the first init. Any use before then throws
     * UninitializedPropertyAccessException, which showFloatWindow catches and logs.
     */
    private lateinit var mWindowMngr: WindowManager
    private var contentView: View? = null
    private var touchDelegate: FloatViewTouchDelegate? = null
    private var touchMode: TouchMode = TouchMode.NONE

    var context: Context? = null
        private set

    @DontProguardClass
    enum class TouchMode(val value: Int) {
        NONE(1),
        PRESS_DRAG(1)
    }

    @DebugLog
    fun init(context: Context): FloatWindowManager {
        KLog.i("FloatWindowManager", "init $context")
        // Only the first init takes effect; later calls keep the first WindowManager and Context
        // and just return the instance.
        if (checkInit()) {
            mWindowMngr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            this.context = context
            KLog.i("FloatWindowManager", "init complete $context")
        }

        return this
    }

    private fun checkInit(): Boolean {
        if (::mWindowMngr.isInitialized) {
            KLog.i("FloatWindowManager", "FloatWindowManager has been inited.")
            return false
        }

        return true
    }

    private fun setWindowType(params: WindowManager.LayoutParams) {
        // From API 26 only TYPE_APPLICATION_OVERLAY is used. Below that, TYPE_PHONE is used when
        // overlay permission is granted. Without it, TYPE_TOAST is used below API 24 and
        // TYPE_PHONE from 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            KLog.i("FloatWindowManager", "use window type: " + params.type)
            return
        }

        if (PermissionUtil2.canDrawOverlays(BasicConfig.getAppContext())) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        } else {
            if (Build.VERSION.SDK_INT < 24) {
                params.type = WindowManager.LayoutParams.TYPE_TOAST
            } else if (Build.VERSION.SDK_INT >= 24) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE
            }
        }

        KLog.i("FloatWindowManager", "use window type: " + params.type)
    }

    /**
     * @param contentView 需要添加到windowmanager的viewgroup。相应的布局文件根节点要选择viewgroup。
     */
    @DebugLog
    fun setContentView(contentView: View): FloatWindowManager {
        this.contentView = contentView
        return this
    }

    /**
     * 显示悬浮窗；move 为 true 时可拖动，初始位置在左下角，否则在右上角。
     */
    fun showFloatWindow(contentView: View? = null, move: Boolean? = false): FloatWindowManager {
        // Passing a new view first removes and resets the old one, which nulls touchDelegate, so a
        // fresh delegate is built for the new view. Passing null re-shows the stored contentView.
        if (contentView != null) {
            removeFloatWindow()
            setContentView(contentView)
            if (move.isTrue()) {
                ensureTouchDelegate(contentView)
            }
        }

        KLog.i("FloatWindowManager", "showFloatWindow contentView = $contentView.")
        try {
            // The content view must implement IFloatWindowView. A failed cast or a failed addView
            // is only logged, and the instance is still returned.
            val params = createLayoutParams(move)
            (this.contentView as IFloatWindowView).setWindowParam(params)
            mWindowMngr.addView(this.contentView, params)
        } catch (e: Exception) {
            KLog.e("FloatWindowManager", " Exception : ", e)
        }

        return this
    }


    fun reset() {
        (contentView as ViewGroup?)?.removeAllViews()
        touchDelegate?.setControlledView(null)
        touchDelegate = null
        contentView = null
    }

    fun removeFloatWindow(reset: Boolean? = true) {
        KLog.i("FloatWindowManager", "removeFloatWindow release:$reset")

        // A non-null window token means the view is currently attached. If removal fails, the view
        // is only hidden with GONE.
        if (contentView?.windowToken != null) {
            try {
                KLog.i("FloatWindowManager", "remove content view from window manager.")
                (contentView as IFloatWindowView).startToRemoveFromManager()
                mWindowMngr.removeView(contentView)
                if (reset.isTrue()) {
                    (contentView as ViewGroup).removeAllViews()
                }
            } catch (e: Exception) {
                contentView?.visibility = View.GONE
                KLog.e("FloatWindowManager", "removeFloatWindow exception", e)
            }
        }

        // The reset runs even when the view was never attached, which clears the stored view and
        // delegate.
        if (reset.isTrue()) {
            reset()
        }

    }

    private fun ensureTouchDelegate(view: View): FloatViewTouchDelegate? {
        // The delegate is created once from the view's hit rect. It is then retargeted to the
        // given view and bounded to a portrait rectangle of the short side by the long side.
        if (touchDelegate == null) {
            val outBounds = Rect()
            view.getHitRect(outBounds)
            touchDelegate = FloatViewTouchDelegate(outBounds, view)
        }
        touchDelegate!!.setControlledView(view)
        touchDelegate!!.setTouchBounds(Rect(0, 0, ScreenUtil2.getMinSide(), ScreenUtil2.getMaxSide()))

        view.touchDelegate = touchDelegate

        return touchDelegate
    }

    fun updateLayout(param: WindowManager.LayoutParams) {
        // updateViewLayout rejects views not added to the WindowManager, so updates before show or
        // after removal are dropped.
        if (contentView?.windowToken == null) {
            KLog.i("FloatWindowManager", "attempt handle float view gesture, but not attach to window, ignored.")
            return
        }
        mWindowMngr.updateViewLayout(contentView, param)
    }

    private fun createLayoutParams(move: Boolean?): WindowManager.LayoutParams {
        val winWidth = mWindowMngr.defaultDisplay.width
        val winHeight = mWindowMngr.defaultDisplay.height

        val params = WindowManager.LayoutParams()
        params.format = PixelFormat.RGBA_8888
        // With these flags, key input stays with the app below and touches outside the view reach
        // windows behind it. The window may also extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.gravity = Gravity.LEFT or Gravity.TOP

        setWindowType(params)

        // 以屏幕左上角为原点，设置x、y初始值
        params.width = this.contentView?.layoutParams?.width ?: 0
        params.height = this.contentView?.layoutParams?.height ?: 0
        // When movable, the view starts bottom-left at (10 dp, height - 120 dp); otherwise it
        // starts top-right. For example, width 1080, view width 300 and density 3 give x = 1080 -
        // 300 - 48 = 732 and y = 195.
        params.x = if (move.isTrue()) ScreenUtil2.dpToPx(10) else winWidth - params.width - ScreenUtil2.dpToPx(16)
        params.y = if (move.isTrue()) winHeight - ScreenUtil2.dpToPx(120) else ScreenUtil2.dpToPx(65)

        return params
    }

    companion object {
        @JvmStatic
        fun getInstanceLazy(): FloatWindowManager = instance

        @JvmStatic
        fun getInstance(): FloatWindowManager = instance

        @JvmStatic
        fun getContext(): FloatWindowManager = instance

        @get:JvmName("lazyInstance")
        val instance by lazy {
            KLog.i("FloatWindowManager", "instance init")
            FloatWindowManager()
        }
    }

}
