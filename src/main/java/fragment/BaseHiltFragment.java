/*
 * Hilt-enabled fragment base that, on attach, wraps the host context and injects itself once
 * through a lazily built component. Both onAttach overloads share the injectedFlag guard, so
 * whichever runs first performs the injection and the other skips it. getContext returns the
 * wrapped context from initContextWrapper, and the layout inflater is cloned into a wrapper as
 * well. The default ViewModel factory is routed through DefaultViewModelFactories. Injection casts
 * this to LocationSelectFragment, so only that subclass can attach without a ClassCastException.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerField;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context the
     * fragment is attached to; getContext consults it.
     */
    public boolean injected;
    public final Object lock = new Object();
    public boolean injectedFlag = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Set before injecting so that a second onAttach call skips the injection.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((LocationSelectInjector) generatedComponent()).injectLocationSelect((LocationSelectFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // Reattaching is allowed only to the activity the existing wrapper was built from; any
        // other activity fails the state check.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((LocationSelectInjector) generatedComponent()).injectLocationSelect((LocationSelectFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerField == null) {
            synchronized (this.lock) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one manager.
                if (this.componentManagerField == null) {
                    this.componentManagerField = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerField.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The wrapper is never cleared, so once the fragment is detached it is still returned only
        // if the flag says the fix is disabled.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Created only once; later attaches reuse the same wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
