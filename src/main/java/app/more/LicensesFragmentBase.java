/*
 * Gives a fragment Hilt injection. On the first attach it lazily builds a component manager, casts
 * the generated component to LicensesInjector and injects the fragment once. getContext and the
 * layout inflater both hand out a context wrapper that FragmentComponentManager makes for this
 * fragment; ensureContext creates it on first need. View models come from Hilt's fragment factory
 * wrapped around the fragment's own default factory. The casts to LicensesFragment require the
 * concrete subclass to be that type.
 */
package app.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import pl.ixdavia.android.lokalnie.more.presentation.LicensesFragment;

public abstract class LicensesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is created; when true, getContext still returns the wrapper after the
     * base fragment's context has become null.
     */
    public boolean isHiltContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once, even if both onAttach overloads run or the fragment
     * attaches again.
     */
    public boolean injected = false;

    public LicensesFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so that injected objects see the Hilt context.
        ensureContext();
        if (!injected) {
            injected = true;
            ((LicensesInjector) generatedComponent()).inject((LicensesFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper was already made for a different activity, because a retained
        // fragment would otherwise keep the old activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((LicensesInjector) generatedComponent()).inject((LicensesFragment) this);
        }
    }


    @Override
    public final Object generatedComponent() {
        // The manager is checked again inside the lock, so two threads racing here still create
        // only one manager.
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
        // Returns null only when the base context is gone and the flag from FragmentGetContextFix
        // is false; otherwise the cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public LicensesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt wrapper as their context, built around the
        // inflater's own context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void ensureContext() {
        // The wrapper is made once and reused on later attaches; that is why onAttach(Activity)
        // compares it with the new activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
