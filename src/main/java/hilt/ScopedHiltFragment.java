/*
 * Base dialog fragment for the unsupported-category dialog that wraps its context and injects
 * itself on first attach. Either onAttach overload first ensures the wrapper exists, then flips
 * the injected flag and resolves the component from a lazily built FragmentComponentManager. The
 * Activity overload also rejects attaching to a different activity than the one the wrapper was
 * built for. getContext and onGetLayoutInflater expose the wrapper instead of the raw context.
 */
package hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ScopedHiltFragment extends AppCompatDialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
     * returning the wrapper after the raw context goes null.
     */
    public boolean hasFragmentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // Setting the flag first makes the second onAttach overload skip injection if both run.
        if (!this.injected) {
            this.injected = true;
            // Injection only checks the component and fragment types.
            UnsupportedCategoryDialogComponent component = (UnsupportedCategoryDialogComponent)this.generatedComponent();
            // Fails with ClassCastException unless this fragment is an UnsupportedCategoryDialog.
            UnsupportedCategoryDialog dialog = (UnsupportedCategoryDialog)this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContext;
        // If an earlier wrapper exists and resolves to another activity, sameActivity turns false
        // and checkState throws.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            UnsupportedCategoryDialogComponent component = (UnsupportedCategoryDialogComponent)this.generatedComponent();
            UnsupportedCategoryDialog dialog = (UnsupportedCategoryDialog)this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, and the check is
        // repeated under componentLock so only one manager is ever stored.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the raw context is null and the fix flag is false; in every
        // other case the wrapper is created on demand.
        if (super.getContext() == null && !this.hasFragmentContext) {
            return null;
        } else {
            this.ensureContext();
            return this.fragmentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper context, so inflated views get the fragment's
        // wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContext() {
        // Creates the wrapper once; a later change of the raw context does not rebuild it.
        if (this.fragmentContext == null) {
            Context context = super.getContext();
            this.fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
