/*
 * Appends a task to AppState's pendingTasks on the worker thread, creating the list lazily on
 * first use, and then has AppState process everything pending.
 */
package analytics;

import java.util.ArrayList;

public final class ClearTask implements Runnable {
   public final AppState state;
   public final Runnable _task;

   public ClearTask(AppState state, Runnable task) {
      this.state = state;
      this._task = task;
   }

   @Override
   public final void run() {
      AppState state = this.state;
      state.checkStarted();
      state.getScheduler().checkOnWorkerThread();
      if(state.pendingTasks == null) {
         state.pendingTasks = new ArrayList();
      }

      state.pendingTasks.add(this._task);
      state.processPendingTasks();
   }
}
