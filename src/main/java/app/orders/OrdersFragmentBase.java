/*
 * Base class for the orders fragment that wires it into Hilt. On attach it wraps the host context,
 * builds the fragment component on first demand and injects the fragment once through
 * OrdersInjector. getContext and the layout inflater then hand out the wrapped context instead of
 * the plain one, and ViewModels are created through Hilt's factory. The wrapper, the lazily
 * created component manager and the injected flag are state shared by these methods, and the
 * wrapper has to be built after the framework has attached a context.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment;

public abstract class OrdersFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** The context wrapper that carries the fragment's component. */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /** When set, getContext() returns the wrapper even while the fragment has no context. */
    public boolean contextCheckRequired;

    /** Creates and holds the generated component. */
    public volatile FragmentComponentManager componentManager;

    /** The lock for creating the component manager. */
    public final Object componentLock = new Object();

    /** Flag that indicates if the Fragment is injected. */
    public boolean injected = false;

    /** Default constructor for `OrdersFragmentBase`. */
    public OrdersFragmentBase() {
        super();
    }

    /** Constructor for `OrdersFragmentBase` with a layout id to inflate. */
    public OrdersFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Creates the component manager if it is `null`.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component manager is not null.
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once, from the context the fragment got on attach, so it must run
     * after super.onAttach; the flag is read from that same context at the same moment.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // With no host context and the flag unset, this answers null as a plain fragment would;
        // otherwise it returns the wrapper built on first use, which can outlive the attach.
        if (super.getContext() == null && !contextCheckRequired) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @Deprecated
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is never cleared, so a later attach must be to the same activity; a
        // different one fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag is set before injecting, and androidx's onAttach(Context) calls this overload
        // when a host activity exists, so injection runs once per instance. The casts need the
        // component to implement OrdersInjector and this object to be an OrdersFragment; otherwise
        // they throw ClassCastException.
        if (!injected) {
            injected = true;
            ((OrdersInjector) generatedComponent()).injectInto((OrdersFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Usually already true here, because super.onAttach(context) reached the Activity overload
        // first; injection runs here only when there was no host activity.
        if (!injected) {
            injected = true;
            ((OrdersInjector) generatedComponent()).injectInto((OrdersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a context wrapper built from it, so views inflated for
        // this fragment get a context tied to this fragment.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the superclass factory as its delegate, so ViewModels for this fragment are
        // built through Hilt's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
