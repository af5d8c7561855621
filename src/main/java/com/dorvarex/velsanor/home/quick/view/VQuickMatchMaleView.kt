/*
 * Shows a male-side quick-match button that displays a rolling strip of recent visitor avatars
 * while a match is in progress. On init it asks the home service for tryEnterVideoMatchNew inside
 * runOnLayout, reports an event through IHiido, and starts collecting the recent-visitors flow in
 * the view's scope. The stored job is cancelled in viewDestroy. matchingState switches the label,
 * the icon and the avatar roll between matching and idle, and setUserVisibleHint resumes or pauses
 * the roll.
 */
package com.dorvarex.velsanor.home.quick.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.framework.kt.TagFactory
import com.dorvarex.velsanor.framework.kt.isAttachedView
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.AvatarRollView
import com.dorvarex.velsanor.framework.widget.runOnLayout
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.quick.repo.IVQMUserInfo
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchMaleRepo
import com.dorvarex.velsanor.home.quick.repo.MatchingStateChecker
import com.dorvarex.velsanor.im.IIMChatService
import kotlinx.android.synthetic.main.v_quick_match_male.view.*
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.kotlin.tryCatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

class VQuickMatchMaleView : VQuickMatchBtnView {

    override fun getViewId(): Int {
        return R.layout.v_quick_match_male
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    val tag = TagFactory.create("VQuickMatchMaleView", "QVM")
    /**
     * Holds the visitor collection so viewDestroy can cancel it; it stays null when scope is null
     * and no collection starts.
     */
    private var job: Job? = null
    override fun initView() {
        super.initView()

        runOnLayout {
            Axis.getService(IHomeService::class.java)?.tryEnterVideoMatchNew()
        }

        Axis.getService(IHiido::class.java)?.sendEvent("57014", "0001")

        setupData()

    }

    private fun setupData() {
        job = scope?.launch {
            Axis.getService(IVQuickMatchMaleRepo::class.java)?.recentVisitors()
                    ?.filter {
                        // Only take non-empty lists while the avatar roll is attached
                        it.isNotEmpty() && ar_view?.isAttachedView().isTrue
                    }
                    ?.flowOn(Dispatchers.IO)
                    ?.collect {
                        tryCatch {
                            // matching is null when the service, the flow or its value is missing,
                            // and the roll is shown only when isTrue holds for it.
                            val matching =
                                Axis.getService(IVQMUserInfo::class.java)?.matchingStateFlow()?.value?.let {
                                    MatchingStateChecker.isMatching(it)
                                }

                            KLog.info(tag, "isMatching:${matching.isTrue} recentSize:${it.size}")

                            ar_view.visibility =
                                if (it.isNotEmpty() && matching.isTrue) View.VISIBLE else View.GONE
                            // The second argument is true below three avatars: two visitors give
                            // true, three give false. This matches the three-item threshold that
                            // matchingState uses before resuming the roll.
                            ar_view.upDataAvatars(it, it.size < 3)
                        }
                    }
        }
    }

    override fun viewDestroy() {
        // The collection is cancelled before the base teardown, so no later emission touches
        // ar_view.
        job?.cancel()
        super.viewDestroy()
    }

    override fun matchingState(isMatching: Boolean) {
        super.matchingState(isMatching)
        // Avatar URLs of the current visitors, or an empty array when any link in the chain is
        // null.
        val list = Axis.getService(IIMChatService::class.java)
            ?.getVisitorLiveData()?.value?.userInfos?.map { it.avatarUrl }
            ?.toTypedArray().orEmpty()
        val isInVideoChat =
            Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue

        KLog.info(tag, "matchingStateFlow:$isMatching $isInVideoChat size:${list.size}")

        // Being in a 1v1 function sends the view to the idle branch even while matching is
        // reported.
        if (isMatching && !isInVideoChat) {
            tv_male_matching.text = context.getString(R.string.call_is_connecting)
            // The roll is hidden if either the visitor list or the roll's own items are empty.
            ar_view.visibility =
                if (list.isEmpty() || ar_view.itemsSize() == 0) GONE else VISIBLE
            imv_ico.visibility = View.GONE
            // The roll is resumed only with at least three items, the same threshold as the flag
            // passed in setupData.
            if (ar_view.itemsSize() >= 3) {
                ar_view.onResume()
            }
        } else {
            tv_male_matching.text = context.getString(R.string.call_to_female)

            ar_view.visibility = View.GONE
            // The roll is paused whenever it is hidden in the idle state.
            ar_view.onPause()

            imv_ico.visibility = View.VISIBLE
        }
    }

    // Resumes or pauses the avatar roll with the visibility to the user.
    override fun setUserVisibleHint(isVisibleToUser: Boolean, tag: String) {
        super.setUserVisibleHint(isVisibleToUser, tag)
        if (isVisibleToUser) {
            ar_view.onResume()
        } else {
            ar_view.onPause()
        }
    }


}
