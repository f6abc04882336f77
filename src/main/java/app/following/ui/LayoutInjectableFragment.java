/*
 * Gives a fragment that shows the loading_new_page layout Hilt member injection as a
 * FollowingListingFragment. The component manager is created lazily under a lock. The first
 * onAttach to run builds the context wrapper and injects, and a flag blocks any second injection.
 * Context lookups and layout inflation go through a FragmentContextWrapper tied to this fragment,
 * and ViewModels come from Hilt's factory wrapped around the default one.
 */
package app.following.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.ixdavia.android.lokalnie.R;

public abstract class LayoutInjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Set once by ensureContextWrapper and never reset in this class.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper after the host context is gone.
   */
  public boolean contextInitialized;

  /**
   * Read outside the lock, so it is volatile for safe publication.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Limits injection to once per instance.
   */
  public boolean injected = false;

  public LayoutInjectableFragment() {
    // The no-argument constructor fixes the content layout, so subclasses need not pass one.
    super(R.layout.loading_new_page);
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // The outer null test avoids locking after creation; the inner one stops two threads that both
    // passed the outer test from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Rejects an instance that is attached again to a different activity while still holding the
    // earlier wrapper.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // The flag is set before injecting; the cast requires the concrete class to be
      // FollowingListingFragment.
      injected = true;
      ((LayoutInjector) generatedComponent()).injectLayout((FollowingListingFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LayoutInjector) generatedComponent()).injectLayout((FollowingListingFragment) this);
    }
  }

  @CallSuper
  @Override
  public final Context getContext() {
    // Returns null before the first attach unless the flag keeps the wrapper available.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context is a wrapper tied to this fragment, which inflated views then
    // use.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      // Computed once, together with the wrapper, from the host context at that moment.
      contextInitialized =
              FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels are built through Hilt's factory, which falls back to the framework default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
