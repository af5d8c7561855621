/*
 * Schedules the shared ReportPushDeviceInfoTask whenever a stored token still needs uploading. On
 * the biz platform type, init, retryUpload and addToken all stop before scheduling.
 */
package com.yy.pushsvc.services.report.token;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.manager.ReportTokenRequestManager;
import com.yy.pushsvc.manager.ThreadQueueManager;
import com.yy.pushsvc.newregist.RegisterManager;

import java.util.Map;

public class YYPushDeviceInfoHttpOptimize implements IReportThirdToken {
    private static final String TAG                         = "ReportThirdTokenOptimize";

    /**
     * One task instance is reused so that remove() in uploadToken can find and cancel an earlier
     * pending post.
     */
    private              ReportPushDeviceInfoTask reportPushDeviceInfoTask = new ReportPushDeviceInfoTask();

    @Override
    public void init() {
        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }
        ReportTokenRequestManager.getInstance().checkTokenExpired();
        uploadToken();
    }

    @Override
    public void retryUpload() {
        PushLog.inst().log(TAG, "retryUpload");
        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }
        uploadToken();
    }


    /**
     * Scans for the first token not yet uploaded, logging the type of each already-uploaded one
     * before it. Cancelling and reposting with a 3000 ms delay means several calls within that
     * window, such as three quick addToken calls, lead to a single run. When no token is pending,
     * nothing is posted.
     */
    private void uploadToken() {
        for (Map.Entry<String, TokenInfo> entry : ReportTokenRequestManager.getInstance().getTokens().entrySet()) {
            if (!entry.getValue().isHasUploaded()) {
                PushLog.inst().log(TAG, "uploadToken");
                ThreadQueueManager.getInstance().remove(reportPushDeviceInfoTask);
                ThreadQueueManager.getInstance().postDelayed(reportPushDeviceInfoTask, 3000);
                return;
            }
            PushLog.inst().log(TAG, "uploadToken token has already uploaded, tokenType:" + entry.getKey());
        }
    }

    @Override
    public void addToken(String type, String token){
        PushLog.inst().log(TAG, "[addToken] " + "type : " + type + ",token:" + token);
        // The token is handed to both managers before the platform check, so it is stored even
        // when no upload follows.
        RegisterManager.getInstance().onRegToken(type, token);
        ReportTokenRequestManager.getInstance().addToken(type,token);
        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }
        uploadToken();
    }

}
