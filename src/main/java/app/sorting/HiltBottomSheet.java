/*
 * Gives a bottom sheet dialog fragment the same Hilt wiring as a plain fragment, and here the
 * first attach really injects: it casts the component to SortingFragmentInjector and the instance
 * to SortingFragment, so only a SortingFragment subclass can attach without a ClassCastException.
 * The component manager is created lazily under a lock, the context wrapper once, and the injected
 * flag limits injection to one call across both onAttach overloads.
 */
package app.sorting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    public boolean injected;

    public HiltBottomSheet() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the recheck inside the lock
        // keeps a second thread from building another one.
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
        // Returns null while no host context exists, unless hasParentContext was set by an earlier
        // initializeComponentContext call.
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SortingFragmentInjector) generatedComponent()).injectSortingFragment((SortingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SortingFragmentInjector) generatedComponent()).injectSortingFragment((SortingFragment) this);
        }
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The cast relies on createContextWrapper returning a FragmentContextWrapper;
            // hasParentContext is read from the same base context.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
