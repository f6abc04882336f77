/*
 * Hilt base for LocationSearchFragment. It wraps the fragment's context with a Hilt context
 * wrapper, builds a component manager lazily under double-checked locking, and injects the
 * fragment once on its first attach. Layout inflaters and the default view model factory go
 * through Hilt, so views and view models use the fragment component.
 */
package location.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment;

public abstract class LocationSearchHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public LocationSearchHiltFragment() {
        super();
    }

    public LocationSearchHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Null until initializeContext first runs; after that it is reused without being rebuilt.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Stays false until the wrapper is built, so getContext returns null before then whenever the
     * base context is null.
     */
    public boolean disableGetContextFix;

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null once detached unless the context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // When a base context exists, the wrapper is built on first use, even before onAttach.
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads can run for a single attach, so this flag limits injection to
        // one pass.
        if (!injected) {
            // The component must implement the injector and this object must be a
            // LocationSearchFragment, or the casts fail.
            injected = true;
            ((LocationSearchFragmentInjector) generatedComponent()).injectLocationSearchFragment((LocationSearchFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists from another activity, because a re-attached
        // retained fragment would keep the old context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LocationSearchFragmentInjector) generatedComponent()).injectLocationSearchFragment((LocationSearchFragment) this);
        }
    }

    /**
     * Volatile so a thread that reads it as non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so two racing threads cannot each create a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning over the wrapped context makes views inflated here see the Hilt wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
