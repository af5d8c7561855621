package com.dorvarex.velsanor.home.dynamic.detail.comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list rows of the dynamic detail page and how many replies each top comment shows:
 * a top comment, its first replies, then a group that holds the further replies.
 */
public class CommentConfig {

    /** Replies shown under a top comment before the "more" entry. */
    private static final int CHILD_PREVIEW_COUNT = 2;
    /** Replies of one top comment that the list holds at most (preview included). */
    private static final int CHILD_MORE_COUNT = 10;

    public static int getChildPreviewCount() {
        return CHILD_PREVIEW_COUNT;
    }

    public static int getChildMoreCount() {
        return CHILD_MORE_COUNT;
    }

    public static class BaseComment extends com.dorvarex.velsanor.home.dynamic.detail.comment.model.BaseComment {
    }

    /** A top-level comment. */
    public static class CommentItem extends BaseComment {
    }

    /** A reply; topCommentId is the top comment it sits under, parent* the user it answers. */
    public static class ChildCommentItem extends BaseComment {
        private long topCommentId;
        private String parentNickName;
        private long parentUid;
        private String parentAvatarUrl;

        public long getTopCommentId() { return topCommentId; }
        public void setTopCommentId(long topCommentId) { this.topCommentId = topCommentId; }
        public String getParentNickName() { return parentNickName; }
        public void setParentNickName(String parentNickName) { this.parentNickName = parentNickName; }
        public long getParentUid() { return parentUid; }
        public void setParentUid(long parentUid) { this.parentUid = parentUid; }
        public String getParentAvatarUrl() { return parentAvatarUrl; }
        public void setParentAvatarUrl(String parentAvatarUrl) { this.parentAvatarUrl = parentAvatarUrl; }
    }

    /** The folded further replies of one top comment. */
    public static class CommentGroup extends BaseComment {
        private CommentItem parent;
        private final List<ChildCommentItem> children = new ArrayList<>();

        public CommentItem getParent() { return parent; }
        public void setParent(CommentItem parent) { this.parent = parent; }
        public List<ChildCommentItem> getChildren() { return children; }
    }
}
