/*
 * Screen listing recommended users in a pull-to-refresh list; when a refresh returns no users, it
 * shows an embedded intimate-session fragment instead. The view model's refresh feeds
 * highPotentialList, a pair of a refresh flag and items, which disposeHighPotentialList turns into
 * either adapter data or the fragment. toggleResult carries a uid whose rows are redrawn. The
 * fragment reports back through a callback that sets hasIntimateMatch and the tip text, and that
 * flag is reused when later empty results find the fragment already attached.
 */
package com.dorvarex.velsanor.im.ui.faterecommend

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.IntimateSessionFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper

class FateRecommendActivity : BaseActivity() {

    private var adapter: HighPotentialMaleAdapter? = null
    private var viewModel: FateRecommendViewModel? = null
    /**
     * Also serves as the tag of the embedded fragment, used to find it again on later empty
     * results.
     */
    private val TAG = "FateRecommendActivity"
    /**
     * Last value reported by the fragment's callback; it is read only when the fragment already
     * exists.
     */
    private var hasIntimateMatch: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fate_recommend)
        // The view model starts loading here, before the views and adapter exist; the LiveData
        // observers receive values only once the activity is started, which comes after onCreate
        // finishes, so initViews has run by then.
        initViewModel()
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_refresh).setOnClickListener {
            // Jumps to the top first so the refresh header is visible; autoRefresh then runs the
            // refresh listener set below.
            findViewById<RecyclerView>(R.id.rv_fateRecommend)?.scrollToPosition(0)
            findViewById<SmartRefreshLayout>(R.id.srl_fateRecommend).autoRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.srl_fateRecommend)?.apply {
            setEnableRefresh(true)
            // With load more off, the list changes only through refresh.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel?.refresh()
            }
        }
        adapter = HighPotentialMaleAdapter()
        findViewById<RecyclerView>(R.id.rv_fateRecommend)?.apply {
            layoutManager = LinearLayoutManagerWrapper(this@FateRecommendActivity, RecyclerView.VERTICAL, false)
        }
        findViewById<RecyclerView>(R.id.rv_fateRecommend)?.apply {
            adapter = this@FateRecommendActivity.adapter
        }

    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(FateRecommendViewModel::class.java).apply {
            refresh()
        }
        viewModel?.highPotentialList?.observe(this) {
            // first is the refresh flag and second is the item list.
            disposeHighPotentialList(it.first, it.second)
        }
        viewModel?.toggleResult?.observe(this) {
            adapter?.data?.let { itemList ->
                val uid = it.second
                // Every row whose uid matches is redrawn; if none match, the list is left as it
                // is.
                itemList.forEachIndexed { index, item ->
                    if (item.uid == uid) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun disposeHighPotentialList(isRefresh:Boolean, list: List<VelsanorNotice.HighPotentialItem>) {
        // Ends the refresh animation for every result, empty or not.
        findViewById<SmartRefreshLayout>(R.id.srl_fateRecommend).finishRefresh()
        // The toast is only a hint; the list is still handled below.
        if(!ViewUtils.isNetworkConnected()){
            ToastUtil.showToastRes(R.string.tip_network_disconnect)
        }
        // A non-refresh result is dropped while the adapter has rows; for example, isRefresh false
        // with five rows shown changes nothing, but the same result reaching an empty adapter is
        // shown.
        if(isRefresh || adapter?.data.isNullOrEmpty()) {
            if (list.isEmpty()) {
                ViewUtils.show(findViewById<FrameLayout>(R.id.fl_session_intimate))
                ViewUtils.hide(findViewById<RecyclerView>(R.id.rv_fateRecommend))
                // The fragment is added only once; later empty results reuse it instead of
                // replacing it again.
                if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                    findViewById<TextView>(R.id.tv_maleRecommendTips).text =
                        ResHelper.getString(R.string.null_recommend_male)
                    val fragment = IntimateSessionFragment.newInstance(true)
                    (fragment as IntimateSessionFragment).setRefreshStateCallback(callBack = {
                        hasIntimateMatch = it
                        if (it) {
                            findViewById<TextView>(R.id.tv_maleRecommendTips).text =
                                ResHelper.getString(R.string.fate_recommend_activity_tip_title)
                        } else {
                            findViewById<TextView>(R.id.tv_maleRecommendTips).text =
                                ResHelper.getString(R.string.null_recommend_male)
                        }
                    })
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_session_intimate,
                            fragment,
                            TAG
                        ).commitNow()
                }
                else {
                    // Without a reported match, the tip text is left as it was.
                    if(hasIntimateMatch){
                        findViewById<TextView>(R.id.tv_maleRecommendTips).text =
                            ResHelper.getString(R.string.fate_recommend_activity_tip_title)
                    }
                }
            } else {
                ViewUtils.hide(findViewById<FrameLayout>(R.id.fl_session_intimate))
                ViewUtils.show(findViewById<RecyclerView>(R.id.rv_fateRecommend))
                findViewById<TextView>(R.id.tv_maleRecommendTips).text =
                    ResHelper.getString(R.string.fate_recommend_activity_tip_title)
                // Replaces the whole adapter data with the new list.
                adapter?.setNewData(list)
            }
        }
    }
}
