/*
 * Inflates a two-row payment picker and reports which channel the user tapped, Alipay or WeChat
 * Pay, through an IPayChannelCallback that the host registers. The constructor inflates the layout
 * and wires both click handlers at once. The handlers read the callback only when a tap happens,
 * so it can be set at any time afterwards. setItemWidth and setPayBottonText change the two rows
 * after inflation and work on the same ids that initView wires.
 */
package com.dorvarex.velsanor.revenue.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import kotlin.jvm.JvmOverloads
import tv.athena.live.utils.DimensUtils
import tv.athena.util.ActivityUtils
import tv.athena.util.ToastUtils.Toaster

class SubscribePayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read on each tap, so a callback set after construction still gets taps; while it is null, a
     * tap passes the network check and then does nothing.
     */
    private var mCallback: IPayChannelCallback? = null

    init {
        // Inflation must come first because initView finds both rows by id inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_subscribe_pay_channel, this)
        initView()
    }

    fun initView() {
        findViewById<RelativeLayout>(R.id.ll_zhifubao).noDoubleClickNetJudge {
            // Connectivity is checked on every tap; when offline, a toast is shown and the
            // callback is not called.
            if (!ActivityUtils.isNetworkAvailable(getContext())){
                Toaster.showToast("网络异常，请先检查网络!")
                return@noDoubleClickNetJudge
            }
            mCallback?.onPayChannel(PayType.ALI_PAY)
        }
        findViewById<RelativeLayout>(R.id.ll_weixin).noDoubleClickNetJudge {
            if (!ActivityUtils.isNetworkAvailable(getContext())){
                Toaster.showToast("网络异常，请先检查网络!")
                return@noDoubleClickNetJudge
            }
            mCallback?.onPayChannel(PayType.WECHAT_PAY)
        }
    }

    fun setPayChannelCallback(callback: IPayChannelCallback) {
        mCallback = callback
    }

    /**
     * @param dpValue item width in dp
     */
    fun setItemWidth(dpValue: Float){
        // The value is converted once and the same pixel width goes to both rows, so the two rows
        // stay equal.
        val px = DimensUtils.dp2px(dpValue)

        findViewById<RelativeLayout>(R.id.ll_zhifubao).apply {
            // Sets the width on the row's existing layoutParams object.
            with(layoutParams) {
                this.width = px
            }
        }

        findViewById<RelativeLayout>(R.id.ll_weixin).apply {
            with(layoutParams) {
                this.width = px
            }
        }
        invalidate()
    }
    /**
     * @param isPrivilege:是否显示 ：续费，支付
     */
    fun setPayBottonText(isPrivilege : Boolean){
        // True gives both buttons renewal labels; false gives them payment labels.
        if (isPrivilege) {
            findViewById<TextView>(R.id.btn_weixin).text = "微信续费"
            findViewById<TextView>(R.id.btn_zhifubao).text = "支付宝续费"
        } else {
            findViewById<TextView>(R.id.btn_weixin).text = "微信支付"
            findViewById<TextView>(R.id.btn_zhifubao).text = "支付宝支付"
        }
    }


    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface IPayChannelCallback {
        fun onPayChannel(payType: PayType)
    }

}
