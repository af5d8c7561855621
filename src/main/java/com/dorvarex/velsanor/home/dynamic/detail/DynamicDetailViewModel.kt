/*
 * Holds the state of the dynamic detail screen: the dynamic itself, pages of flattened comment
 * items, and one-shot results for delete and post. fetchDynamicDetail shows any cached dynamic at
 * once, then requests the detail together with the first comment page; loadMoreComments continues
 * from commentPage, which only a success advances. Liking, posting and comment deletion change the
 * current detail's statistics in place and set it again so observers redraw.
 */
package com.dorvarex.velsanor.home.dynamic.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.framework.kt.LongPair
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.paging.tools.LockedLiveData
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.bean.DynamicDetailSource
import com.dorvarex.velsanor.home.dynamic.DynamicRepository
import com.dorvarex.velsanor.home.dynamic.detail.comment.CommentConfig
import com.dorvarex.velsanor.home.dynamic.helper.DynamicHelper
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class DynamicDetailViewModel : ViewModel() {
    /**
     * Each success replaces the value with only that page's items, not the whole list; null means
     * a load-more request failed.
     */
    private val comments = MutableLiveData<List<CommentConfig.BaseComment>>()

    val dynamicDetailLiveData = MutableLiveData<SpfAsyncdynamic.DynamicShowInfo?>()
    private val deleteResult = LockedLiveData<Int>()
    val newComment = LockedLiveData<CommentConfig.BaseComment>()
    val postError = LockedLiveData<LongPair<Int, String>>()

    var dynamicId: Long = 0L

    /**
     * 动态作者uid
     */
    var authorUid: Long = 0L

    var isSelf: Boolean = false

    /**
     * Count of successfully loaded comment pages: a successful detail fetch makes it 1, so the
     * first loadMoreComments passes 1.
     */
    var commentPage: Long = 0L

    /** 列表来源 */
    var listSource: Int = DynamicDetailSource.DYNAMIC_LIST.source

    /**
     * Set only when the detail request returns resCode 9 and never cleared here; read it when the
     * detail arrives as null.
     */
    var deleted = false

    /** 曝光事件只上报一次 */
    private var statsReported = false

    fun observeComments(owner: LifecycleOwner, observer: Observer<List<CommentConfig.BaseComment>?>) {
        comments.observe(owner, observer)
    }

    fun observeDynamicDetail(owner: LifecycleOwner, observer: Observer<SpfAsyncdynamic.DynamicShowInfo?>) {
        dynamicDetailLiveData.observe(owner, observer)
    }

    fun observeDeleteResult(owner: LifecycleOwner, observer: Observer<Int?>) {
        deleteResult.observe(owner, observer)
    }

    /**
     * 获取动态详情信息（会拉取一次评论）
     */
    fun fetchDynamicDetail() {
        // 先尝试填充缓存动态
        val cachedDynamic = DynamicRepository.getCachedDynamic(dynamicId)
        // Shows the cached dynamic before the network answers, so the author fields are taken from
        // it first and overwritten on success.
        if (cachedDynamic != null) {
            authorUid = cachedDynamic.userInfo.uid
            isSelf = cachedDynamic.userInfo.uid == AuthModelHolder.getUid()
            dynamicDetailLiveData.value = cachedDynamic
        }

        DynamicRepository.requestDynamicDetail(dynamicId) { resp ->
            if (resp != null && resp.resCode == 0) {
                // Comments are emitted and isSelf and authorUid updated before the detail value is
                // set, so a detail observer reading them sees the fresh values.
                comments.value = buildCommentItems(resp.comment.toList())
                isSelf = resp.dynamicShowInfo.userInfo.uid == AuthModelHolder.getUid()
                authorUid = resp.dynamicShowInfo.userInfo.uid
                commentPage += 1
                dynamicDetailLiveData.value = resp.dynamicShowInfo

                // 更新动态缓存
                DynamicRepository.cacheDynamic(dynamicId, resp.dynamicShowInfo)
            } else {
                KLog.i("DynamicDetailViewModel", "fetchDynamicDetail() failed")
                // deleted is set before null is emitted so the null observer can tell a removed
                // dynamic from any other failure.
                if (resp != null && resp.resCode == 9) { // 动态已删除
                    deleted = true
                }
                // Null replaces any cached dynamic shown earlier.
                dynamicDetailLiveData.value = null
            }
        }
    }

    /**
     * 加载更多评论
     */
    fun loadMoreComments() {
        // commentPage advances only on success, so a retry after a failure requests the same page
        // again.
        DynamicRepository.getTopCommentList(commentPage, dynamicId) { resp ->
            if (resp != null && resp.resCode == 0) {
                commentPage += 1
                comments.value = buildCommentItems(resp.comment.toList())
            } else {
                KLog.i("DynamicDetailViewModel", "fetchDynamicDetail() failed")
                comments.value = null
            }
        }
    }

    /**
     * Flattens each top comment into its bean, up to the preview count of replies as child items,
     * then, when replies exceed the preview, a CommentGroup whose parent is that same bean. E.g.
     * 15 replies with preview count 2 and more count 10 give the comment, replies 0-1, and a group
     * holding replies 2-9; replies 10-14 are left out.
     */
    private fun buildCommentItems(commentList: List<SpfAsyncdynamic.CommentShowInfo>): List<CommentConfig.BaseComment> {
        val processedItems = mutableListOf<CommentConfig.BaseComment>()

        commentList.forEach {
            val commentBean = CommentConverter.toCommentBean(it)
            processedItems.add(commentBean)

            val toChildCommentCount: Int
            // 添加预览的!!!
            toChildCommentCount = if (it.childComment != null && it.childComment.size != 0) {
                val previewCount = Math.min(CommentConfig.getChildPreviewCount(), it.childComment.size)
                for (i in 0 until previewCount) {
                    val childComment = it.childComment[i]
                    processedItems.add(CommentConverter.toChildCommentBean(childComment, it.commentInfo.commentId))
                }
                previewCount
            } else {
                0
            }

            // 如果超过toChildCommentCount之后，需要添加一个展开的入口
            val childCount: Int = CommentConverter.getChildCount(it)
            if (childCount > 0) {
                val commentGroup = CommentConfig.CommentGroup()
                commentGroup.setParent(commentBean)
                // The upper bound is an index into the whole reply list, not a count taken after
                // the preview.
                for (i in toChildCommentCount + 0 until Math.min(it.childComment.size, CommentConfig.getChildMoreCount())) {
                    val childComment = it.childComment[i]
                    commentGroup.getChildren().add(CommentConverter.toChildCommentBean(childComment, it.commentInfo.commentId))
                }
                processedItems.add(commentGroup)
            }
        }

        return processedItems
    }

    /**
     * 删除动态
     */
    fun deleteDynamic() {
        DynamicRepository.deleteDynamic(dynamicId) { result ->
            deleteResult.postValue(result)
        }
    }

    fun reportDynamic() {
        DynamicRepository.reportContent(dynamicId)
    }

    /**
     * 点赞动态
     */
    fun toggleDynamicLike() {
        // Does nothing before a detail is loaded. opeType is 1 to like and 2 to unlike; the stats
        // event is sent before the request, whatever its outcome.
        dynamicDetailLiveData.value?.let { dynamicDetail ->
            val opeType = if (dynamicDetail.likeFlag != 1) 1 else 2
            Axis.getService(IHiido::class.java)?.sendEvent(
                "40001", "0003", opeType.toString(), dynamicId.toString()
            )
            DynamicRepository.likeDynamic(dynamicId, opeType) { isSuccess ->
                if (isSuccess) {
                    // On success the same object is changed and set again, e.g. likeFlag 1 and
                    // likeNum 10 become 0 and 9.
                    dynamicDetail.apply {
                        if (opeType == 2) {
                            statisticsInfo.likeNum -= 1
                            likeFlag = 0
                        } else {
                            statisticsInfo.likeNum += 1
                            likeFlag = 1
                        }

                    }
                    dynamicDetailLiveData.value = dynamicDetail
                }
            }
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId: Long, dynamicId: Long, callback: Function1<Boolean, Unit>) {

        // The dynamicId parameter shadows the property; the callback goes straight to the
        // repository, and the caller adjusts the count through decrementCommentCount.
        DynamicRepository.deleteComment(dynamicId, commentId, callback)
    }

    /**
     * 发表评论
     */
    fun postComment(content: String, parentCommentId: Long, topCommentId: Long, isParentComment: Boolean) {
        KLog.i(
            "DynamicDetailViewModel",
            "postComment() content: $content, parentCommentId: $parentCommentId, topCommentId: $topCommentId, isParentComment: $isParentComment,"
        )
        DynamicRepository.postComment(content, dynamicId, parentCommentId, topCommentId) {
            // A null response only shows a resource toast; neither postError nor the click event
            // is produced.
            if (it == null) {
                KLog.i("DynamicDetailViewModel", "postComment() failed")
                ToastUtil.showToastRes(2131689700)
                return@postComment
            }

            // A non-zero resCode passes code and message to postError observers and reports a
            // click event with result 0.
            if (it.resCode != 0) {
                postError.value = LongPair(it.resCode, it.message)
                DynamicHelper.reportClickEvent(1, 0)
            } else {
                // A reply is built with topCommentId, not parentCommentId, as its top comment id,
                // matching how buildCommentItems groups replies under their top comment.
                val item = if (isParentComment) CommentConverter.toCommentBean(it.commentShowInfo) else CommentConverter.toChildCommentBean(it.commentShowInfo, topCommentId)
                newComment.value = item
                incrementCommentNum()

                DynamicHelper.reportClickEvent(1, 1, it.commentShowInfo.commentInfo.commentId)
            }
        }
    }

    /**
     * Subtracts the number of comments a deletion removed, e.g. deletedCount 4 turns commentNum 12
     * into 8, then sets the changed detail again.
     */
    fun decrementCommentCount(deletedCount: Int) {
        // 减去评论数
        val currentDetail = dynamicDetailLiveData.value
        if (currentDetail != null) {
            val currentCommentNum = currentDetail.statisticsInfo.commentNum

            currentDetail.statisticsInfo.commentNum = currentCommentNum - deletedCount
            dynamicDetailLiveData.value = currentDetail
        }
    }

    /**
     * Called only after a successful post.
     */
    private fun incrementCommentNum() {
        // 增加评论数
        val currentDetail = dynamicDetailLiveData.value
        if (currentDetail != null) {
            val currentCommentNum = currentDetail.statisticsInfo.commentNum

            currentDetail.statisticsInfo.commentNum = currentCommentNum + 1
            dynamicDetailLiveData.value = currentDetail
        }
    }

    /**
     * 数据曝光上报
     */
    fun reportDetailShow() {
        // The flag is set before the detail is read, so the event fires once even when no detail
        // is loaded yet.
        if (statsReported) {
            return
        }
        statsReported = true
        val showUser = dynamicDetailLiveData.value
        val userInfo = showUser?.userInfo
        // Gender falls back to 0 when there is no detail or no user info.
        val gender = if (showUser != null && userInfo != null) {
            userInfo.gender
        } else {
            0
        }
        DynamicHelper.reportEventWithIds(listSource, gender, dynamicId, authorUid)
    }

    companion object
}
