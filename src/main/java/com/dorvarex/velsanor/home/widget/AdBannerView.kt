/*
 * A horizontal RecyclerView that lists gameplay and activity entries through HomeBarAdAdapter.
 * Tapping an entry opens its jump URL and sends an analytics event carrying its id. setData passes
 * the list to the adapter and shows the view only when the list has entries, hiding it when the
 * list is empty.
 */
package com.dorvarex.velsanor.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.home.page.home.HomeBarAdAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
):
    RecyclerView(context, attrs) {
        private val homeBarAdAdapter = HomeBarAdAdapter()
        init {
            // The listener receives the tapped item. Both services are looked up at click time,
            // and a step is skipped without error if Axis returns no service.
            homeBarAdAdapter.onItemClickListener = {
                Axis.getService(IUriService::class.java)?.handlerUri(it.jumpUrl)
                Axis.getService(IHiido::class.java)?.sendEvent("51003", "0001", "${it.id}")
            }
            layoutManager = LinearLayoutManager(context).apply { orientation = HORIZONTAL }
            adapter = homeBarAdAdapter
        }

    fun setData(data: ArrayList<VelsanorLiveplay.GameplayAndActivityDetail>) {
        homeBarAdAdapter.setItems(data)
        if(data.isNotEmpty()) ViewUtils.show(this)
        else ViewUtils.hide(this)
    }

}
