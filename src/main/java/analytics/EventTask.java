/*
 * Does one of two jobs, chosen by type. Type 0 clears a conditional property described by a Bundle
 * through a ConsentManager; any other type sends an app-launch Payload through a ServiceProxy.
 * Owner and payload are cast to match the type, so a mismatched pair throws ClassCastException.
 * Clearing builds an expired event and a ConditionalEventRecord from the Bundle's fields and
 * passes the record to the service proxy.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import common.PreconditionChecks;

public final class EventTask implements Runnable {
   public final int type;
   public final ServiceCallback owner;
   public final Parcelable payload;

   public EventTask(ServiceCallback owner, Parcelable payload, int type) {
      this.type = type;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         ConsentManager consentManager = (ConsentManager)this.owner;
         consentManager.checkOnWorkerThread();
         consentManager.checkInitialized();
         Bundle bundle = (Bundle)this.payload;
         // The bundle must be non-null with a non-empty name; these checks run before the enabled
         // test, so bad input fails even while measurement is disabled.
         PreconditionChecks.checkNotNull(bundle);
         String name = bundle.getString("name");
         PreconditionChecks.checkNotEmpty(name);
         AppContext context = consentManager.context;
         if(!context.isEnabled()) {
            Logger logger = context.logger;
            AppContext.checkInitialized(logger);
            logger.verbose.log("Conditional property not cleared since app measurement is disabled");
         } else {
            PropertyValue property = new PropertyValue(0L, null, name, "");
            EventParams expiredEvent;

            // If createEvent throws IllegalArgumentException for the expired-event data, the task
            // returns quietly and no record is sent.
            try {
               EventBuilder builder = context.eventBuilder;
               AppContext.checkNotNull(builder);
               bundle.getString("app_id");
               String expiredEventName = bundle.getString("expired_event_name");
               Bundle expiredEventParams = bundle.getBundle("expired_event_params");
               long creationTimestamp = bundle.getLong("creation_timestamp");
               String origin = "";
               expiredEvent = builder.createEvent(expiredEventName, expiredEventParams, origin, creationTimestamp, true);
            } catch (IllegalArgumentException e) {
               return;
            }

            String appId = bundle.getString("app_id");
            String recordOrigin = "";
            long creationTimestamp = bundle.getLong("creation_timestamp");
            boolean active = bundle.getBoolean("active");
            String triggerEventName = bundle.getString("trigger_event_name");
            long triggerTimeout = bundle.getLong("trigger_timeout");
            long timeToLive = bundle.getLong("time_to_live");
            // The record combines the bundle's creation_timestamp, active, trigger_event_name,
            // trigger_timeout and time_to_live with the property and the expired event built
            // above.
            ConditionalEventRecord record = new ConditionalEventRecord(appId, recordOrigin, property, creationTimestamp, active, triggerEventName, null, triggerTimeout, null, timeToLive, expiredEvent);
            context.getServiceProxy().sendConditionalEvent(record);
         }
         return;
      }
      default: {
         Payload launchPayload = (Payload)this.payload;
         ServiceProxy proxy = (ServiceProxy)this.owner;
         RemoteService service = proxy.service;
         AppContext context = proxy.context;
         // Without a bound RemoteService, the launch payload is dropped and only an error is
         // logged.
         if(service == null) {
            Logger logger = context.logger;
            AppContext.checkInitialized(logger);
            logger.error.log("Discarding data. Failed to send app launch");
         } else {
            try {
               PreconditionChecks.checkNotNull(launchPayload);
               // The event store is marked only after sendAppLaunch returns; a RemoteException
               // from any step skips the steps after it and is logged.
               service.sendAppLaunch(launchPayload);
               context.getEventStore().markSent();
               proxy.sendData(service, null, launchPayload);
               proxy.refreshConnection();
            } catch (RemoteException e) {
               Logger logger = context.logger;
               AppContext.checkInitialized(logger);
               logger.error.logValue(e, "Failed to send app launch to the service");
            }
         }
         return;
      }
      }
   }
}
