package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt plumbing of one fragment, as app.webview.session.GeneratedWebViewFragment writes it out: the component
 * manager, the context wrapper and the injected flag. The added fragment bases hold one and call it from their
 * overrides in one line each, passing what only they can reach (super.getContext(), super's inflater).
 */
public final class FragmentInjection {
    public final Fragment fragment;
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public final Object componentManagerLock;
    public boolean injected;
    public boolean hasLoadedContext;

    public FragmentInjection(final Fragment fragment) {
        this.fragment = fragment;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /** onAttach(Context): wraps the context; true on the first attach only, when the base injects the fragment. */
    public final boolean attach(final Context baseContext) {
        this.initContextWrapper(baseContext);
        // onAttach can run through both overloads, so this flag limits injection to a single call.
        if (this.injected) {
            return false;
        }
        this.injected = true;
        return true;
    }

    /** onAttach(Activity): as attach(Context), after checking that the wrapper belongs to this activity. */
    public final boolean attach(final Activity activity, final Context baseContext) {
        // The wrapper keeps the first activity. Re-attaching to a different one would resolve
        // dependencies against a stale activity, so it fails here.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        return this.attach(baseContext);
    }

    public final void initContextWrapper(final Context baseContext) {
        // Built only once; later attaches reuse the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this.fragment);
            this.hasLoadedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking. The field is volatile, so other threads see a fully built
            // manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this.fragment);
                }
            }
        }
        return this.componentManager;
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /** getContext(): while detached, null unless hasLoadedContext was set at attach; else the wrapper. */
    public final Context getContext(final Context baseContext) {
        if (baseContext == null && !this.hasLoadedContext) {
            return null;
        }
        this.initContextWrapper(baseContext);
        return this.contextWrapper;
    }

    /** onGetLayoutInflater(): views inflated through the clone get a context that is aware of the fragment. */
    public final LayoutInflater cloneInflater(final LayoutInflater layoutInflater) {
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this.fragment));
    }
}
