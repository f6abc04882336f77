package support;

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

import app.lanralix.LanralixInjector;
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment;

/**
 * Hilt base of LanralixFragment (the Smart! subscription's Lanralix screen; written in the shape of the other Hilt bases,
 * app.alvivan.HiltLanralixFragment). Both onAttach overloads cast this to that class, so
 * any other subclass fails with ClassCastException on attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    public boolean injected = false;

    public BaseFragment() {}

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        // The injected flag makes injection run once, even when both onAttach overloads fire for
        // the same attach.
        if (!injected) {
            injected = true;
            ((LanralixInjector) generatedComponent()).injectLanralixFragment((LanralixFragment) this);
        }
    }

    /** Makes sure field {@link #contextWrapper} is initialized and that the context is set. */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Generated the Hilt Component if it hasn't been generated and return it.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built manager.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, and this check rejects that.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

        initContext();

        if (!injected) {
            injected = true;
            ((LanralixInjector) generatedComponent()).injectLanralixFragment((LanralixFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and nothing injected, return null instead of
        // wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
