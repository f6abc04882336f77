package app.webview5;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.DeferredInjectAction;
import compat.CompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import adapter.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import adapter.ViewModelFactories;

/**
 * Hilt-style base of the sell form's WebViewActivity (the name DeferredInjectAction gives it): creates its
 * component manager lazily, so the web view fragment it hosts finds the activity component, and injects once
 * its context is available (DeferredInjectAction kind 1).
 */
public abstract class HiltWebViewActivity extends CompatActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHolder;
    public boolean injected = false;

    public HiltWebViewActivity() {
        super();
        addOnContextAvailableListener(new DeferredInjectAction(this, 1));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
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
