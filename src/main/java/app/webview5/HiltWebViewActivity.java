package app.webview5;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import hilt.ActivityInjection;

import app.activity.DeferredInjectAction;
import compat.CompatActivity;

import adapter.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt-style base of the sell form's WebViewActivity (the name DeferredInjectAction gives it): creates its
 * component manager lazily, so the web view fragment it hosts finds the activity component, and injects once
 * its context is available (DeferredInjectAction kind 1).
 */
public abstract class HiltWebViewActivity extends CompatActivity implements GeneratedComponentManager {
    public final ActivityInjection injection = new ActivityInjection(this);
    // Read and set by app.activity.DeferredInjectAction (kind 1).
    public boolean injected = false;

    public HiltWebViewActivity() {
        super();
        addOnContextAvailableListener(new DeferredInjectAction(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.injection.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injection.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.injection.onDestroy();
    }
}
