/*
 * Binds each ProductInfo to a grid cell that shows the amount, the price and any first-charge text
 * read from the product's expand JSON, and it tracks one selected position. A click stores the new
 * position in curClickPos, tells the item click listener, then refreshes the whole list so convert
 * redraws every background. An AB-test value is read once at construction, and for one variant
 * handlePricePositionAbTest moves the price above the amount in every bound cell. convertPayloads
 * offers a lighter refresh that only swaps a cell's background.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.abtest.api.ChargeDialogPricePos
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import java.util.Currency
import java.util.Locale
import org.json.JSONObject
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

open class ChargeListGridAdapter : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_charge_list_gird) {

    /**
     * Starts at 0, so the first item is drawn as selected until the user picks another cell.
     */
    var curClickPos = 0
        private set
    private var lastClickPos = curClickPos
    private var defaultSelected = true
    private var mAbTestPricePosition: Int

    init {
        val abTestService = Axis.getService(IABTestService::class.java)
        // When the service is absent, the value falls back to STYLE_DIAMOND_ABOVE, which leaves
        // the layout as inflated.
        mAbTestPricePosition = abTestService?.getChargeDialogPricePosition() ?: ChargeDialogPricePos.STYLE_DIAMOND_ABOVE.position
        KLog.d(TAG, "handlePricePositionAbTest = $mAbTestPricePosition.")
    }

    /**
     * Stays true until the first click on a position other than the current one.
     */
    fun isDefaultSelected(): Boolean {
        return defaultSelected
    }

    override fun convert(helper: BaseViewHolder, item: ProductInfo?) {
        item ?: return
        helper.getView<TextView>(R.id.tv_gp_name).typeface = FontCache.getTypeface("DINCond-Black.otf")
        helper.getView<TextView>(R.id.tv_gp_name).text = item.destAmount.toString()

        // TextUtils.isEmpty covers both null and "", and either one falls back to the currency
        // symbol of the default locale.
        val currency = if (TextUtils.isEmpty(item.srcCurrencySymbol)) Currency.getInstance(Locale.getDefault()).getSymbol(Locale.getDefault()) else item.srcCurrencySymbol
        helper.getView<TextView>(R.id.tv_gp_value).typeface = FontCache.getTypeface("DINCond-Black.otf")
        // "%.0f" rounds to a whole number, so the symbol "$" with 4.99 gives "$5". Locale.ENGLISH
        // keeps the digits ASCII.
        helper.getView<TextView>(R.id.tv_gp_value).text = String.format(Locale.ENGLISH, "%s%.0f", currency, item.srcAmount)
        // The position is read from bindingAdapterPosition at click time, not when the cell is
        // bound, so it still matches the item after rows move.
        helper.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            // A click on the cell that is already selected does nothing, so the listener and the
            // refresh don't run again.
            if (curClickPos == helper.bindingAdapterPosition){
                return@setOnClickListener
            }

            curClickPos = helper.bindingAdapterPosition
            onItemClickListener?.onItemClick(this@ChargeListGridAdapter, helper.itemView, curClickPos)
            // A full refresh is needed so convert repaints the cell that was selected before with
            // the unselected background.
            notifyDataSetChanged()
            lastClickPos = curClickPos
            defaultSelected = false
        }

        KLog.d(TAG, "ChargeListGridAdapter srcAmount${item.srcAmount} expand ${item.expand}")
        val expand = item.expand
        if(expand.isNullOrEmpty().not()){
            TryCatchUtils.instance.tryCatch({
                val jsonObj = JSONObject(expand)
                // getString throws when the key is absent, so the raw text is checked first. Any
                // error in this block goes to the catch lambda below.
                val firstChargeDesc = if (expand.contains("desc")) {
                    jsonObj.getString("desc")
                } else ""
                // The view is hidden first, so it only shows when a non-empty desc is found. The
                // branches run in priority order: desc, then firstRecharge, then
                // firstConfigRecharge.
                helper.getView<TextView>(R.id.tv_first_charge_desc).visibility = View.GONE
                if (firstChargeDesc.isNotEmpty()) {
                    helper.getView<TextView>(R.id.tv_first_charge_desc).text = firstChargeDesc
                    helper.getView<TextView>(R.id.tv_first_charge_desc).visibility = View.VISIBLE
                } else if(expand.contains("firstRecharge") && jsonObj.getBoolean("firstRecharge")) {
                    /*
                    * 仅在【首充】展示赠送数量
                    * */
                    when (item.offersType) {
                        // offersType 1 is a percentage of destAmount. For example, offersRate 20
                        // with destAmount 500 gives 20*500/100 = 100 bonus.
                        1 -> updateFreeView(helper, ((item.offersRate * item.destAmount) / 100).toInt()) // 按百分比计算
                        // offersType 2 uses offersRate itself as the fixed bonus count.
                        2 -> updateFreeView(helper,  item.offersRate)// 固定金额
                        else -> helper.getView<TextView>(R.id.tv_free).visibility = View.GONE
                    }
                } else if(expand.contains("firstConfigRecharge") && jsonObj.getBoolean("firstConfigRecharge")) {
                    /*
                    * 仅在【满足配置】时展示【首充赠送】{点数}
                    * */
                    when (item.offersType) {
                        // This uses the same percentage and fixed rules as the firstRecharge
                        // branch, but it fills the bonus label instead of the free label.
                        1 -> updateFirstChargeBonusView(helper, ((item.offersRate * item.destAmount) / 100).toInt()) // 按百分比计算
                        2 -> updateFirstChargeBonusView(helper,  item.offersRate)// 固定金额
                        else -> helper.getView<TextView>(R.id.tv_first_charge_bonus).visibility = View.GONE
                    }
                } else {
                    // When no flag is set, both bonus labels are hidden.
                    helper.getView<TextView>(R.id.tv_free).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_first_charge_bonus).visibility = View.GONE
                }
            }, {
                // Parse errors are only logged, and any view changes made before the exception
                // stay in place.
                it.printStackTrace()
                KLog.d("ChargeListGridAdapter", "product item list parse error")
            })
        }
        // The selection background is set again on every full bind, which is what makes
        // notifyDataSetChanged move the highlight.
        if (helper.bindingAdapterPosition == curClickPos) {
            helper.setBackgroundRes(R.id.cl_content, R.drawable.bg_charge_item_select)
        } else {
            helper.setBackgroundRes(R.id.cl_content, R.drawable.bg_charge_item_unselect)
        }

        // This runs on every bind, but it only changes the layout for the DIAMOND_BELOW variant.
        handlePricePositionAbTest(helper)
    }

    /**
     * 处理AB实验: 金额和点数的位置交换
     */
    private fun handlePricePositionAbTest(helper: BaseViewHolder) {
            if (mAbTestPricePosition == ChargeDialogPricePos.STYLE_DIAMOND_BELOW.position) {
                val root = helper.getView<ConstraintLayout>(R.id.cl_content)
                val cloneConfig = ConstraintSet()
                // clone copies the current constraints, so only the edges connected below change.
                // applyTo then commits them to the root.
                cloneConfig.clone(root)
                val tvPrice = root.findViewById<TextView>(R.id.tv_gp_value)
                tvPrice.setTextColor(ResHelper.getColor(R.color.color_FF33CC))
                // dpToPx already gives pixels, so the size is set in COMPLEX_UNIT_PX and
                // multiplied by 1.0f to become a float.
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil2.instance.dpToPx(20) * 1.0f)
                tvPrice.setTypeface(Typeface.DEFAULT_BOLD)
                cloneConfig.connect(tvPrice.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                cloneConfig.connect(tvPrice.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                cloneConfig.connect(tvPrice.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                val llDiamondNum = root.findViewById<LinearLayout>(R.id.ll_diamond_num)
                val tvDiamondNum = llDiamondNum.findViewById<TextView>(R.id.tv_gp_name)
                tvDiamondNum.setTextColor(ResHelper.getColor(R.color.color_FF33CC))
                tvDiamondNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil2.instance.dpToPx(15) * 1.0f)
                tvDiamondNum.setTextColor(Color.parseColor("#999999"))
                tvDiamondNum.setTypeface(Typeface.DEFAULT)
                // Hanging the amount container from the price's bottom edge stacks it under the
                // price.
                cloneConfig.connect(llDiamondNum.id, ConstraintSet.TOP, tvPrice.id, ConstraintSet.BOTTOM)
                cloneConfig.connect(llDiamondNum.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                cloneConfig.connect(llDiamondNum.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                cloneConfig.applyTo(root)

                // Padding is set after the constraints are applied, which moves the top gap from
                // the amount container to the price.
                llDiamondNum.setPadding(0,0,0,0)
                tvPrice.setPadding(0,  ScreenUtil2.instance.dpToPx(10),0,0)
            }
    }

    /**
     * This is an open hook with an empty body. Subclasses may override it.
     */
    open fun onCharge(info: ProductInfo) {
    }

    // 局部刷新
    override fun convertPayloads(helper: BaseViewHolder, item: ProductInfo?, payloads: List<Any>) {
        item ?: return
        // With no payloads, nothing is bound here.
        if (payloads.isEmpty()) {
            return
        }
        // Only the first payload is looked at. Values other than the two RefreshType entries
        // change nothing.
        val data = payloads[0]

        when (data) {
            RefreshType.UPDATE_SEL_STATE -> {
                helper.setBackgroundRes(R.id.cl_content, R.drawable.bg_charge_item_select)
            }
            RefreshType.UPDATE_UN_SEL_STATE -> {
                helper.setBackgroundRes(R.id.cl_content, R.drawable.bg_charge_item_unselect)
            }
        }
    }

    /**
     * These are the payload values convertPayloads matches to switch a cell between the selected
     * and unselected backgrounds.
     */
    enum class RefreshType {
        UPDATE_SEL_STATE,
        UPDATE_UN_SEL_STATE
    }

    /**
     * A count of zero or less hides the label. Otherwise the count is formatted into the
     * charge_first_bonus string with ASCII digits.
     */
    internal fun updateFirstChargeBonusView(helper: BaseViewHolder, sidyNum: Int) {
        if (sidyNum > 0) {
            helper.getView<TextView>(R.id.tv_first_charge_bonus)?.let {
                it.visibility = View.VISIBLE
                it.typeface = FontCache.getTypeface("DINCond-Black.otf")
                it.text = String.format(Locale.ENGLISH, ResHelper.getString(R.string.charge_first_bonus), sidyNum)
            }
        } else {
            helper.getView<TextView>(R.id.tv_first_charge_bonus).visibility = View.GONE
        }
    }

    /**
     * This follows the same rule as updateFirstChargeBonusView but fills tv_free with the
     * charge_sidy_free string.
     */
    internal fun updateFreeView(helper: BaseViewHolder, sidyNum: Int) {
        if (sidyNum > 0) {
            helper.getView<TextView>(R.id.tv_free)?.let {
                it.visibility = View.VISIBLE
                it.typeface = FontCache.getTypeface("DINCond-Black.otf")
                it.text = String.format(Locale.ENGLISH, ResHelper.getString(R.string.charge_sidy_free), sidyNum)
            }
        } else {
            helper.getView<TextView>(R.id.tv_free).visibility = View.GONE
        }
    }
}
