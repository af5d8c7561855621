/*
 * Int constants for video messages: five statuses 0 to 4, which GetMyVideoStatusResp keeps for
 * videoStatus, a separate set of check-status codes, and list-or-single codes.
 */
package com.velsanor.proto.svc.liveplay.nano;

/**
 * video状态
 */
public interface Ivideo {

    public static final int VIDEO_STATUS_UNKNOWN = 0;
    public static final int SUCCESS = 1;            // 成功
    public static final int AUDITING = 2;           // 审核中
    public static final int UPLOADED = 3;           // 已上传
    public static final int AUDIT_FAILED = 4;       // 审核失败

    /**
     * video状态 额外的信息
     */

    public static final int CHECK_STATUS_UNKNOWN = 0;
    /**
     * These codes reuse 0 to 5 and overlap the status values, so their meaning depends on the
     * field carrying them.
     */
    public static final int NO_UPLOAD = 1;         // 没上传
    public static final int NO_UPLOAD_AVATAR = 2;  // 没有上传头像
    public static final int NO_IDENTIFICATION = 3; // 没有实名认证
    public static final int NO_BIND_PHONE = 4;     // 没有绑定手机
    public static final int NO_OPEN_UPLOAD = 5;     // 没有打开上传

    public static final int VIDEO_LIST = 0; // 列表
    public static final int VIDEO_SINGLE = 1; // 单个

}
