/*
 * Base fragment that injects itself as a PickupPointMapFragment on first attach and routes its
 * context through a Hilt fragment context wrapper. Both onAttach overloads create the wrapper
 * before injecting and use the injected flag so injection runs once. The Activity overload also
 * rejects reattachment to a different activity. The component manager is built lazily under a
 * lock. getContext and onGetLayoutInflater hand out the wrapper instead of the raw context, and
 * view models come from Hilt's fragment factory.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import adapter.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment;

public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * Holds the result of the get-context flag check. When it is true, getContext keeps returning
     * the wrapper even after the fragment's own context has become null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean injected;

    /**
     * Created once from the first attached context and kept for the fragment's whole life;
     * onAttach(Activity) compares the wrapper's activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltBaseFragment() {
        super();
        injected = false;
    }

    public HiltBaseFragment(int layout) {
        super(layout);
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PickupPointMapInjector child = (PickupPointMapInjector) generatedComponent();
            PickupPointMapFragment fragment = (PickupPointMapFragment) this;
            child.injectPickupPointMapFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is the very same instance as the new one. Otherwise checkState throws
        // with the message below.
        boolean throwable = false;
        if (contextWrapper != null) {
            if (FragmentComponentManager.findActivity(contextWrapper) == activity) {
                throwable = true;
            }
        } else {
            throwable = true;
        }
        Preconditions.checkState(
            throwable,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Injection happens in whichever onAttach overload runs first, and the flag stops the
        // other one from injecting again.
        if (!injected) {
            injected = true;
            PickupPointMapInjector pickupPointMapInjector = (PickupPointMapInjector) generatedComponent();
            PickupPointMapFragment klass = (PickupPointMapFragment) this;
            pickupPointMapInjector.injectPickupPointMapFragment(klass);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile field makes a manager built by one
        // thread visible to the others.
        if (fragmentComponentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach this returns null unless the flag says otherwise. For example, with no
        // super context and contextReady false the result is null; with contextReady true the old
        // wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        // The inflater is cloned with the wrapper as its context, so views inflated for this
        // fragment get the fragment's wrapped context.
        return inflater.cloneInContext(wrapper);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            Context context1 = super.getContext();
            // The flag is read only when the wrapper is first created, so its value stays fixed
            // for the fragment's lifetime.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(context1);
        }
    }
}
