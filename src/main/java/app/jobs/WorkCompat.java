/*
 * Static wrappers for two platform calls: creating a non-italic typeface at a given weight, and
 * marking a job as important while the app is in the foreground.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.graphics.Typeface;

public final class WorkCompat {
    public static Typeface createTypeface(Typeface typeface, int weight) {
        return Typeface.create(typeface, weight, false);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
