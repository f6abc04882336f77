/*
 * Ties a fragment into Hilt: it lazily builds one FragmentComponentManager, wraps the host context
 * so lookups go through the component, and routes default view model creation through Hilt's
 * factory. Both onAttach overloads call initializeComponentContext before generatedComponent, so
 * the wrapper exists before the component is read, and the injected flag keeps later attaches from
 * repeating the injection step.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;



public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    public boolean injected;

    public HiltFragment() {
        // Passes a fixed layout resource to Fragment's constructor, so subclasses get that content
        // layout by default.
        super(2131558535);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment the base context is null; unless initializeComponentContext has set
        // hasParentContext, null is returned rather than wrapping a missing context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware context so views inflated for this fragment
        // resolve through the same component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach points at a different
        // activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the casts and the null check on the component remain.
            OneClickLoginFragmentInjector injector = (OneClickLoginFragmentInjector) generatedComponent();
            OneClickLoginFragment fragment = (OneClickLoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the casts and the null check on the component remain.
            OneClickLoginFragmentInjector injector = (OneClickLoginFragmentInjector) generatedComponent();
            OneClickLoginFragment fragment = (OneClickLoginFragment) this;
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // Built only once; later calls keep the first wrapper even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
