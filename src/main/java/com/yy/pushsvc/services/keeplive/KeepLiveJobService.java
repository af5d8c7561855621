package com.yy.pushsvc.services.keeplive;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

/** Job run a few times a day: wakes the push process and retries any token not yet reported. */
public class KeepLiveJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        PushLog.inst().log("KeepLiveJobService.onStartJob id=" + params.getJobId());
        YYPushDeviceInfoHttp.getInstance().retryUpload();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
