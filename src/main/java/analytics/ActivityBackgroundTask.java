/*
 * Records the app moving to the background, on the worker thread, using the monitor,
 * elapsedRealtime and timestamp held by the owning SessionTimeout. It sets the background state in
 * both the persisted preferences and the tracker. Unless config reports service side, it then
 * closes out engagement for the current session. Finally, depending on the logBackgroundTimestamp
 * flag, it either logs the timestamp or emits an "_ab" event with origin "auto".
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.measurement.g6_2;

public final class ActivityBackgroundTask implements Runnable {
   public final SessionTimeout owner;

   public ActivityBackgroundTask(SessionTimeout owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      SessionTimeout timeout = this.owner;
      EnergyEfficiencyParameter monitor = timeout.monitor;
      ((ActivityTracker)monitor.tracker).checkOnWorkerThread();
      ActivityTracker tracker = (ActivityTracker)monitor.tracker;
      Logger logger = tracker.context.logger;
      AppContext.checkInitialized(logger);
      logger.debug.log("Application going to the background");
      AppContext context = tracker.context;
      AppPreferences preferences = context.preferences;
      AppContext.checkNotNull(preferences);
      // ActivityResumedTask reads this persisted value when its resetOnResume flag is off and
      // config is not service side.
      preferences.inBackground.set(true);
      tracker.checkOnWorkerThread();
      tracker.isBackgrounded = true;
      if(!context.config.isServiceSide()) {
         SessionState session = tracker.sessionState;
         // The pending engagement timer is cancelled before recording so it cannot fire again
         // after engagement is recorded at the timeout's elapsedRealtime.
         session.engagementTimer.cancel();
         session.recordEngagement(false, false, timeout.elapsedRealtime);
      }

      ((g6_2)f6_2.b.a.zza()).getClass();
      boolean logOnly = context.config.isFlagEnabled(null, Constants.logBackgroundTimestamp);
      long timestamp = timeout.timestamp;
      // With the flag on, only an info log line is written and no event is logged; with it off,
      // the event carries the same timestamp and an empty Bundle.
      if(logOnly) {
         Logger infoLogger = context.logger;
         AppContext.checkInitialized(infoLogger);
         Long boxedTimestamp = Long.valueOf(timestamp);
         infoLogger.info.logValue(boxedTimestamp, "Application backgrounded at: timestamp_millis");
      } else {
         ConsentManager consentManager = context.consentManager;
         AppContext.checkActive(consentManager);
         Bundle params = new Bundle();
         consentManager.logEvent(timestamp, params, "auto", "_ab");
      }
   }
}
