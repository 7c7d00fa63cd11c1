/*
 * Job service that registers itself with the platform job scheduler when it is created, then logs
 * each start and stop call. The job is periodic, persisted across reboots, and runs only while the
 * device is charging and idle.
 */
package com.pelvavio.vring.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.pelvavio.vring.common.utils.LogUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {
    private JobScheduler mJobScheduler;
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("start job");
        mJobScheduler=(JobScheduler)getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job id is fixed, so scheduling again replaces the earlier job with the same id
        // rather than adding a new one.
        JobInfo.Builder builder=new JobInfo.Builder(10086,
                new ComponentName(getPackageName(),JobSchedulerService.class.getName()));
        builder.setPeriodic(1000);
        builder.setRequiresCharging(true);
        // Persisting across reboots needs the receive-boot-completed permission in the manifest,
        // or building the job fails.
        builder.setPersisted(true);
        builder.setRequiresDeviceIdle(true);
        JobInfo info=builder.build();
        // The result is the scheduler's success or failure code, which is only logged.
        int re=mJobScheduler.schedule(info);
        LogUtils.e("retretretre:"+re);
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        LogUtils.e("呵呵呵呵呵");
        // False tells the scheduler the work is already done and nothing runs in the background.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        LogUtils.e("哈哈哈哈哈");
        // False asks the scheduler not to reschedule this run.
        return false;
    }
}
