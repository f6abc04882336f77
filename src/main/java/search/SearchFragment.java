package search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment;

/**
 * Hilt base of the onboarding (service guide) screen: wraps the context and injects the fragment once
 * through its component (OnboardingFragmentInjector).
 */
public abstract class SearchFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SearchFragment() {
        super();
    }

    public SearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;

        // Fails when a later attach brings a different activity from the one the existing wrapper
        // was built for.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();

        // Both onAttach overloads share this flag, so injection happens once even if attach
        // repeats.
        if (!injected) {
            injected = true;

            OnboardingFragmentInjector injector =
                    (OnboardingFragmentInjector) generatedComponent();

            // Only an OnboardingFragment can pass this cast; any other subclass fails here.
            injector.injectOnboardingFragment((OnboardingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            OnboardingFragmentInjector injector =
                    (OnboardingFragmentInjector) generatedComponent();

            injector.injectOnboardingFragment((OnboardingFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile so the unlocked read sees a fully built
        // manager.
        if (this.componentManager == null) {

            synchronized (this.componentLock) {

                if (this.componentManager == null) {

                    this.componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }

        ensureContextWrapper();

        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment-bound wrapper as their context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused by later attaches and getContext calls.
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
