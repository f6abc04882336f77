package consentsui;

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

import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment;

public abstract class ConsentsBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands out a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public ConsentsBaseFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Either onAttach overload may run first for one attach; the flag limits injection to once
        // per instance.
        if (!injected) {
            // Only a ConsentsFragment may extend this class; any other subclass fails this cast on
            // attach.
            injected = true;
            ((ConsentsFragmentInjector) generatedComponent()).injectConsentsFragment((ConsentsFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);

        var contextWrapper = this.contextWrapper;
        // The first wrapper is kept, so attaching again to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((ConsentsFragmentInjector) generatedComponent()).injectConsentsFragment((ConsentsFragment) this);
        }
    }

    public ConsentsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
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

    @Override
    public final Context getContext() {
        // Before attach, null comes back unless the context fix is disabled; otherwise callers
        // always get the wrapper.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that knows this fragment.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void ensureContext() {
        // Built once; later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
