/*
 * Base activity that wires in dependency injection. The constructor registers a listener that
 * injects once the context exists, and the component manager is created lazily on first use. View
 * model factories are routed through the injection library's defaults. onCreate keeps the
 * manager's saved-state holder and fills in its extras when the holder is invalid, and onDestroy
 * clears that holder.
 */
package app.form.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import adapter.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends CompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ContextInjectListener just before it injects, which keeps injection to a single run.
     */
    public boolean injected = false;
    public SavedStateHandleHolder creationExtras;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null check skips the lock once the manager exists. The second check, inside
        // the lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application itself provides a generated component.
        // Otherwise creationExtras stays null and onDestroy clears nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.creationExtras = holder;
            if (holder.isInvalid()) {
                this.creationExtras.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.creationExtras;
        if (holder != null) {
            holder.clear();
        }
    }
}
