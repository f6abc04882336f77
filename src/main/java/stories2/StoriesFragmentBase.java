/*
 * Base class for the stories fragment that connects it to Hilt. The first attach wraps the host
 * context, lazily builds the fragment component and injects the fragment through StoriesInjector,
 * guarded by a flag so it happens once. Afterwards getContext and the layout inflater hand out the
 * wrapped context, and ViewModels come from Hilt's factory. The wrapper, the component manager and
 * the injection flag are shared across these methods, and the wrapper can only be built once the
 * framework has attached a context.
 */
package stories2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment;

public abstract class StoriesFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** The context wrapper that carries the fragment's component. */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /** When set, getContext() returns the wrapper even while the fragment has no context. */
    public boolean contextCheckRequired;

    /** Creates and holds the generated component. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** The lock for creating the component manager. */
    public final Object componentLock = new Object();

    /** Flag that indicates if the Fragment is injected. */
    public boolean injected = false;

    /** Default constructor for `StoriesFragmentBase`. */
    public StoriesFragmentBase() {
        super();
    }

    /** Constructor for `StoriesFragmentBase` with a layout id to inflate. */
    public StoriesFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets calls after the first skip locking; the repeated check under the
        // lock keeps two racing threads from both building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Creates the component manager if it is `null`.
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // The component manager is not null.
        return componentManager.generatedComponent();
    }

    /**
     * Runs its body only while no wrapper exists, so the wrapper and the flag both come from the
     * first attached context; called before attach, it has no host context to wrap.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Mirrors Fragment's null result when detached unless the flag says otherwise; in that
        // case the already built wrapper is returned even though no host context is present.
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
        // Because the wrapper is kept across attaches, attaching again to another activity trips
        // this check instead of reusing a stale context.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Setting the flag first, together with androidx calling this overload from
        // onAttach(Context) when an activity hosts the fragment, means injection happens once. It
        // fails with ClassCastException unless the component implements StoriesInjector and the
        // instance is a StoriesFragment.
        if (!injected) {
            injected = true;
            ((StoriesInjector) generatedComponent()).injectInto((StoriesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Normally false only when the Context overload ran without a host activity, because
        // otherwise the Activity overload has already injected.
        if (!injected) {
            injected = true;
            ((StoriesInjector) generatedComponent()).injectInto((StoriesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a context wrapper made for this fragment in
        // place of the inflater's original context.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt as the delegate for the factory returned here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
