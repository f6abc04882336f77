/*
 * Injects ChoiceFragment's members from a generated dependency component and gives the fragment a
 * context tied to that component. On attach, initializeContext wraps the host context first. The
 * first attach then fetches the lazily built component, casts it to ChoiceFragmentInjector and
 * injects this instance cast to ChoiceFragment, so any subclass that is not a ChoiceFragment fails
 * with ClassCastException. The same wrapper is returned by getContext and is used to clone the
 * layout inflater.
 */
package app.fragments;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment;

// Hilt base class that injects ChoiceFragment when it is attached
public abstract class HiltChoiceFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock in generatedComponent(); volatile lets the double-checked creation publish a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once by initializeContext and then kept; onAttach(Activity) compares the wrapper's
     * activity with the new host.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Never cleared, so injection happens once per instance. androidx's onAttach(Context) also
     * calls onAttach(Activity) when a host activity exists, and this flag stops that second call
     * from injecting again.
     */
    public boolean injected = false;

    public boolean contextReady;

    public HiltChoiceFragment() {
    }

    public HiltChoiceFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((ChoiceFragmentInjector) generatedComponent()).inject((ChoiceFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initializeContext();
        if (!injected) {
            injected = true;
            ((ChoiceFragmentInjector) generatedComponent()).inject((ChoiceFragment) this);
        }
    }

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

    public final void initializeContext() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext calls back into this
            // method.
            Context base = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            // True when the library's get-context fix is disabled; getContext then keeps returning
            // the wrapper after the base context has become null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's wrapper context rather than the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
