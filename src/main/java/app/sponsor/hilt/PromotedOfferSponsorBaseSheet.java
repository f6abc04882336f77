/*
 * Supplies Hilt injection for the promoted-offer sponsor bottom sheet. When attached it creates a
 * context wrapper bound to this sheet, then lets a lazily built fragment component inject the
 * concrete `PromotedOfferSponsorFragment` exactly once. The wrapper is what `getContext` and the
 * layout inflater return in place of the host context, and view models are created through Hilt's
 * default factory. The fields `contextWrapper`, `componentManager` and `injected` hold state
 * across these calls, so `ensureContextWrapper` has to run before anything reads the wrapper.
 */
package app.sponsor.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.ixdavia.android.lokalnie.sponsor.presentation.PromotedOfferSponsorFragment;

public abstract class PromotedOfferSponsorBaseSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first need by `ensureContextWrapper` and kept afterwards; the attach check and
     * `getContext` both rely on it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from `isFragmentGetContextFixDisabled`; a true value makes `getContext` return the
     * wrapper even after the host context turns null.
     */
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards injection across both attach overloads, so it happens once. The casts need this
        // sheet to be a `PromotedOfferSponsorFragment` and the component to implement
        // `PromotedOfferSponsorInjector`.
        if (!injected) {
            injected = true;
            PromotedOfferSponsorInjector promotedOfferSponsorInjector = (PromotedOfferSponsorInjector) generatedComponent();
            PromotedOfferSponsorFragment promotedOfferSponsorFragment = (PromotedOfferSponsorFragment) this;
            promotedOfferSponsorInjector.injectPromotedOfferSponsorFragment(promotedOfferSponsorFragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Stops a sheet that already has a wrapper from attaching to another activity; the check
        // fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PromotedOfferSponsorInjector promotedOfferSponsorInjector = (PromotedOfferSponsorInjector) generatedComponent();
            PromotedOfferSponsorFragment promotedOfferSponsorFragment = (PromotedOfferSponsorFragment) this;
            promotedOfferSponsorInjector.injectPromotedOfferSponsorFragment(promotedOfferSponsorFragment);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            ViewComponentManager.FragmentContextWrapper contextFragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapper = contextFragmentContextWrapper;
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a published manager visible without
        // locking, and the synchronized recheck ensures a single instance.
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
        // Null is returned only when the host context is null and the flag is false; in every
        // other case the wrapper is ensured and returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the bottom sheet's base factory so Hilt can supply view models, keeping the base
        // factory as the delegate for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper bound to this sheet, so inflated views get the
        // sheet's wrapped context instead of the plain one.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
