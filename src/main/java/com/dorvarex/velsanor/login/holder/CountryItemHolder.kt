/*
 * Binds one country row of the country-select list by showing the English name of the adapter's
 * entry at the given position. The dialing prefix is hidden when the entry has no number code or
 * when mode is 1. The divider is hidden under the last row. The position must index the adapter's
 * current data. mode is read on each bind, so a chained setMode call takes effect on the next
 * initializeData.
 */
package com.dorvarex.velsanor.login.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.login.adapter.CountrySelectAdpater
import tv.athena.klog.api.KLog

class CountryItemHolder(itemView: View?, mAdapter: CountrySelectAdpater) : BaseViewHolder(itemView) {
    val adapter = mAdapter
    private var mode = 0

    override fun initializeData(position: Int) {
        // Any failure while binding is logged instead of thrown, for example a position past the
        // end of the data.
        TryCatchUtils.tryCatch({
            val countryInfo = adapter.getData()[position]
            itemView.findViewById<TextView>(R.id.tv_country).text = countryInfo.englishName
            if (TextUtils.isEmpty(countryInfo.numberCode) || mode == 1) {
                itemView.findViewById<TextView>(R.id.tv_regioncode).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_regioncode).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tv_regioncode).text = "+" + countryInfo.numberCode

            if (position == adapter.getData().size - 1) {
                itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
        }, {
            KLog.error("CountryItemHolder", "initializeData fail", it)
        })
    }

    fun setMode(mode: Int): CountryItemHolder {
        this.mode = mode
        return this
    }
}
