/*
 * Connects a Fragment to Hilt: a lazily built FragmentComponentManager supplies the generated
 * component, and the host context is wrapped in a FragmentContextWrapper that getContext and
 * onGetLayoutInflater hand out. Both onAttach overloads build the wrapper first, then fetch the
 * component once, guarded by the injected flag, casting it to MapFragmentInjector and this to
 * MapFragment. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package pl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import pl.ixdavia.android.lokalnie.map.presentation.MapFragment;

/**
 * Base class that sets up Hilt injection for {@link MapFragment}.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    /** The Fragment's contextWrapper or null if none was created. */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built; when set, {@code getContext()} returns
     * the wrapper even while the fragment has no host context.
     */
    public boolean contextFlag;

    /**
     * Volatile together with componentLock, so the double-checked creation in generatedComponent
     * builds a single manager that every thread sees fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so a repeated onAttach skips the injection step.
     */
    public boolean injected = false;

    public InjectableFragment() {}

    public InjectableFragment(int contentLayoutId) {
        // The argument is ignored; the layout is always 2131558633.
        super(2131558633);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // A component of another type throws ClassCastException here, as does a subclass that
            // is not a MapFragment.
            MapFragmentInjector injector = (MapFragmentInjector) generatedComponent();
            MapFragment fragment = (MapFragment) this;
            // Fails with a NullPointerException if no component is available.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MapFragmentInjector injector = (MapFragmentInjector) generatedComponent();
            MapFragment fragment = (MapFragment) this;
            // Fails with a NullPointerException if no component is available.
            injector.getClass();
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists, and the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // With no host context and contextFlag false it returns null as a detached Fragment would;
        // otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built only once, from the context present at that moment, and contextFlag is
     * read from that same context; later host changes do not replace it, which is why
     * onAttach(Activity) checks the activity.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a Hilt context wrapper gives views inflated through it the
        // fragment's wrapped context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
