/*
 * Runs the search page: onCreate builds the views, obtains a SearchViewModel, observes its search
 * results, recommended rooms and history, then requests initial data and reports a page-show
 * event. Typing in et_input switches between the default group (history tags and recommended
 * rooms) and the refresh_layout result list. A search starts from the keyboard's search action, a
 * pull-to-refresh or a tap on a history tag, and further pages come from viewModel.loadMore. Each
 * result's isLoadMore flag decides whether rows are appended or the list is replaced. The adapters
 * and icons built in initViews are shared by the observers and listeners set up afterwards.
 */
package com.dorvarex.velsanor.home.page.search

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yy.hiidostatis.defs.obj.Property

import kotlinx.android.synthetic.main.search_activity.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.common.KeyboardUtils

class SearchActivity : FragmentActivity(), View.OnClickListener {

    companion object {
        /**
         * A null context is only logged and nothing starts; the source string travels as the
         * "source" extra, which reportPageShow reads back.
         */
        fun start(context: Context?, source: String) {
            if (context == null) {
                KLog.info("SearchActivity", "start SearchActivity with null context, ignored.")
            } else {
                context.startActivity(Intent(context, SearchActivity::class.java).apply {
                    putExtra("source", source)
                })
            }
        }
    }

    /**
     * Assigned in initViewModel; every use goes through ?., so a call made before then does
     * nothing.
     */
    private var viewModel: SearchViewModel? = null
    private var adapter: SearchAdapter? = null
    private var emptyContent: EmptySearchContent? = null
    private var recommendAdapter: RecommendRoomAdapter? = null

    /**
     * Both icons are loaded with bounds by loadDrawables, which initViews runs first; the touch
     * listener dereferences searchIcon with !!, so it relies on that order.
     */
    private var searchIcon: Drawable? = null
    private var clearIcon: Drawable? = null

    /**
     * Kept in a field so onDestroy can remove the same instance it added to the view tree
     * observer.
     */
    private var tagsLayoutListener: FlexboxHeightListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        setContentView(R.layout.search_activity)
        initViews()
        initViewModel()
        // Must follow initViewModel, since loadInitialData calls through viewModel and would
        // silently do nothing while it is null.
        loadInitialData()
        reportPageShow()
    }

    private fun reportPageShow() {
        val source = intent?.extras?.getString("source")
        val property = Property().apply {
            // key1 is "0" only when the current user's gender is 0; a missing service or user
            // gives a null gender, which is not 0, so it becomes "1".
            putString("key1", if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
                    ?.gender == 0
            )
                "0" else "1")
            // key2 falls back to an empty string when the activity was started without a source
            // extra.
            putString("key2", source ?: "")
        }
        Axis.getService(IHiido::class.java)?.sendEvent("30100", "0001", property)
    }

    private fun loadInitialData() {
        viewModel?.loadRecommendRooms()
        viewModel?.loadSearchHistory()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the input regains focus and the keyboard reopens each time the
        // page returns to the foreground.
        et_input.isFocusable = true
        et_input.isFocusableInTouchMode = true
        et_input.requestFocus()
        KeyboardUtils.showSoftInput(et_input)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        observeSearchResults()
        observeRecommendRooms()
        observeHistory()
    }

    private fun observeHistory() {
        // Visibility of the three history views is decided by the list in SearchHistoryStorage,
        // while the tags themselves are built from the emitted list it; an empty or null stored
        // list hides all three.
        viewModel?.history?.observe(this, Observer {
            KLog.info("SearchActivity", "search data changed.")
            SearchHistoryStorage.getInstance().getHistory().also { list ->
                if (list.isNullOrEmpty()) {
                    search_history_tagsview.visibility = View.GONE
                    search_history_title.visibility = View.GONE
                    search_activity_clear_history.visibility = View.GONE
                } else {
                    search_history_tagsview.visibility = View.VISIBLE
                    search_history_title.visibility = View.VISIBLE
                    search_activity_clear_history.visibility = View.VISIBLE
                }

                // Clears old tags so repeated emissions do not duplicate them; the removal happens
                // now, while the new tags are added later by posted tasks.
                search_history_tagsview.removeAllViews()
                addHistoryTags(it)
            }
        })
    }

    private fun addHistoryTags(list: List<SearchHistoryBean>) {
        // Sizes are converted from dp once; each tag is 30dp high with a 15dp left margin and a
        // 12dp top margin.
        val horizontalMargin = ScreenUtil2.dpToPx(15)
        val verticalMargin = ScreenUtil2.dpToPx(12)
        val itemHeight = ScreenUtil2.dpToPx(30)
        for (i in list) {
            // Each tag is added in its own posted task, so tags appear in list order only after
            // this method has returned, and the final log line runs before any of them.
            search_history_tagsview?.post {
                val textView =
                    layoutInflater.inflate(R.layout.search_history_item, null) as TextView
                val layoutParams =
                    FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight)
                layoutParams.leftMargin = horizontalMargin
                layoutParams.topMargin = verticalMargin
                textView.run {
                    // The bean is stored as the view tag; onClick matches the id
                    // search_history_item_text and casts this tag back to SearchHistoryBean.
                    tag = i
                    text = i.content
                    setOnClickListener(this@SearchActivity)

                }

                search_history_tagsview.addView(textView, layoutParams)
                search_history_tagsview?.let {
                    // Logs the flexbox line count after each tag is added.
                    KLog.info("SearchActivity", "flexLines = ${it.flexLines.size}.")
                }
            }
        }

        KLog.info("SearchActivity", "start measurer parent height.")
    }

    private fun observeRecommendRooms() {
        // A null or empty list hides the list and its title; otherwise the rooms are passed to
        // addData rather than replacing the adapter's contents.
        viewModel?.recommendRooms?.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                search_activity_recommend_room.visibility = View.GONE
                search_recommend_title.visibility = View.GONE
            } else {
                search_activity_recommend_room.visibility = View.VISIBLE
                search_recommend_title.visibility = View.VISIBLE
                recommendAdapter?.addData(it)
            }
        })
    }

    private fun observeSearchResults() {
        viewModel?.loadResult?.observe(this, Observer {
            // A null result is ignored and leaves the refresh state untouched.
            it?.let { result ->
                if (result.isLoadMore) {
                    if (result.isSuccess) {
                        // Any exception from addData is caught and logged instead of crashing the
                        // page.
                        TryCatchUtils.tryCatch({
                            adapter?.addData(result.data)
                        }, {
                            KLog.info("MatchRoomFragment", "addData error$it")
                        })
                    }
                    refresh_layout?.finishLoadMore(result.isSuccess)
                } else {
                    // A success with at least one item replaces the list, hides the empty view and
                    // reports "1"; a failure or a successful empty list clears the list, shows the
                    // empty view and reports "2". For example, a success with 0 items reports "2".
                    if (result.isSuccess && result.data.size > 0) {
                        adapter?.setNewData(result.data)
                        emptyContent?.showEmpty(false)
                        //搜索结果数量
                        Axis.getService(IHiido::class.java)
                            ?.sendEvent("21101", "0001", "1")
                    } else {
                        adapter?.setNewData(emptyList())
                        emptyContent?.showEmpty(true)
                        Axis.getService(IHiido::class.java)
                            ?.sendEvent("21101", "0001", "2")

                    }
                    // The refresh header stops on both branches, with the result's success flag.
                    refresh_layout?.finishRefresh(result.isSuccess)
                }

                // Checked for both branches, so the no-more state is set or reset on every result
                // and a new search can page again after an earlier one ran out.
                if (result.isNoMore) {
                    refresh_layout.finishLoadMoreWithNoMoreData()
                } else {
                    refresh_layout.resetNoMoreData()
                }
            }

        })
    }

    private fun initViews() {
        loadDrawables()
        setupSearchInput()
        setupRecommendList()
        setupHistoryTags()
    }

    private fun setupHistoryTags() {
        search_activity_clear_history.setOnClickListener(this)

        val margin1 = ScreenUtil2.dpToPx(12)
        val itemHeight = ScreenUtil2.dpToPx(30)
        // One tag height plus its top margin; at 2 px per dp that is 60 + 24 = 84 px.
        val listenerWidth = itemHeight + margin1
        tagsLayoutListener = FlexboxHeightListener(search_history_tagsview, listenerWidth)
        search_history_tagsview.viewTreeObserver.addOnGlobalLayoutListener(tagsLayoutListener)
    }

    private fun setupRecommendList() {
        recommendAdapter = RecommendRoomAdapter(this)
        search_activity_recommend_room.adapter = recommendAdapter
        search_activity_recommend_room.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupSearchInput() {
        // A tap within one search-icon width of the inner trailing edge clears the text and
        // consumes the event; in LTR with width 600, paddingRight 20 and a 40-wide icon, any x
        // above 540 clears. In RTL the zone sits at the left edge instead. Other taps return false
        // so normal editing continues.
        et_input.setOnTouchListener(View.OnTouchListener { v, event ->
            if (RtlUtil2.isRtl()) {
                val x = event.x
                if (x < et_input.paddingLeft + searchIcon!!.intrinsicWidth) {
                    clearInput()
                    return@OnTouchListener true
                }
            } else {
                val x = event.x
                if (x > et_input.width - et_input.paddingRight - searchIcon!!.intrinsicWidth) {
                    clearInput()
                    return@OnTouchListener true
                }
            }
            false
        })
        et_input.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including setText(null) from clearInput, so the icons and the
            // shown panel always follow the current text.
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                updateCompoundDrawables(input)
                updateResultVisibility(input)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        et_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; other editor actions fall through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return true
                }
                return false
            }

        })

        //取消按钮监听
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(et_input)
                finish()
            }
        })
        recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        // The adapter starts with null data; rows arrive through the results observer.
        adapter = SearchAdapter(null).apply {
            viewClickListener = object : SearchAdapter.OnViewClickListener {
                // Opens the profile with from "10" and reports the user-result click with the uid.
                override fun onUserClick(position: Int, uid: Long) {
                    Axis.getService(IUserService::class.java)?.let {
                        it.toProfile(uid, context = this@SearchActivity, from = "10")
                    }

                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "21104", "0001", "0",//用户结果点击
                        uid.toString()
                    )
                }

                // Enters the room with the same "10" origin and reports the room-result click with
                // the sid.
                override fun onRoomClick(position: Int, sid: Long) {
                    //进入房间
                    Axis.getService(IBlinddate::class.java)?.enterRoom(
                        this@SearchActivity,
                        "10",
                        sid
                    )

                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "21104",
                        "0001",
                        "1",//房间结果点击
                        sid.toString()
                    )
                }

                override fun onFollowClick(position: Int, uid: Long) {
                    // The follow event is reported before the request, whatever its outcome.
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "21001",
                        "0003",
                        uid.toString(),
                        "",
                        "10",
                        "0" //关注
                    )
                    Axis.getService(IFollowService::class.java)?.follow(
                        true,
                        uid,
                        this@SearchActivity,
                        0,
                        callback = object : IDataCallback<Boolean> {
                            // Only a successful follow at a valid position changes a row; the
                            // error callback is empty, so a failure leaves the row unchanged.
                            override fun onDataLoaded(result: Boolean) {
                                if (result) {
                                    if (position != -1) {
                                        // The item is looked up when the callback arrives, and
                                        // only SearchUserItem entries get followRelationshipStatus
                                        // set to 1 and their row refreshed.
                                        val entity = adapter?.getItem(position)
                                        if (entity is SearchUserItem) {
                                            entity.user?.followRelationshipStatus = 1
                                            adapter?.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }

                            override fun onDataNotAvailable(errorCode: Int, desc: String) {

                            }
                        }
                    )
                }
            }
        }
        recyclerView.adapter = adapter
        refresh_layout.setRefreshHeader(AnimationRefreshHeader(this))
        refresh_layout.setRefreshFooter(LoadMoreFooter(this))
        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pull-to-refresh reruns the search with whatever text is currently in the input.
                performSearch()
            }
        })
        refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                viewModel?.loadMore()
            }
        })
        // Paging from the footer is disabled while the rows do not fill the list.
        refresh_layout.setEnableLoadMoreWhenContentNotFull(false)
        // The empty view starts hidden; observeSearchResults and performSearch toggle it.
        emptyContent = EmptySearchContent(this)
        emptyContent?.showEmpty(false)
        adapter?.setEmptyView(emptyContent)
        // Matches the empty-text state of updateCompoundDrawables: only clearIcon, on the left for
        // LTR and on the right for RTL, with the text gravity following the direction.
        if (RtlUtil2.isRtl()) {
            et_input.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            et_input.setCompoundDrawables(null, null, clearIcon, null)
        } else {
            et_input.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            et_input.setCompoundDrawables(clearIcon, null, null, null)
        }
    }

    /**
     * 清空输入
     */
    private fun clearInput() {
        et_input.setText(null)
    }

    /**
     * Empty text shows the default group and hides the results; any text does the opposite.
     */
    private fun updateResultVisibility(input: String) {
        if (input.isEmpty()) {
            refresh_layout.visibility = View.GONE
            search_activity_default_group.visibility = View.VISIBLE
        } else {
            refresh_layout.visibility = View.VISIBLE
            search_activity_default_group.visibility = View.GONE
        }
    }

    private fun loadDrawables() {
        // Bounds are set to the minimum size because setCompoundDrawables draws drawables with the
        // bounds they already have and does not size them itself.
        searchIcon =
            resources.getDrawable(R.drawable.search_icon)
        searchIcon!!.setBounds(
            0,
            0,
            searchIcon!!.minimumWidth,
            searchIcon!!.minimumHeight
        )
        clearIcon =
            resources.getDrawable(R.drawable.search_btn_delete)
        clearIcon!!.setBounds(0, 0, clearIcon!!.minimumWidth, clearIcon!!.minimumHeight)
    }

    private fun updateCompoundDrawables(input: String) {
        // In LTR, "abc" puts clearIcon on the left and searchIcon on the right, while "" shows
        // clearIcon alone on the left; RTL swaps the sides, so empty text shows clearIcon alone on
        // the right.
        var leftIcon = clearIcon
        var rightIcon = searchIcon
        if (RtlUtil2.isRtl()) {
            leftIcon = searchIcon
            rightIcon = clearIcon
        }
        if (!TextUtils.isEmpty(input)) {
            et_input.setCompoundDrawables(leftIcon, null, rightIcon, null)
        } else {
            if (RtlUtil2.isRtl()) {
                et_input.setCompoundDrawables(null, null, rightIcon, null)
            } else {
                et_input.setCompoundDrawables(leftIcon, null, null, null)
            }
        }
    }

    /**
     * 搜索
     */
    private fun performSearch() {
        val queryInput = et_input.text.toString()
        // Without a network a toast is shown and the refresh ends as failed, so the spinner
        // started by a pull does not keep running.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            ToastUtil.showToastRes(R.string.no_net_work_tip)
            refresh_layout?.finishRefresh(false)
            return
        }
        // An empty query never reaches the view model: results are cleared, the empty view stays
        // hidden and the refresh ends.
        if (!TextUtils.isEmpty(queryInput)) {
            viewModel?.searchUsers(queryInput)
        } else {
            emptyContent?.showEmpty(false)
            adapter?.setNewData(emptyList())
            refresh_layout?.finishRefresh()
        }
    }

    fun buildClearHistoryDialog(): CommonDialog {
        return CommonDialog.Builder()
                .setContent("确认删除历史记录吗？")
                .setConfirmText(getString(R.string.ensure_dialog_ensure))
                .setCancelText(getString(R.string.ensure_dialog_cancel))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    // Confirming calls loadDefaultKeywords on the view model; cancelling does
                    // nothing here.
                    override fun onConfirm() {
                        viewModel?.loadDefaultKeywords()
                    }
                })
                .build()
    }

    override fun onClick(v: View?) {
        // A null view maps to 0, which matches no branch.
        when (v?.id ?: 0) {
            R.id.search_activity_clear_history -> {
                buildClearHistoryDialog().show(this)
            }
            R.id.search_history_item_text -> {
                applyHistoryItem(v!!.tag as SearchHistoryBean)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the layout listener added in setupHistoryTags so it is not called after the
        // activity is destroyed.
        search_history_tagsview?.let {
            it.viewTreeObserver?.removeOnGlobalLayoutListener(tagsLayoutListener)
        }
    }

    override fun onBackPressed() {
        // The first back press with text only clears it and returns to the default group; a press
        // on empty text closes the page.
        if (et_input.text.length > 0) {
            clearInput()
        } else {
            super.onBackPressed()
        }
    }

    private fun applyHistoryItem(historyBean: SearchHistoryBean) {
        // Setting the text fires the TextWatcher, which shows the results panel before the search
        // runs; the selection puts the cursor at the end of the text.
        et_input.setText(historyBean.content, TextView.BufferType.EDITABLE);
        et_input.setSelection(historyBean.content.length)
        performSearch()
    }

}
