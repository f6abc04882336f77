package app.form.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import component.ComponentManager;

import state.SavedStateHolder;

import viewmodel.ViewModelFactories;

/**
 * Base activity that builds its component holder lazily and injects itself through a context
 * listener.
 */
public abstract class InjectableActivity extends CompatActivity implements ComponentManager {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHolder creationExtras;

    public InjectableActivity() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking: the volatile field publishes the instance built under the lock,
        // so only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation extras are kept only when the application itself is a component manager.
        if (getApplication() instanceof ComponentManager) {
            SavedStateHolder holder = getComponentManager().b();
            this.creationExtras = holder;
            // An invalid holder is filled with this activity's default creation extras.
            if (holder.isInvalid()) {
                this.creationExtras.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the extras on destroy so the holder no longer references them.
        super.onDestroy();
        SavedStateHolder holder = this.creationExtras;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
