package scheduling;

import ca.w_2;

import pa.a_2;

import tasks.TaskSource;

public final class ScheduledAction extends ConversationEffect {
    public final a_2<w_2> callback;

    public ScheduledAction(String str, TaskSource.Callback callback) {
        super(str, true);
        // The callback is stored unchecked, so a null one fails only when runOnce invokes it.
        this.callback = callback;
    }

    // Runs the callback once; -1 means the action is not rescheduled.
    @Override
    public final long runOnce() {
        this.callback.invoke();
        return -1L;
    }
}
