/*
 * Base activity that builds its dependency component lazily and injects itself once its context is
 * available. The constructor registers a ContextListener with index 0, which casts the component
 * to SubcategoryInjector. generatedComponent, injection and the saved-state holder all go through
 * one shared ActivityComponentManager. onCreate fetches the holder only when the application is
 * itself a component manager, and onDestroy clears it.
 */
package hilt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder retainedState;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside the lock keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.retainedState = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid; otherwise the extras it
            // already has are kept.
            if (this.retainedState.isInvalid()) {
                this.retainedState.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // retainedState stays null when onCreate skipped the holder, so it is cleared only if it
        // was fetched.
        if (this.retainedState != null) {
            this.retainedState.clear();
        }

    }
}
