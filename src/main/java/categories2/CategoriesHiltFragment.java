/*
 * Base fragment that wires the categories screen into Hilt injection. A FragmentComponentManager
 * is created lazily under a lock and yields the component. Either onAttach overload wraps the
 * context and then injects once, casting the component to CategoriesInjector and this fragment to
 * CategoriesFragment, so a subclass of any other type fails that cast. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is passed
 * through Hilt's fragment factory.
 */
package categories2;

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

import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CategoriesHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext and reused on every later call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even after super.getContext() is null.
     */
    public boolean contextInitialized;
    /**
     * volatile, so the double-checked creation in generateComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs at most once.
     */
    public boolean injected = false;

    public CategoriesHiltFragment() {
    }

    // GeneratedComponentManager's name for generateComponent().
    @Override
    public final Object generatedComponent() {
        return generateComponent();
    }

    public CategoriesHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final Object generateComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from both creating it.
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
        // Before attach, or once the base context is gone while the flag is false, this returns
        // null instead of a wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only alongside the first wrapper, so the flag keeps its first value.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is made before the component is built and injected.
        initContext();
        if (!injected) {
            injected = true;
            ((CategoriesInjector) generateComponent()).injectCategoriesFragment((CategoriesFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes only on a first attach or a repeat with the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((CategoriesInjector) generateComponent()).injectCategoriesFragment((CategoriesFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes in as the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapped context, so views inflated through it get that
        // wrapper instead of the raw context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
