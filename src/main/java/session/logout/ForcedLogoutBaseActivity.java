/*
 * Base activity that sets up Hilt component handling. Its constructor registers a context listener
 * that performs injection once. The component manager is created lazily under a lock, and view
 * models are created through Hilt's activity factory. A saved-state holder is fetched in onCreate
 * and cleared in onDestroy.
 */
package session.logout;

import activity.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ForcedLogoutBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in getComponentManager gives other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by the context listener to stop injection from running twice.
     */
    public boolean injected = false;

    public SavedStateHandleHolder viewModelComponent;

    public ForcedLogoutBaseActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The second null check under the lock makes sure only one manager is created when threads
     * race.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is fetched only when the application is a component holder. If
        // the holder reports itself invalid, it receives the default view-model creation extras.
        if (this.getApplication() instanceof GeneratedComponentManagerHolder
                && (this.viewModelComponent = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.viewModelComponent.setExtras(this.getDefaultViewModelCreationExtras());
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate did not fetch it, so it is cleared only when set.
        SavedStateHandleHolder component = viewModelComponent;
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }
}
