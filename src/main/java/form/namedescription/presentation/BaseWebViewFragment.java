package form.namedescription.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment;

/**
 * Hilt base of the description editor web view (WebViewDescriptionEditorFragment): injects the fragment on first attach. It also wraps its Context and inflater so that Hilt
 * lookups resolve against this fragment.
 */
public abstract class BaseWebViewFragment extends SessionAwareWebViewFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public final Object componentManagerLock;
    public boolean injected;
    public boolean hasLoadedContext;

    public BaseWebViewFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // onAttach can run through both overloads, so this flag limits injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((WebViewDescriptionEditorFragmentInjector) generatedComponent()).injectWebViewDescriptionEditorFragment((WebViewDescriptionEditorFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean contextMatches = true;
        // The wrapper keeps the first activity. Re-attaching to a different one would resolve
        // dependencies against a stale activity, so it fails here.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        dagger.hilt.internal.Preconditions.checkState(contextMatches,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebViewDescriptionEditorFragmentInjector) generatedComponent()).injectWebViewDescriptionEditorFragment((WebViewDescriptionEditorFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Built only once; later attaches reuse the first wrapper.
        if (this.contextWrapper == null) {

            Context context = super.getContext();

            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasLoadedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking. The field is volatile, so other threads see a fully built
            // manager.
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
        Context context = super.getContext();
        // While detached, this returns null unless hasLoadedContext was set at attach. In that
        // case the wrapper is returned.
        if (context == null && !this.hasLoadedContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context that is aware of this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
