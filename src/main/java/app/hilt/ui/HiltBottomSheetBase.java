/*
 * Connects a Material bottom sheet dialog fragment to a Hilt component and injects it as
 * OfferActionsBottomSheet. Attaching first wraps the host context in a fragment context wrapper,
 * then injects once through ComponentInjector, which comes from a lazily built
 * FragmentComponentManager. After that, getContext and the layout inflater hand out the wrapper
 * instead of the raw host context, and view models come from the Hilt fragment factory. The
 * wrapper, the injected flag and the component manager are each created once and kept across
 * re-attachment.
 */
package app.hilt.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built at first attach from the host context and never reset, so getContext keeps returning
     * this same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the FragmentGetContextFix flag is disabled; that lets getContext keep returning
     * the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs only once, even though both onAttach overloads run during one
     * attach.
     */
    public boolean injected = false;

    public HiltBottomSheetBase() {
    }

    /**
     * AndroidX calls this overload from onAttach(Context) when the host is an activity, so
     * injection usually happens here first.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // happens when this instance is attached to a new host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // Built before injecting, so getContext already returns the wrapper by the time injected
        // members are set.
        ensureContextWrapper();
        // The cast to OfferActionsBottomSheet throws ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((OfferActionsBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((OfferActionsBottomSheet) this);
        }
    }

    /**
     * The unsynchronized check skips the lock once the manager exists, and the second check inside
     * the lock stops two threads from each creating one.
     */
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
        // Before first attach this returns null. After detach it returns null only when
        // contextReady is false. For example, with the fix flag disabled contextReady is true, so
        // a detached fragment still returns its old wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory, so view models known to Hilt get injected
        // dependencies and the rest fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through the clone see a wrapper built from the inflater's context and
        // this fragment.
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Does nothing once the wrapper exists, so contextReady is read from the flag only on the
     * first call.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
