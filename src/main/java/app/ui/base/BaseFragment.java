/*
 * Lets subclasses take their dependencies from a lazily created fragment component. The first
 * onAttach builds a context wrapper and injects the fragment once, and getContext, the layout
 * inflater and the view-model factory all go through that component. injectThis picks the
 * injection method by the fragment's runtime type.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and then kept; getContext returns it in place of the base context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so only the first onAttach, from either overload, injects.
     */
    public boolean injected = false;

    public BaseFragment() {
        super();
    }

    /**
     * The listing screens pass their layout.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Injects this fragment as whichever screen it is; the component implements ComponentInjector and
     * tells the listing screens apart itself.
     */
    private void injectThis() {
        ComponentInjector injector = (ComponentInjector) generatedComponent();
        // ChatConversationsFragment gets its own inject method; every other subclass goes to
        // injectListingScreen.
        if (this instanceof ChatConversationsFragment) {
            injector.inject((ChatConversationsFragment) this);
        } else {
            injector.injectListingScreen(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner check stops two threads that both saw null from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        injectThis();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContextWrapper;
        // Since the wrapper is kept, attaching again to a different activity fails here instead of
        // reusing the old context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        injectThis();
    }

    @Override
    public final Context getContext() {
        // Once detached the base context is null, and null is returned then unless
        // FragmentGetContextFix disabled the fix, in which case the kept wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone get a context wrapped for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, from the same base context.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
