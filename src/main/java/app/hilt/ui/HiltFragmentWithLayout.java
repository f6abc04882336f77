/*
 * Connects a plain AndroidX fragment with one fixed layout to a Hilt component and injects it as
 * OffersFragment through CallbackInjector. On attach it creates a fragment context wrapper and
 * then injects once, using a component obtained from a lazily built FragmentComponentManager.
 * Afterwards getContext, the layout inflater and the default view model factory all go through
 * Hilt, and the wrapper and manager persist across re-attachment.
 */
package app.hilt.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentWithLayout extends Fragment implements GeneratedComponentManager {
    /**
     * Set once by ensureContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Records whether FragmentGetContextFix is disabled, which decides whether getContext may
     * return null after detach.
     */
    public boolean contextReady;
    /**
     * Volatile because generatedComponent reads it outside the lock in its fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run per instance, however many times attach is called.
     */
    public boolean injected = false;

    /**
     * Always passes the same layout resource id, so every instance inflates one fixed layout
     * through Fragment's default onCreateView.
     */
    public HiltFragmentWithLayout() {
        super(2131558701);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the fragment is attached to a different activity than the one already wrapped, this
        // fails with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        // Only an OffersFragment can be injected; any other subclass fails the cast with
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((CallbackInjector) generatedComponent()).inject((OffersFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CallbackInjector) generatedComponent()).inject((OffersFragment) this);
        }
    }

    /**
     * Creates the manager lazily under componentLock, with a second null check inside so that
     * racing threads still share one manager.
     */
    @Override
    public final Object generatedComponent() {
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
        // Returns null only when there is no host context and contextReady is false; in every
        // other case it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper that carries this fragment, built
        // around the inflater's own context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Reads both the host context and the fix flag only on the first call; later calls return
     * without doing anything.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
