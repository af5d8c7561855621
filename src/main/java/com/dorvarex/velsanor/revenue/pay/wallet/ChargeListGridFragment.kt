/*
 * Shows recharge products in a three-column grid, fetched from the pay UI service, and lets the
 * host read or update the selected product. newInstance sets the charge source and first-charge
 * flag, and onCreate records the creation time and reads fromPopup from the arguments.
 * onViewCreated then builds the grid and adapter, starts the product-list and agency-URL requests,
 * and adjusts margins and backgrounds for the charge source. The host must pass its item click
 * listener before the view is created, because it is only attached there. The selection accessors
 * and the first-charge flag update all read the adapter's curClickPos.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.FixGridLayoutManager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.pay.wallet.adapter.ChargeListGridAdapter
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.google.gson.Gson
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceInfo
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult
import org.json.JSONException
import org.json.JSONObject
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.util.common.SizeUtils
import tv.athena.util.view.clickWithTrigger
import kotlin.math.min

class ChargeListGridFragment : Fragment() {
    private var chargeList: RecyclerView? = null
    private var llThirdPart: LinearLayout? = null
    private var walletChargeTipsTv: TextView? = null
    private var chargeAdapter: ChargeListGridAdapter? = null
    /**
     * Held here until onViewCreated creates the adapter and attaches it, then cleared in
     * onDestroy.
     */
    private var mOnchargeAdapterClickListener: BaseQuickAdapter.OnItemClickListener? = null
    /**
     * Only newInstance assigns this, and it decides both the tips visibility and which branch
     * changeListViewUI takes.
     */
    var chargeFrom = IMiddlePayService.ChargeSource.WALLET_CHARGE
        private set
    private val gson = Gson()

    /**第3方支付地址*/
    private var mAgencyPayUrl: String = ""

    /**
     * Start time for the costTime reported when the product list arrives.
     */
    private var createTime : Long = 0L

    /**
     * Read from the arguments, with true as the default, and reported as "popup" or "page".
     */
    private var fromPopup = true

    /**
     * When true, only the first three products are shown.
     */
    private var isFirstCharge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTime = System.currentTimeMillis()
        arguments?.let {
            fromPopup = it.getBoolean("fromPopup",true)
        }

        // Paired with the unregister in onDestroy so the bus drops its reference to this fragment.
        SlyBus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_charge_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chargeList = view.findViewById(R.id.charge_list)
        llThirdPart = view.findViewById(R.id.ll_third_part_pay)
        chargeAdapter = ChargeListGridAdapter()
        val layoutManager = FixGridLayoutManager(requireContext(), SPAN_COUNT, RecyclerView.VERTICAL, false)
        chargeList?.layoutManager = layoutManager
        // Only a listener set before this point reaches the adapter; a later call to
        // setOnchargeAdapterClickListener has no effect on this view.
        mOnchargeAdapterClickListener?.let { chargeAdapter?.onItemClickListener = it }
        chargeList?.adapter = chargeAdapter
        initItemDecoration()
        // The two requests run independently, so the product list and the third-party entry may
        // update in either order.
        getProductItemList()
        queryAgencyPayUrl()
        changeListViewUI()
        walletChargeTipsTv = view.findViewById(R.id.tv_charge_type_tips)
        walletChargeTipsTv?.visibility = if (IMiddlePayService.ChargeSource.WALLET_CHARGE == chargeFrom) View.VISIBLE else View.GONE

        // Opens whatever mAgencyPayUrl holds when tapped, which stays empty until
        // queryAgencyPayUrl succeeds.
        llThirdPart?.clickWithTrigger {
            val webViewService = Axis.getService(IWebViewService::class.java)
            if(webViewService!=null) {
                webViewService.toJSSupportedWebView(requireActivity(),
                        mAgencyPayUrl,
                        "",
                        "",
                        true,
                        false,
                        false)
            }
        }
    }

    /**
     * 这里先把点击事件设置给fragment,然后fragment创建的适配器,在set给RecyclerView
     */
    fun setOnchargeAdapterClickListener(l: BaseQuickAdapter.OnItemClickListener) {
        mOnchargeAdapterClickListener = l
    }

    /**
     * Spreads horizontal space so that every column gap is the same width. For example, with
     * dividerWidth 45px, space is 30: column 0 gets left 0 and right 30, column 1 gets 15 and 15,
     * and column 2 gets 30 and 0. Each gap is then 30+15 or 15+30, which is 45px, and each item
     * gives up 30px in total.
     */
    private fun initItemDecoration() {
        val dividerWidth = SizeUtils.dp2px(15f)
        chargeList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                val pos = layoutParams.viewLayoutPosition
                val adapter = parent.adapter
                val itemCount = adapter!!.getItemCount()
                val isLastRow = isLastRow(parent, pos, itemCount)
                val space = dividerWidth * 2 / 3
                // Column index, which assumes every item spans one cell.
                val rest = pos % SPAN_COUNT
                outRect.set(
                        (dividerWidth - space) * rest,
                        0,
                        space - ((dividerWidth - space) * rest),
                        if (isLastRow) 0 else dividerWidth)
            }
        })
    }

    /**
     * Computes rows by ceiling division of the item count by three. With 7 items there are 3 rows,
     * so position 6 (row 3) returns true and position 5 (row 2) returns false. Any other layout
     * manager always gets false.
     */
    private fun isLastRow(parent: RecyclerView, pos: Int, childCount: Int): Boolean {
        if (parent.layoutManager is GridLayoutManager) {
            val totalRow = if (childCount % 3 == 0) childCount / 3 else childCount / 3 + 1

            val thisRow = pos / 3 + 1
            if (totalRow == thisRow) {// 如果是最后一行,则不需要绘制底部
                return true
            }
        }

        return false
    }


    /**
     * A null or empty URL and a failed request both hide the third-party entry and send the event
     * with "2"; only a non-empty URL is stored and shows the entry, with "1".
     */
    private fun queryAgencyPayUrl() {
        Axis.getService(IPayUIService::class.java)?.getAgencyPayUrl(object : IResult<String> {
            override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
               KLog.i(TAG,"getAgencyPayUrl=${result}")
                if (result.isNullOrEmpty()) {
                    llThirdPart?.setVisibility(View.GONE)
                    Axis.getService(IHiido::class.java)?.sendEvent("20202","0001","2")
                }else {
                    mAgencyPayUrl = result
                    llThirdPart?.setVisibility(View.VISIBLE)
                    Axis.getService(IHiido::class.java)?.sendEvent("20202","0001","1")
                }
            }
            override fun onFail(code: Int, failReason: String, payCallBackBean: PayCallBackBean?) {
                KLog.i(TAG,"getAgencyPayUrl onFail,code:$code,failReason:$failReason")
                llThirdPart?.setVisibility(View.GONE)
                Axis.getService(IHiido::class.java)?.sendEvent("20202","0001","2")
            }
        })
    }

    /**
     * Room charging removes the backgrounds and horizontal margins so the grid sits flush. Wallet
     * charging adds drawables, 16dp side margins and a 12dp bottom margin on the third-party row.
     * Other sources keep the layout's defaults.
     */
    private fun changeListViewUI() {
        when (chargeFrom) {
            IMiddlePayService.ChargeSource.ROOM_CHARGE -> {
                llThirdPart?.background = null
                var layoutParams = chargeList?.layoutParams as LinearLayout.LayoutParams
                chargeList?.background = null
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                chargeList?.layoutParams = layoutParams
                layoutParams = llThirdPart?.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }
            IMiddlePayService.ChargeSource.WALLET_CHARGE -> {
                llThirdPart?.setBackgroundResource(R.drawable.bg_url_third_part)
                var layoutParams = chargeList?.layoutParams as LinearLayout.LayoutParams
                chargeList?.setBackgroundResource(R.drawable.bg_product_list)
                layoutParams.leftMargin = DimensUtils.dp2px(16f)
                layoutParams.rightMargin = DimensUtils.dp2px(16f)
                chargeList?.layoutParams = layoutParams
                layoutParams = llThirdPart?.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = DimensUtils.dp2px(12f)
            }
            else -> {
            }
        }

    }

    /**
     * Public, so the host can call it again to reload; each success replaces the adapter data.
     */
    fun getProductItemList() {
        Axis.getService(IPayUIService::class.java)?.apply {
            getProductItemList(object : IResult<ProductListResult> {
                override fun onSuccess(result: ProductListResult?, payCallBackBean: PayCallBackBean?) {
                    val currentThread = Thread.currentThread()
                    KLog.d("ChargeListGridFragment", "拉取充值列表成功！ ${currentThread.name}")

                    //单次拉取商品信息的接口有效响应
                    Axis.getService(IPayUIService::class.java)?.apply {
                        // Sent on every successful response, even an empty one, with the time
                        // elapsed since onCreate.
                        reportRevenueEvent(TraceInfo(
                            "21801-0001",
                            AuthModelHolder.getUid(),
                            getRevenueTraceId(),
                            costTime = System.currentTimeMillis() - createTime,
                            fromSource = if (fromPopup) "popup" else "page",
                            pageSource = System.currentTimeMillis()))
                    }

                    val productInfoList = result?.productInfoList
                    // A null or empty list clears the grid. A failure leaves the current items and
                    // shows a toast.
                    if (productInfoList != null && productInfoList.isNotEmpty()) {
                        val json = gson.toJson(productInfoList)
                        KLog.v("ChargeListGridFragment", json)

                        if (isFirstCharge) {
                            val size = productInfoList.size
                            val list = ArrayList<ProductInfo>()
                            // min guards lists shorter than three; a 2-item list shows both items.
                            list.addAll(productInfoList.subList(0, min(size, 3)))
                            chargeAdapter?.setNewData(list)
                        } else {
                            chargeAdapter?.setNewData(productInfoList)
                        }
                        chargeAdapter?.notifyDataSetChanged()
                    } else {
                        chargeAdapter?.setNewData(emptyList())
                    }
                }

                override fun onFail(code: Int, failReason: String, payCallBackBean: PayCallBackBean?) {
                    KLog.d("ChargeListGridFragment", "拉取充值列表失败！$failReason，code=$code")
                    //单次拉取商品信息的接口失败
                    ToastUtil.showToastRes(R.string.charge_list_error)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
        mOnchargeAdapterClickListener = null
    }

    fun isDefaultProdIdSelected(): Boolean {
        // Returns true when the view, and so the adapter, has not been created yet.
        return chargeAdapter?.isDefaultSelected() ?: true
    }

    fun getSelectProductInfo(): ProductInfo? {
        // The -1 fallback applies only when the adapter does not exist at the moment curClickPos
        // is read.
        return chargeAdapter?.getItem(chargeAdapter?.curClickPos ?: -1)
    }

    /**
     * Reads by grid position without changing the selection.
     */
    fun getTargetProductInfo(pos: Int): ProductInfo? {
        return chargeAdapter?.getItem(pos)
    }

    fun getSelectPost(): Int {
        return chargeAdapter?.curClickPos ?: -1
    }

    @Throws(JSONException::class)
    fun refreshFirstConfigRechargeFlag(currentInfo: ProductInfo?) {
        val pos = chargeAdapter?.curClickPos
        val productInfo = chargeAdapter?.getItem(pos ?: -1)
        if (productInfo != null && productInfo == currentInfo) {
            val str = productInfo.expand
            if (!TextUtils.isEmpty(str)) {
                val jsonObject = JSONObject(str)
                // A plain substring check, so the key may also match text elsewhere in the string,
                // and then getBoolean can throw.
                if (str?.contains("firstConfigRecharge") == true) {
                    // 表示是首冲道具计费
                    if (jsonObject.getBoolean("firstConfigRecharge")) {
                        jsonObject.put("firstConfigRecharge", false)
                        productInfo.expand = jsonObject.toString()
                        if (pos != null) {
                            chargeAdapter?.notifyItemChanged(pos)
                        }
                    }
                }
            }
        }
    }

    // 空实现
    @Synchronized
    fun toCharge(info: ProductInfo?) {
    }

    companion object {
        const val TAG = "ChargeListGridFragment"
        private const val SPAN_COUNT = 3

        fun newInstance(from: IMiddlePayService.ChargeSource,isFirstCharge:Boolean? = false, fromPopup:Boolean = true): ChargeListGridFragment {
            val fragment = ChargeListGridFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("fromPopup",fromPopup)
            }
            fragment.chargeFrom = from
            // A null argument counts as false.
            fragment.isFirstCharge = isFirstCharge == true
            return fragment
        }
    }
}
