/*
 * Base fragment that connects Hilt dependency injection to ChatBinderFragment. On the first
 * onAttach it lazily builds a FragmentComponentManager, casts that manager's component to
 * ChatBinderFragmentComponent and injects this instance. The instance must really be a
 * ChatBinderFragment, or the cast throws ClassCastException. The fragment's context, layout
 * inflater and default ViewModel factory are replaced with Hilt-aware versions. The context
 * wrapper is created once in ensureContextWrapper and then shared by onAttach and getContext.
 */
package app.handlers;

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

import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment;

public abstract class HiltChatBinderFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() never exposes a half-built manager to another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager; it is final so every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();

    /**
     * Set together with the wrapper from FragmentGetContextFix; when true, getContext still
     * returns the wrapper after super.getContext() has become null.
     */
    public boolean parentContextAvailable;
    /**
     * Hilt wrapper around the host context, built once in ensureContextWrapper; nothing in this
     * class resets it, so a later attach reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Ensures injection runs at most once, even when both onAttach overloads run for the same
     * attach.
     */
    public boolean injected = false;

    public HiltChatBinderFragment() {

    }

    public HiltChatBinderFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before inject, so a second onAttach call during the same attach skips
        // injection.
        if (!injected) {
            injected = true;
            ((ChatBinderFragmentComponent) generatedComponent()).inject((ChatBinderFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached to a new activity would still hold a wrapper over the old
        // one; checkState throws here rather than letting injection continue with a stale context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChatBinderFragmentComponent) generatedComponent()).inject((ChatBinderFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized null check skips the lock once the manager exists, and the second
        // check inside the lock stops two threads that both saw null from creating two managers.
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
        // Returns null only when there is no host context and the fix flag is false; in every
        // other case callers get the wrapper, never the raw context.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that ViewModels for this fragment are resolved
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt context wrapper, so views inflated by this fragment see
        // that wrapper instead of the plain context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag; every later call returns
     * without doing anything.
     */
    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read in the same one-time step as the wrapper, so both fields are set together.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
