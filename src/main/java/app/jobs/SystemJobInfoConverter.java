/*
 * Holds the component name of WorkManager's system job service. It is built from the application
 * context, so the passed-in context itself is not kept.
 */
package app.jobs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

@SuppressLint({"ClassVerificationFailure"})
public final class SystemJobInfoConverter {
    public final ComponentName jobServiceName;

    public SystemJobInfoConverter(Context context) {
        context = context.getApplicationContext();
        this.jobServiceName = new ComponentName(context, SystemJobService.class);
    }

    static {
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }
}
