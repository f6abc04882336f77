/*
 * Handles an activity resume at a given time, on the worker thread. It decides whether the session
 * timers restart and cancels any SessionTimeout still pending on the background monitor's handler.
 * It then clears the background state that ActivityBackgroundTask set. Last, it lets the
 * SessionController update engagement with the current wall-clock time.
 */
package analytics;

public final class ActivityResumedTask implements Runnable {
   public final ActivityTracker owner;
   public final long _timestamp;

   public ActivityResumedTask(ActivityTracker owner, long timestamp) {
      this.owner = owner;
      this._timestamp = timestamp;
   }

   @Override
   public final void run() {
      ActivityTracker tracker = this.owner;
      tracker.checkOnWorkerThread();
      tracker.checkReady();
      AppContext context = tracker.context;
      Logger logger = context.logger;
      AppContext.checkInitialized(logger);
      long timestamp = this._timestamp;
      Long boxedTimestamp = Long.valueOf(timestamp);
      logger.verbose.logValue(boxedTimestamp, "Activity resumed, time");
      FlagDefinition flag = Constants.resetOnResume;
      Config config = context.config;
      boolean flagEnabled = config.isFlagEnabled(null, flag);
      SessionState session = tracker.sessionState;
      // With resetOnResume on, the session resets when config is service side or the tracker's
      // in-memory isBackgrounded is set. With it off, service side always resets, and otherwise
      // the persisted inBackground preference decides. Example: flag off, not service side,
      // inBackground true gives a reset.
      boolean resetSession;
      if(flagEnabled) {
         resetSession = config.isServiceSide() || tracker.isBackgrounded;
      } else if(config.isServiceSide()) {
         resetSession = true;
      } else {
         AppPreferences appPreferences = context.preferences;
         AppContext.checkNotNull(appPreferences);
         resetSession = appPreferences.inBackground.get();
      }

      if(resetSession) {
         session.timeoutTimer.cancel();
         session.engagementTimer.cancel();
         // Start and last-active times both take the resume timestamp, so session timing restarts
         // from this resume.
         session.startTime = timestamp;
         session.lastActiveTime = timestamp;
      }

      EnergyEfficiencyParameter monitor = tracker.backgroundMonitor;
      ActivityTracker monitoredTracker = (ActivityTracker)monitor.tracker;
      monitoredTracker.checkOnWorkerThread();
      SessionTimeout pending = (SessionTimeout)monitor.pendingTimeout;
      // Removing the pending timeout stops the background task from running after the app has come
      // back.
      if(pending != null) {
         monitoredTracker.handler.removeCallbacks(pending);
      }

      AppPreferences preferences = monitoredTracker.context.preferences;
      AppContext.checkNotNull(preferences);
      // This preference is cleared only after the reset decision above has read it; doing it
      // earlier would make that branch always see false.
      preferences.inBackground.set(false);
      monitoredTracker.checkOnWorkerThread();
      monitoredTracker.isBackgrounded = false;
      SessionController controller = tracker.sessionController;
      controller.service.checkOnWorkerThread();
      ServiceBase service = controller.service;
      // Engagement is updated only while context.isEnabled() is true, and the timestamp comes from
      // System.currentTimeMillis rather than the resume time.
      if(service.context.isEnabled()) {
         service.context.clock.getClass();
         controller.updateEngagement(false, System.currentTimeMillis());
      }

   }
}
