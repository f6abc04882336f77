/*
 * Adds Hilt injection to the selling fragment. On attach it builds a context wrapper bound to this
 * fragment, then asks a lazily created fragment component to inject the concrete `SellingFragment`
 * a single time. `getContext` and the layout inflater return that wrapper instead of the host
 * context, and the view-model factory is routed through Hilt's defaults. `contextWrapper`,
 * `componentManager` and `injected` carry state between these calls, so the wrapper must be
 * ensured before it is read.
 */
package app.selling.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment;

public abstract class SellingBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by `ensureContextWrapper` and never replaced; read by `getContext` and by the
     * activity check on attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from `isFragmentGetContextFixDisabled`; when true, `getContext` returns the wrapper even
     * once the host context is null.
     */
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SellingBaseFragment() {
    }

    /**
     * Passes the layout id to the base `Fragment`, which inflates that layout for the fragment's
     * view.
     */
    public SellingBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Shared by both `onAttach` overloads so injection runs once. The casts throw unless this
        // is a `SellingFragment` and the component implements `SellingFragmentInjector`.
        if (!injected) {
            injected = true;
            SellingFragmentInjector sellingFragmentInjector = (SellingFragmentInjector) generatedComponent();
            SellingFragment sellingFragment = (SellingFragment) this;
            sellingFragmentInjector.injectSellingFragment(sellingFragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws with the message below if an existing wrapper belongs to a different activity
        // than the one attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SellingFragmentInjector sellingFragmentInjector = (SellingFragmentInjector) generatedComponent();
            SellingFragment sellingFragment = (SellingFragment) this;
            sellingFragmentInjector.injectSellingFragment(sellingFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops two threads from each creating one.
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
        // Reports no context only when the host has none and the flag from `ensureContextWrapper`
        // is false; otherwise hands back the ensured wrapper.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's fragment factory wraps the base factory, which stays the delegate for view models
        // Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a fragment-bound wrapper gives inflated views this fragment's
        // wrapped context.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            ViewComponentManager.FragmentContextWrapper contextFragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapper = contextFragmentContextWrapper;
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
