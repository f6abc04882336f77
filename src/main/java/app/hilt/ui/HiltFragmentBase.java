/*
 * Connects a plain AndroidX fragment to a Hilt component and injects it as AllOffersFragment
 * through AllOffersInjector. Either onAttach overload builds the context wrapper and then injects
 * through the lazily created FragmentComponentManager, with a flag so this happens only once. From
 * then on getContext and the cloned layout inflater expose the wrapper, and view models are
 * produced by the Hilt fragment factory. Subclasses can optionally give a layout resource id to
 * the constructor.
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

import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first attach; once set it is reused for the lifetime of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix at wrapper creation; when true, getContext does not fall
     * back to null after detach.
     */
    public boolean contextReady;
    /**
     * Written under componentLock and read without it, which is why it is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so any later attach, or the second onAttach overload, skips
     * injection.
     */
    public boolean injected = false;

    public HiltFragmentBase() {}

    /**
     * Fragment's own onCreateView inflates the given layout, so subclasses using this constructor
     * need not override it.
     */
    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects attaching to an activity other than the one already wrapped; the first attach
        // always passes because the wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        // Injection needs the subclass to be AllOffersFragment; for any other type the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((AllOffersInjector) generatedComponent()).injectFragment((AllOffersFragment) this);
        }
    }

    /**
     * When the host is an activity, super.onAttach has already run the Activity overload, so in
     * that case the wrapper and injection are both already done here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AllOffersInjector) generatedComponent()).injectFragment((AllOffersFragment) this);
        }
    }

    /**
     * A thread that sees a non-null manager returns without locking, and the check repeated inside
     * the lock keeps creation to a single manager.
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

    /**
     * Returns the wrapper rather than the host context once attached. It gives null only while the
     * host context is null and contextReady is false, such as before the first attach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the fallback for view models that
        // Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning keeps the framework's inflater settings while swapping in a context wrapper tied
        // to this fragment.
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Called from attach and from getContext; both paths create the wrapper at most once.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
