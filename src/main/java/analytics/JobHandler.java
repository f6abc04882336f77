/*
 * Callbacks for work delivered as an Intent or as a JobParameters job, plus stopping work by its
 * start id.
 */
package analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
   void handleIntent(Intent intent);

   void handleJob(JobParameters params);

   boolean onStopJob(int startId);
}
