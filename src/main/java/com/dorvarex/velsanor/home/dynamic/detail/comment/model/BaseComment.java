package com.dorvarex.velsanor.home.dynamic.detail.comment.model;

/**
 * A comment row of the dynamic detail page: who wrote what, when, on which dynamic.
 */
public class BaseComment {
    private long commentId;
    private long uid;
    private String extend;
    private String nickName;
    private String avatarUrl;
    private String content;
    private long dynamicId;
    private String ctime;

    public long getCommentId() { return commentId; }
    public void setCommentId(long commentId) { this.commentId = commentId; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getExtend() { return extend; }
    public void setExtend(String extend) { this.extend = extend; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getDynamicId() { return dynamicId; }
    public void setDynamicId(long dynamicId) { this.dynamicId = dynamicId; }
    public String getCtime() { return ctime; }
    public void setCtime(String ctime) { this.ctime = ctime; }
}
