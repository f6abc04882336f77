package smartdetailswebview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment;
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewFragment;

/**
 * Hilt base of SmartDetailsWebViewFragment, in the shape of the other web-view bases (the order details
 * one): wraps its context and injects it once through SmartDetailsWebViewInjector.
 */
public abstract class BaseWebViewFragment extends SessionAwareWebViewFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting and is shared by both onAttach overloads, so a later
        // attach never injects twice.
        if (!injected) {
            injected = true;
            SmartDetailsWebViewInjector smartDetailsWebViewInjector = (SmartDetailsWebViewInjector) generatedComponent();
            SmartDetailsWebViewFragment smartDetailsWebViewFragment = (SmartDetailsWebViewFragment) this;
            smartDetailsWebViewInjector.injectSmartDetailsWebViewFragment(smartDetailsWebViewFragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the wrapper still belongs to the
        // activity now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SmartDetailsWebViewInjector smartDetailsWebViewInjector = (SmartDetailsWebViewInjector) generatedComponent();
            SmartDetailsWebViewFragment smartDetailsWebViewFragment = (SmartDetailsWebViewFragment) this;
            smartDetailsWebViewInjector.injectSmartDetailsWebViewFragment(smartDetailsWebViewFragment);
        }
    }

    /**
     * Built once from the base context at that moment; later calls keep this wrapper even if the
     * base context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            ViewComponentManager.FragmentContextWrapper contextFragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapper = contextFragmentContextWrapper;
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile componentManager lets other threads see a fully built
        // manager without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and contextAttached was never recorded true;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around the inflater itself, so inflated views resolve the
        // fragment's Hilt context.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
