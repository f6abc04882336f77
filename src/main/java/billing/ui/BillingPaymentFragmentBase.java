/*
 * Base for the billing payment web-view fragment that connects it to Hilt. On first attach it
 * wraps the host context, creates a component manager lazily and injects the fragment once through
 * BillingPaymentInjector. getContext and the layout inflater hand out the wrapped context, so
 * views and lookups see the fragment's component. The ViewModel factory is routed through Hilt's
 * defaults. Subclasses must be BillingPaymentFragment, because injection casts this to that type.
 */
package billing.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment;
import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingPaymentFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BillingPaymentFragmentBase extends SessionAwareWebViewFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set before injecting, so whichever onAttach overload runs first does the injection and later
     * calls or re-attaches skip it.
     */
    public boolean injected;
    public final Object lock;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable;

    public BillingPaymentFragmentBase() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((BillingPaymentInjector) generatedComponent()).injectFragment((BillingPaymentFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so this fails fast with IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((BillingPaymentInjector) generatedComponent()).injectFragment((BillingPaymentFragment) this);
        }
    }

    public final void injectContextIfNeeded() {
        // Runs once: later calls keep the first wrapper, so the context is fixed at first attach.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled for this context; getContext reads
            // it once the fragment is detached.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, and null is returned unless the fix is
        // disabled; in that case the earlier wrapper is kept.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        injectContextIfNeeded();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets views inflated by this fragment reach its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
