/*
 * reportContent fills an LpfAudit.AuditReportReq from its arguments and wraps it in a
 * ServiceUtils.ServiceReq for function auditReport of service lpfAudit. It then hands that
 * request, together with the caller's callback, to ServiceUtils.send, and the AuditReportResp
 * comes back through that callback. Nothing is kept between calls.
 */
package tv.athena.live.component.business.report.repository;

import com.yy.liveplatform.proto.nano.LpfAudit;

import tv.athena.live.utils.ServiceUtils;
import tv.athena.service.api.IMessageCallback;

/**
 * Sends the room's audit reports to the audit service.
 */
public class ReportRepository {

    private static final String SERVICE_NAME = "lpfAudit";

    private static final String FUNC_AUDIT_REPORT = "auditReport";

    /**
     * Reports uid in room sid for reportUid; content is the uploaded evidence (empty for none).
     */
    public void reportContent(long sid, long uid, long reportUid, int source, int contentType, String content,
                              int reportType, boolean reportAnchor, String reason,
                              IMessageCallback<LpfAudit.AuditReportResp> callback) {
        LpfAudit.AuditReportReq param = new LpfAudit.AuditReportReq();
        param.sid = sid;
        param.uid = uid;
        param.reportUid = reportUid;
        param.source = source;
        param.contentType = contentType;
        // Null content or reason is sent as an empty string; every other argument goes into the
        // request unchanged.
        param.content = content == null ? "" : content;
        param.reportType = reportType;
        param.reportAnchor = reportAnchor;
        param.reason = reason == null ? "" : reason;

        ServiceUtils.ServiceReq req = new ServiceUtils.ServiceReq();
        req.mReqParam = param;
        req.mFunctionName = FUNC_AUDIT_REPORT;
        req.mServerName = SERVICE_NAME;

        ServiceUtils.send(req, callback);
    }
}
