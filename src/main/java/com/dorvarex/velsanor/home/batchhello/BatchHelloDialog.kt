/*
 * Shows a bottom sheet where the user picks recommended users from a three-column grid, chooses a
 * recorded audio topic, and sends that topic to every picked user in one request. onViewCreated
 * creates the ViewModel and starts two fetches. The user fetch fills the adapter. The topic fetch
 * switches the lower area between a topic picker and a record prompt. Tapping a user flips its
 * isPicked flag and recomputes whether the send button is enabled. After a successful send, the
 * topic id is saved to preferences, and getLastSendTopic reads it to preselect that topic next
 * time. The dialog listens on SlyBus from onCreate to onDestroy, so a TopicRefreshEvent reloads
 * the topics.
 */
package com.dorvarex.velsanor.home.batchhello

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.page.filter.FilterUtils
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.PrefProvider

class BatchHelloDialog : BaseBottomSheetDialog() {

    override var TAG: String = "BatchHelloDialog"
    private var mRootView: View? = null
    private var topicSelectDialog: BatchHelloTopicSelectDialog? = null
    /**
     * Assigned in onViewCreated, which runs after onCreateView has already called initViews;
     * initViews only reads it inside click callbacks, which fire later.
     */
    private lateinit var mViewModel: BatchHelloViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with SlyBus.unSubscribe in onDestroy; while subscribed, TopicRefreshEvent reaches
        // onTopicRefreshEvent.
        SlyBus.subscribe(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is kept in mRootView because initViews and the later fetch callbacks look up
        // children through it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_batch_hello_select_dialog, null)
        initViews()
        return mRootView
    }

    private fun initViews() {
        mRootView?.findViewById<ViewGroup>(R.id.batch_hello_content_wrapper)?.apply {
            setBackgroundDrawable(ContextHolder.resHelper.getDrawable(R.drawable.bottom_sheet_dialog_bg))
        }
        initRecommendUsers()
        // These lateinit views must be assigned here, before either fetch callback calls
        // updateRecordText or showRecordView.
        mRecordTextView = mRootView!!.findViewById(R.id.old_friend_pick_or_record_btn)
        pickOrRecordContainer = mRootView!!.findViewById(R.id.pick_or_record_container)

        mOneKeySendTextView = mRootView!!.findViewById(R.id.one_key_send_hello)
        mOneKeySendTextView.noDoubleClickNetJudge {
            val ids = recommendUserAdapter!!.getSelectedIds()
            // The picked ids are not checked here; updateSendButton keeps the button disabled
            // while nothing is picked or no topic exists.
            if (mViewModel.topic == null) {
                ToastUtil.showToastRes(R.string.send_hello_no_topic_error)
                return@noDoubleClickNetJudge
            }
            // The activity is captured before the asynchronous send, so the loading dialog can
            // still be dismissed if the fragment detaches and activity becomes null.
            val hostActivity = activity
            LoadingDialogUtils.showLoadingDialog(hostActivity)
            mViewModel.sendImTopicMessages(ids) {
                // If the dialog is gone, the callback only closes the loading dialog and skips the
                // toast and the preference write.
                if (!isAdded) {
                    LoadingDialogUtils.dismissLoadingDialog(hostActivity)
                    return@sendImTopicMessages
                }
                if (it) {
                    ToastUtil.showToastRes(R.string.send_audio_success)
                    dismiss()
                    KLog.info(TAG, "send audio msg success, topic id: ${mViewModel.topic?.id}")
                    // getLastSendTopic reads this id to preselect the topic next time; 0 is stored
                    // when no topic is set.
                    PrefProvider.instance().putLong("last_select_audio_topic_id", mViewModel.topic?.id ?: 0L)
                }
                // This runs after both success and failure, so the loading dialog closes either
                // way.
                LoadingDialogUtils.dismissLoadingDialog(activity)
            }
        }
        mRootView!!.findViewById<View>(R.id.batch_hello_dialog_close).noDoubleClickNetJudge {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Open the bottom sheet fully and lock dragging
        if (dialog != null) {
            val bottomSheet = (dialog as BottomSheetDialog).behavior
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            (dialog as BottomSheetDialog).behavior.isDraggable = false
        }
    }

    private var recommendUserAdapter: RecommendUserAdapter? = null
    private val mEmptyView: EmptyListRetryContent by lazy(LazyThreadSafetyMode.NONE) {
        createEmptyView()
    }

    private fun initRecommendUsers() {
        recommendUserAdapter = RecommendUserAdapter(R.layout.item_recommend_one_key_hello)
        mRootView!!.findViewById<RecyclerView>(R.id.recommend_user_list).let {
            // Three vertical columns; calculateCoverSize sizes the covers to fit this layout.
            it.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            it.adapter = recommendUserAdapter
            val inset = ScreenUtil2.dpToPx(11)
            // Every item gets 11dp only on its top and left, with no right or bottom offset.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.top = inset
                    outRect.left = inset
                }
            })
        }
        recommendUserAdapter?.setEmptyView(mEmptyView)
        recommendUserAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = recommendUserAdapter?.data ?: ArrayList<BatchHelloUser>()
                // This guards against a click position that is no longer inside the adapter's
                // data.
                if (position >= data.size) {
                    return
                }
                val status = data[position].isPicked
                // The flag is flipped on the adapter's own item, and only that row is redrawn.
                recommendUserAdapter?.data?.get(position)?.isPicked = !status
                recommendUserAdapter?.notifyItemChanged(position)
                // Selection changes can enable or disable sending.
                updateSendButton()
            }
        })
    }

    private fun createEmptyView(): EmptyListRetryContent {
        return EmptyListRetryContent(requireContext(), null, 0)
                .apply {
                    showLoading()
                }
    }

    private lateinit var mOneKeySendTextView: TextView

    private fun updateSendButton() {
        val ids = recommendUserAdapter!!.getSelectedIds()
        // The button is enabled only when at least one user is picked and the ViewModel reports a
        // topic.
        mOneKeySendTextView.isEnabled = ids.isNotEmpty() && mViewModel.hasTopic()
    }

    private lateinit var mRecordTextView: TextView
    private var pickOrRecordContainer: ViewGroup? = null

    private fun showTopicSelectDialog() {
        // The picker is built once and reused; its callback stores the chosen topic and refreshes
        // the label and the send button.
        if (topicSelectDialog == null) {
            topicSelectDialog = BatchHelloTopicSelectDialog().apply {
                setSelectCallback(object : BatchHelloTopicSelectDialog.Companion.ItemSelectCallback {
                    override fun onSelect(item: VelsanorNotice.CustomizeImTopicV1) {
                        mViewModel.topic = item
                        updateRecordText(item)
                    }
                })
            }
        }
        // The topic list is pushed again on every open, so topics reloaded after a
        // TopicRefreshEvent appear.
        topicSelectDialog!!.setUserAudioTips(mViewModel.topics)
        topicSelectDialog!!.show(requireContext())
    }

    private fun updateRecordText(v: VelsanorNotice.CustomizeImTopicV1) {
        mRecordTextView.text = String.format(getString(R.string.batch_hello_select_topic_tip), v.topicName)
        updateSendButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this dialog fragment, not to the host activity.
        mViewModel = ViewModelProviders.of(this).get(BatchHelloViewModel::class.java)
        fetchRecommendUsers()
        fetchIMTopics()
    }

    private fun fetchIMTopics() {
        mViewModel.fetchUserIMTopicRecords {
            // This is true only for response code 0 with a non-empty topic list; a null response
            // falls to the record prompt.
            updateRecordSelectUI(it?.code == 0 && !it.topics.isNullOrEmpty())
        }
    }

    // 根据是否有音频 用户切换UI
    private fun updateRecordSelectUI(hasRecordCard: Boolean) {
        // Topic responses, including those triggered by refresh events, can arrive after the
        // dialog has gone, when its views and resources must not be touched.
        if (isDetached || isRemoving || !isAdded) {
            KLog.info(TAG, "updateRecordSelectUI invoked, but dialog not attached context.")
            return
        }
        if (hasRecordCard) {
            mRootView!!.findViewById<View>(R.id.hello_arrow).isVisible = true
            mRecordTextView.setTextColor(Color.parseColor("#FF7333"))
            pickOrRecordContainer?.background = ContextHolder.resHelper.getDrawable(R.drawable.record_selected_background)
            // The click listener is set again on each call, so the container opens the picker in
            // this state.
            pickOrRecordContainer?.noDoubleClickNetJudge {
                showTopicSelectDialog()
            }
            val topic = getLastSendTopic()
            if (topic != null) {
                KLog.info(TAG, "updateRecordSelectUI() topic id: ${topic.id}")
                mViewModel.topic = topic
                updateRecordText(topic)
            } else {
                KLog.info(TAG, "updateRecordSelectUI() topic is null")
                // Topics exist, but neither the saved id nor an auditType 2 topic matched, so the
                // record prompt is shown.
                showRecordView()
            }
        } else {
            showRecordView()
        }
    }

    private fun showRecordView() {
        mRecordTextView.text = getString(R.string.send_hello_audio_template)
        mRootView!!.findViewById<View>(R.id.hello_arrow).isVisible = false
        mRecordTextView.setTextColor(Color.WHITE)
        pickOrRecordContainer?.background = ContextHolder.resHelper.getDrawable(R.drawable.record_background)
        // In this state, tapping opens the audio editor instead of the topic picker.
        pickOrRecordContainer?.noDoubleClickNetJudge {
            showTopicAudioEditDialog()
            // An analytics event is sent only if the IHiido service is available.
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0003", "")
        }
    }

    // The last sent topic, or else the first topic whose auditType is 2
    @DebugLog
    private fun getLastSendTopic(): VelsanorNotice.CustomizeImTopicV1? {
        try {
            val preId = PrefProvider.instance().getLong("last_select_audio_topic_id", 0L)
            // Example: if the saved id is 42 and no topic has id 42, the search falls back to the
            // first topic with auditType 2; if that is also missing, the result is null.
            var index = mViewModel.topics.indexOfFirst { topic ->
                topic.id == preId
            }
            if (index == -1) {
                index = mViewModel.topics.indexOfFirst {
                    it.auditType == 2
                }
            }
            if (index == -1) {
                return null
            }
            return mViewModel.topics[index]
        } catch (e: Exception) {
            // Any exception is logged and treated as having no topic, which leads the caller to
            // the record prompt.
            KLog.error(TAG, "getLastSendTopic() failed e: ${e.message}")
            return null
        }
    }

    private fun fetchRecommendUsers() {
        // The loading dialog is dismissed first in the callback, whatever the result.
        LoadingDialogUtils.showLoadingDialog(activity, hint = getString(R.string.batch_hello_loading))
        mViewModel.fetchStrikeUpUsers {
            LoadingDialogUtils.dismissLoadingDialog(activity)
            if (it == null || it.isEmpty()) {
                // The empty branch updates the lazily created empty view without the attachment
                // check used in the other branch.
                mEmptyView.showEmptyWithoutBtn(ContextHolder.resHelper.getString(R.string.batch_hello_recommend_empty_tips), "", R.drawable.ic_velsanor_icon)
            } else {
                if (isDetached || isRemoving || !isAdded) {
                    KLog.info(TAG, "fetchRecommendUsers invoked, but dialog not attached context.")
                    return@fetchStrikeUpUsers
                }
                // Clearing before addData replaces the list rather than appending, so any earlier
                // picks are dropped.
                recommendUserAdapter?.data?.clear()
                recommendUserAdapter?.addData(BatchHelloUser.fromUserInfos(it))
                updateSendButton()
            }
        }
    }

    private fun showTopicAudioEditDialog() {
        Axis.getService(IIMChatService::class.java)?.showTopicAudioEditDialog(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unSubscribe(this)
    }

    @MessageBinding
    fun onTopicRefreshEvent(event: TopicRefreshEvent) {
        fetchIMTopics()
    }

    /**
     * itemHeight 0 means the cover height follows the computed coverSize; showCheckBox controls
     * whether the pick indicator is shown.
     */
    class RecommendUserAdapter(
        layoutResId: Int,
        private val itemHeight: Int? = 0,
        private val itemWidth: Int? = 0,
        private val showCheckBox: Boolean? = true) : BaseQuickAdapter<BatchHelloUser, BaseViewHolder>(layoutResId) {
        private var coverSize: Int
        /**
         * This margin matches the 11dp decoration offset used by the dialog's grid.
         */
        private val itemMargin: Int = FilterUtils.dpToPx(ContextHolder.resHelper.getContext()!!, 11f)

        init {
            coverSize = calculateCoverSize()
        }


        override fun convert(helper: BaseViewHolder, item: BatchHelloUser) {
            bindItem(helper, item)
        }

        private fun calculateCoverSize(): Int {
            // Example at density 3: width 1080 and itemMargin 33 give (1080 − 132) / 3 = 316,
            // minus 30 for 10dp, which is 286 pixels.
            return (ScreenUtil2.getRealWidth() - itemMargin * 4) / 3 - ScreenUtil2.dpToPx(10)
        }

        protected open fun bindItem(helper: BaseViewHolder, item: BatchHelloUser) {
            val coverView = helper.getView<RoundCornerImageView>(R.id.batch_hello_item_cover)
            // With the default itemHeight of 0 the cover is square, coverSize by coverSize, and
            // the image request asks for the same size.
            val height = if (itemHeight == 0) coverSize else itemHeight ?: 0
            coverView.run {
                layoutParams.height = height
                GlideUtils.loadImageWithSize(
                        this, FormatUtil.appendResizeParams(item.avatarUrl, coverSize, height),
                        coverSize, height
                )
            }
            helper.setText(R.id.batch_hello_item_text, item.nickName)
            helper.getView<View>(R.id.batch_hello_check_status).run {
                // The indicator is hidden unless showCheckBox passes ViewUtils.isTrue; when shown,
                // its selected state mirrors isPicked.
                if (!ViewUtils.isTrue(showCheckBox)) {
                    this.visibility = View.GONE
                } else {
                    this.visibility = View.VISIBLE
                    this.isSelected = item.isPicked
                }
            }
        }

        /**
         * Returns the uids of picked items in list order; the list is empty when nothing is
         * picked.
         */
        fun getSelectedIds(): MutableList<Long> {
            return data.filter {
                it.isPicked
            }.map {
                it.uid
            }.toMutableList()
        }
    }
}
