package hilt;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt plumbing of one activity, as hilt.HiltActivity writes it out: the lazily made component manager and the
 * saved-state holder it keeps from onCreate to onDestroy, and the injected flag. The added activity bases hold one and
 * call it from their overrides in one line each.
 */
public final class ActivityInjection {
    public final ComponentActivity activity;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder retainedState;
    public boolean injected = false;

    public ActivityInjection(final ComponentActivity activity) {
        this.activity = activity;
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock allows one manager only, and the volatile field
        // publishes it safely to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this.activity);
                }
            }
        }
        return this.componentManager;
    }

    /** True the first time only, when the base injects the activity (its context-available listener may run again). */
    public final boolean firstInjection() {
        if (this.injected) {
            return false;
        }
        this.injected = true;
        return true;
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /** After super.onCreate: only an application implementing GeneratedComponentManager provides the holder. */
    public final void onCreate() {
        if (this.activity.getApplication() instanceof GeneratedComponentManager) {
            this.retainedState = this.componentManager().getSavedStateHandleHolder();
            if (this.retainedState.isInvalid()) {
                this.retainedState.setExtras(this.activity.getDefaultViewModelCreationExtras());
            }
        }
    }

    /** After super.onDestroy: drops the activity's creation extras. */
    public final void onDestroy() {
        if (this.retainedState != null) {
            this.retainedState.clear();
        }
    }
}
