/*
 * Holds a non-null Context and, on each call, looks up the Logger from the AppContext instance for
 * that Context, checking that it is initialized before returning it.
 */
package analytics;

import android.content.Context;

import common.PreconditionChecks;

public final class LoggerProvider {
   public final Context context;

   public LoggerProvider(Context context) {
      PreconditionChecks.checkNotNull(context);
      this.context = context;
   }

   public final Logger getLogger() {
      Context context = this.context;
      Logger logger = AppContext.getInstance(context, null, null).logger;
      AppContext.checkInitialized(logger);
      return logger;
   }
}
