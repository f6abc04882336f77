/*
 * Calls ConsentManager.resetData with true and the stored timestamp, then asks the service proxy
 * to fetch into a new AtomicReference that this task never reads afterwards.
 */
package analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTask implements Runnable {
   public final ConsentManager owner;
   public final long _timestamp;

   public ResetTask(ConsentManager owner, long timestamp) {
      this.owner = owner;
      this._timestamp = timestamp;
   }

   @Override
   public final void run() {
      long timestamp = this._timestamp;
      ConsentManager owner = this.owner;
      owner.resetData(true, timestamp);
      AtomicReference reference = new AtomicReference();
      owner.context.getServiceProxy().fetchInto(reference);
   }
}
