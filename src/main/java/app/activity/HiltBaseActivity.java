/*
 * Base activity that builds an ActivityComponentManager lazily and exposes its generated
 * component. Its constructor registers a DeferredInjectAction with kind 0, so injection happens as
 * soon as a context exists. The default view model factory is wrapped by Hilt's activity factory.
 * When the application is itself a component manager, onCreate links the saved-state holder to the
 * view model creation extras, and onDestroy clears that holder.
 */
package app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import adapter.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends CompatActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHolder;
    /**
     * DeferredInjectAction sets this before injecting, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
        addOnContextAvailableListener(new DeferredInjectAction(
                this, 0));
    }

    public final ActivityComponentManager componentManager() {
        Object lock;
        // Double-checked locking: the volatile field lets the fast path skip the lock. The second
        // check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hands the view model creation extras to the saved state holder when it needs them.
     *
     * @param bundle state bundle
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an application-level component manager the holder stays null, and onDestroy
        // checks for that before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder obtainSavedStateHolder = componentManager().getSavedStateHandleHolder();
            savedStateHolder = obtainSavedStateHolder;
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
