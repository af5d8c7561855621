/*
 * Builds its views in code and leaves the data work to DynamicDetailViewModel. onCreate reads the
 * id and source from the intent, wires the like, comment and send actions, starts observing and
 * then asks for the detail. Comments from the view model are kept in a local list, and the whole
 * list is drawn again after each change; new comments go to the top. A deleted comment is taken
 * out of that list, or, when it sits inside a group, added to removedComments so that
 * renderComments skips it.
 */
package com.dorvarex.velsanor.home.dynamic.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.bean.DynamicDetailSource
import com.dorvarex.velsanor.home.dynamic.detail.comment.CommentConfig
import com.dorvarex.velsanor.home.dynamic.detail.comment.model.BaseComment
import com.dorvarex.velsanor.home.dynamic.widget.CommentInputView
import com.dorvarex.velsanor.home.dynamic.widget.DynamicItemView
import tv.athena.auth.api.AuthModelHolder

/**
 * One dynamic with its comments: like it, comment or reply, delete one's own comment (long press)
 * or dynamic, or report someone else's.
 */
class DynamicDetailActivity : BaseActivity() {

    companion object {
        private const val KEY_DYNAMIC_ID = "KEY_DYNAMIC_ID"
        private const val KEY_AUTO_SHOW_SOFT = "KEY_AUTO_SHOW_SOFT"
        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * A non-activity Context gets FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
         * activity from outside an activity; a null context does nothing.
         */
        fun start(context: Context?, dynamicId: Long, autoShowSoft: Boolean, source: DynamicDetailSource) {
            context ?: return
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra(KEY_DYNAMIC_ID, dynamicId)
            intent.putExtra(KEY_AUTO_SHOW_SOFT, autoShowSoft)
            intent.putExtra(KEY_SOURCE, source.source)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: DynamicDetailViewModel
    private lateinit var itemView: DynamicItemView
    private lateinit var commentList: LinearLayout
    private lateinit var actionView: TextView
    private lateinit var inputView: CommentInputView
    private val comments = ArrayList<CommentConfig.BaseComment>()
    /**
     * Rows deleted from inside a CommentGroup, which comments.remove cannot reach; renderComments
     * hides them by identity.
     */
    private val removedComments = ArrayList<CommentConfig.BaseComment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DynamicDetailViewModel::class.java)
        // Missing extras fall back to id 0 and the dynamic-list source.
        viewModel.dynamicId = intent.getLongExtra(KEY_DYNAMIC_ID, 0L)
        viewModel.listSource = intent.getIntExtra(KEY_SOURCE, DynamicDetailSource.DYNAMIC_LIST.source)

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        itemView = DynamicItemView(this)
        actionView = TextView(this)
        commentList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(itemView)
        content.addView(actionView)
        content.addView(commentList)
        content.addView(TextView(this).apply {
            text = "更多评论"
            setOnClickListener { viewModel.loadMoreComments() }
        })
        root.addView(ScrollView(this).apply { addView(content) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        inputView = CommentInputView(this)
        root.addView(inputView)
        setContentView(root)

        // The ids are looked up inside the DynamicItemView; if one is absent, that action is
        // simply not wired.
        itemView.findViewById<TextView>(R.id.dynamic_preview_like)?.setOnClickListener { viewModel.toggleDynamicLike() }
        itemView.findViewById<TextView>(R.id.dynamic_preview_comment)?.setOnClickListener { inputView.showSoftInput() }
        inputView.mCallback = object : CommentInputView.Companion.Callback {
            override fun sendComment(edtString: String, editType: BaseComment?) {
                // The reply target decides the ids. A child reply passes its own id and its top
                // comment's id, a reply to a top comment passes its id for both, and no target
                // posts a top-level comment with zeros and true.
                when (editType) {
                    is CommentConfig.ChildCommentItem ->
                        viewModel.postComment(edtString, editType.commentId, editType.topCommentId, false)
                    is CommentConfig.CommentItem ->
                        viewModel.postComment(edtString, editType.commentId, editType.commentId, false)
                    else -> viewModel.postComment(edtString, 0L, 0L, true)
                }
            }
        }
        observe()
        viewModel.fetchDynamicDetail()
        if (intent.getBooleanExtra(KEY_AUTO_SHOW_SOFT, false)) {
            // Posted so that the keyboard is asked for only after the input view is attached and
            // laid out.
            inputView.post { inputView.showSoftInput() }
        }
    }

    private fun observe() {
        viewModel.observeDynamicDetail(this, Observer { detail ->
            if (detail == null) {
                // A null detail closes the page only when the view model has marked the dynamic
                // deleted; otherwise it is ignored.
                if (viewModel.deleted) {
                    ToastUtil.showToast("动态已删除")
                    finish()
                }
                return@Observer
            }
            itemView.updateDynamicData(detail)
            // Called for each non-null detail that is emitted, not just the first one.
            viewModel.reportDetailShow()
            // The action button becomes delete for the author and report for anyone else, and it
            // is bound again with each detail.
            actionView.text = if (viewModel.isSelf) "删除动态" else "举报"
            actionView.setOnClickListener {
                if (viewModel.isSelf) viewModel.deleteDynamic() else viewModel.reportDynamic()
            }
        })
        viewModel.observeComments(this, Observer { list ->
            list ?: return@Observer
            // Appended rather than replaced, so each emitted batch, e.g. from the more-comments
            // button, goes below the earlier ones.
            comments.addAll(list)
            renderComments()
        })
        viewModel.newComment.observe(this, Observer { comment ->
            comment ?: return@Observer
            comments.add(0, comment)
            renderComments()
            inputView.clearData()
        })
        viewModel.postError.observe(this, Observer { error ->
            error?.let { ToastUtil.showToast(it.second) }
        })
        viewModel.observeDeleteResult(this, Observer { result ->
            if (result == 0) {
                finish()
            }
        })
    }

    private fun renderComments() {
        commentList.removeAllViews()
        // A group adds its children as rows; any other comment is a row of its own.
        comments.forEach { comment ->
            val rows = if (comment is CommentConfig.CommentGroup) comment.children else listOf(comment)
            // Matched by identity (===), so an equal-looking comment elsewhere is not hidden.
            rows.filter { row -> removedComments.none { it === row } }
                .forEach { row -> commentList.addView(commentRow(row)) }
        }
    }

    private fun commentRow(comment: CommentConfig.BaseComment): TextView = TextView(this).apply {
        // Only child replies carry a parent nickname; with one, the row reads as a reply to that
        // user.
        val reply = (comment as? CommentConfig.ChildCommentItem)?.parentNickName
        text = if (reply.isNullOrEmpty()) "${comment.nickName}: ${comment.content}"
        else "${comment.nickName} 回复 $reply: ${comment.content}"
        setOnClickListener { inputView.replyComment(comment) }
        setOnLongClickListener {
            // Long press deletes only the signed-in user's own comments; on anyone else's it does
            // nothing but still consumes the press.
            if (comment.uid == AuthModelHolder.getUid()) {
                viewModel.deleteComment(comment.commentId, comment.dynamicId) { success ->
                    if (success) {
                        // remove fails for a row nested in a group, so that row is hidden through
                        // removedComments instead.
                        if (!comments.remove(comment)) removedComments.add(comment)
                        viewModel.decrementCommentCount(1)
                        renderComments()
                    }
                }
            }
            true
        }
    }
}
