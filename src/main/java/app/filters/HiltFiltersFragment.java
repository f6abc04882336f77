/*
 * Connects FiltersFragment to Hilt dependency injection. On attach it builds a wrapped context
 * through FragmentComponentManager, checks that a repeat attach targets the same activity, and
 * injects the concrete fragment once through a lazily created component. getContext returns that
 * wrapper, the inflater is cloned with a fresh wrapper, and the default view-model factory is
 * routed through Hilt.
 */
package app.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import contexts.ContextUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment;

public abstract class HiltFiltersFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected;
    /**
     * Lazily built under componentLock; volatile makes the double-checked read below see a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads or repeated attaches run on one
     * instance.
     */
    public boolean injectedFlag = false;

    // Wraps the host context once so Hilt can resolve the fragment's bindings.
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // The cast holds only because createContextWrapper returns this wrapper type for a
            // fragment.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = ContextUtils.isDirectBootContext(super.getContext());
        }
    }

    public final Object componentInstance() {
        // Outer check avoids locking once built; inner check keeps two racing threads from each
        // creating a manager.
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
        // With no host context and no injected flag this returns null, matching an unattached
        // Fragment.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected dependencies can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper; views inflated by the clone resolve bindings through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltFiltersFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the check
        // fails and attaching stops.
        Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injectedFlag) {
            // Set before injecting so a re-entrant attach cannot inject a second time.
            this.injectedFlag = true;
            ((FiltersFragmentInjector) componentInstance()).injectFiltersFragment((FiltersFragment) this);
        }
    }

    // GeneratedComponentManager's name for componentInstance().
    @Override
    public final Object generatedComponent() {
        return componentInstance();
    }

    public HiltFiltersFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check and only ensures the wrapper and the single
        // injection.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((FiltersFragmentInjector) componentInstance()).injectFiltersFragment((FiltersFragment) this);
        }
    }
}
