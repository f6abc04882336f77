/*
 * Base dialog fragment that swaps its context for a component-aware wrapper and injects itself on
 * first attach. Both onAttach overloads build the wrapper first, then set the injected flag and
 * resolve the component through a lazily created FragmentComponentManager. The Activity overload
 * also requires that any earlier wrapper belong to the same activity. getContext and the layout
 * inflater hand out the wrapper rather than the raw context.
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

public abstract class HiltFragment extends AppCompatDialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext returns
     * the wrapper even after the raw context becomes null.
     */
    public boolean hasFragmentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Same double-checked pattern as the activity: the volatile field allows a lock-free fast
        // path, and the inner check keeps creation to a single manager.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // Whichever onAttach overload runs first sets the flag and does the work; the other skips
        // it.
        if (!this.injected) {
            this.injected = true;
            // Injection only checks the component and fragment types.
            ChangeSubcategoryDialogComponent component = (ChangeSubcategoryDialogComponent)this.generatedComponent();
            // A fragment that is not a ChangeSubcategoryDialog fails here with ClassCastException.
            ChangeSubcategoryDialog dialog = (ChangeSubcategoryDialog)this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContext;
        // A wrapper from an earlier attach must resolve to this same activity; otherwise
        // sameActivity is false and checkState throws with the retention message.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            ChangeSubcategoryDialogComponent component = (ChangeSubcategoryDialogComponent)this.generatedComponent();
            ChangeSubcategoryDialog dialog = (ChangeSubcategoryDialog)this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the raw context is null and the fix flag was false; otherwise
        // the wrapper is built if needed and returned.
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
        // Cloning the inflater with a wrapper context means views inflated for this fragment see
        // the fragment's wrapper, not the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContext() {
        // Builds the wrapper only once; later calls keep the first wrapper even if the raw context
        // changes.
        if (this.fragmentContext == null) {
            Context context = super.getContext();
            this.fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
