/*
 * Maps comment protos from the dynamic service into the item beans of the comment list, plus two
 * counting helpers. Top-level and reply items copy the same fields and format ctime as relative
 * time; replies also carry the top comment id and the replied-to user.
 */
package com.dorvarex.velsanor.home.dynamic.detail

import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.home.dynamic.detail.comment.CommentConfig
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic

object CommentConverter {
    /**
     * Builds a top-level item; ctime is stored already formatted by TimeUtils.formatTimeAgo, not
     * as the raw timestamp.
     */
    fun toCommentBean(comment: SpfAsyncdynamic.CommentShowInfo): CommentConfig.CommentItem {
        val commentItem = CommentConfig.CommentItem()
        commentItem.setCommentId(comment.commentInfo.commentId)
        commentItem.setUid(comment.userInfo.uid)
        commentItem.setExtend(comment.userInfo.extend)
        commentItem.setNickName(comment.userInfo.nickName)
        commentItem.setAvatarUrl(comment.userInfo.avatarUrl)
        commentItem.setContent(comment.commentInfo.content)
        commentItem.setDynamicId(comment.commentInfo.dynamicId)
        commentItem.setCtime(TimeUtils.formatTimeAgo(comment.commentInfo.ctime))
        return commentItem
    }

    /**
     * Replies beyond the preview, e.g. 5 replies with a preview count of 2 give 3; zero or
     * negative when nothing is hidden.
     */
    fun getChildCount(comment: SpfAsyncdynamic.CommentShowInfo): Int {
        return comment.childComment.size - CommentConfig.getChildPreviewCount()
    }

    /**
     * Caps the displayed value at 99: 99 gives "99", 100 gives "99+".
     */
    fun formatCount(count: Long): String {
        return if (count > 99) "99+" else count.toString()
    }

    fun toChildCommentBean(childComment: SpfAsyncdynamic.CommentShowInfo, parentCommentId: Long): CommentConfig.ChildCommentItem {
        val childItem = CommentConfig.ChildCommentItem()
        childItem.setCommentId(childComment.commentInfo.commentId)
        childItem.setContent(childComment.commentInfo.content)
        childItem.setDynamicId(childComment.commentInfo.dynamicId)
        childItem.setUid(childComment.userInfo.uid)
        childItem.setExtend(childComment.userInfo.extend)
        childItem.setNickName(childComment.userInfo.nickName)
        childItem.setAvatarUrl(childComment.userInfo.avatarUrl)
        childItem.setCtime(TimeUtils.formatTimeAgo(childComment.commentInfo.ctime))
        // The top comment id comes from the caller, while the parent* fields describe the user
        // this reply answers.
        childItem.setTopCommentId(parentCommentId)
        childItem.setParentNickName(childComment.parentUserInfo.nickName)
        childItem.setParentUid(childComment.parentUserInfo.uid)
        childItem.setParentAvatarUrl(childComment.parentUserInfo.avatarUrl)
        return childItem
    }
}
