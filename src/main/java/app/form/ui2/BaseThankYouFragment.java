/*
 * Base for FormThankYouFragment that wires Hilt injection into the fragment lifecycle. It lazily
 * creates one FragmentComponentManager, wraps the fragment's context and layout inflater in Hilt's
 * fragment context wrapper, and injects the fragment through ThankYouFragmentInjector on the first
 * onAttach. The injected flag keeps injection to a single pass when both onAttach overloads run
 * for one attach.
 */
package app.form.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import contexts.ContextUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment;

public abstract class BaseThankYouFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean hasBaseContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    /**
     * Passes a layout resource id to Fragment so that the fragment inflates that layout as its
     * view.
     */
    public BaseThankYouFragment(int i) {
        super(i);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns the Hilt wrapper whenever a real context exists or a Hilt base context was
        // recorded; otherwise returns null, as Fragment does before attach.
        if (super.getContext() != null || this.hasBaseContext) {
            initContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested from this fragment can be built
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes views inflated for this fragment see the
        // Hilt fragment context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Creates the wrapper only once; later calls keep the first wrapper and the first
     * hasBaseContext value.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Records whether the attached context is itself a Hilt context, which lets getContext
            // keep returning the wrapper.
            this.hasBaseContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public BaseThankYouFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // On a repeat attach the existing wrapper must belong to the same activity; otherwise
        // checkState fails with the given message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run for one attach, and this guard makes the second one skip
        // injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ThankYouFragmentInjector) generatedComponent()).inject((FormThankYouFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ThankYouFragmentInjector) generatedComponent()).inject((FormThankYouFragment) this);
    }
}
