/*
 * Binds a section header row in the country-select list by showing the English name of the
 * adapter's entry at the given position.
 */
package com.dorvarex.velsanor.login.holder

import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.login.adapter.CountrySelectAdpater

class TitleHolder(itemView: View?, mAdapter: CountrySelectAdpater) : BaseViewHolder(itemView) {

    private val adapter = mAdapter

    override fun initializeData(position: Int) {
        // This bind is not wrapped in a catch, so a bad position throws.
        val countryInfo = adapter.getData()[position]
        itemView.findViewById<TextView>(R.id.title).text = countryInfo.englishName
    }
}
