/*
 * Runs a conditional-properties query on the service proxy's worker thread. It builds a Payload,
 * wraps it in a QueryCallback together with the caller's AtomicReference, package name and name,
 * and hands that callback to the proxy to run on the service.
 */
package analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
   public final ConsentManager owner;
   public final AtomicReference _callback;
   public final String _packageName;
   public final String _name;

   public ConditionalPropertiesTask(ConsentManager owner, AtomicReference callback, String packageName, String name) {
      this.owner = owner;
      this._callback = callback;
      this._packageName = packageName;
      this._name = name;
   }

   @Override
   public final void run() {
      ServiceProxy proxy = this.owner.context.getServiceProxy();
      proxy.checkOnWorkerThread();
      proxy.checkInitialized();
      // The worker-thread and initialization checks must pass before the payload is created with
      // false.
      Payload payload = proxy.createPayload(false);
      String packageName = this._packageName;
      String name = this._name;
      AtomicReference callback = this._callback;
      QueryCallback query = new QueryCallback(proxy, callback, packageName, name, payload);
      proxy.runOnService(query);
   }
}
