/*
 * Binds each product row in a list to the item_vc_gp_value layout. A row shows the destination
 * amount, a rounded price with a currency symbol, and an optional free-bonus badge. Tapping the
 * price passes that product to the callback. Subclasses can change how a row is bound by
 * overriding bindProduct.
 */
package com.dorvarex.velsanor.video.videochat.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.video.videochat.i.IVCPayListCallback
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import java.util.Currency
import java.util.Locale

open class VCChargeListAdapter(private val textColor:Int, val callback: IVCPayListCallback?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_vc_gp_value) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every list item must be a ProductInfo or null; any other type makes this cast throw. A
        // null item leaves the row's views as they were.
        bindProduct(holder,item as ProductInfo?)
    }

    protected open fun bindProduct(helper: BaseViewHolder, info: ProductInfo?) {
        if (info != null) {
            (helper.getView(R.id.tv_gp_name) as TextView).typeface = FontCache.getTypeface("DINCond-Black.otf")
            (helper.getView<View>(R.id.tv_gp_name) as TextView).setTextColor(textColor)
            (helper.getView(R.id.tv_gp_name) as TextView).text = java.lang.String.valueOf(info.destAmount)

            // When the symbol is null or empty, the US dollar sign is used.
            val symobile =
                if (TextUtils.isEmpty(info?.srcCurrencySymbol)) Currency.getInstance(Locale.US).getSymbol(Locale.US) else info?.srcCurrencySymbol
            (helper.getView(R.id.tv_gp_value) as TextView).typeface = FontCache.getTypeface("DINCond-Black.otf")
            (helper.getView<View>(R.id.tv_gp_value) as TextView).text = String.format(Locale.ENGLISH, "%s%.0f", symobile, info?.srcAmount)
            (helper.getView<View>(R.id.tv_gp_value) as TextView).setOnClickListener {
                // Only the price view handles taps, not the whole row.
                callback?.click1v1PayItem(info)
            }


            // For type 1, offersRate is a percentage of destAmount; for example, rate 20 on 500
            // gives a bonus of 100. For type 2, offersRate is the bonus count itself. Any other
            // value, including null, hides the badge.
            when (info?.offersType) {
                1 -> showFreeOffer(helper,(info.offersRate * info.destAmount / 100).toInt())
                2 -> showFreeOffer(helper,info.offersRate)
                else -> (helper.getView<View>(R.id.ll_free) as LinearLayout).visibility = View.GONE
            }
        }
    }

    private fun showFreeOffer(holder: BaseViewHolder,i:Int) {
        // A result of zero or less hides the badge. For example, rate 10 on 5 gives 50 / 100,
        // which becomes 0.
        if (i > 0) {
            (holder.getView<LinearLayout>(R.id.ll_free) as LinearLayout).visibility = View.VISIBLE
            (holder.getView<TextView>(R.id.tv_free) as TextView).typeface =
                FontCache.getTypeface("DINCond-Black.otf")
            (holder.getView<TextView>(R.id.tv_free) as TextView).text =
                String.format(Locale.ENGLISH, holder.getView<TextView>(R.id.tv_free).context.getString(R.string.revenue_charge_free), i)
        } else {
            (holder.getView<View>(R.id.ll_free) as LinearLayout).visibility = View.GONE
        }

    }
}
