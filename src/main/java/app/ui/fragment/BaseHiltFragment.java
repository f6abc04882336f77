/*
 * Base fragment that gives its subclass Hilt injection and a wrapped context. On attach it creates
 * a context wrapper once, then injects at most once through a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapper, and the
 * default ViewModel factory goes through Hilt's fragment factory.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import contexts.ContextUtils;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseHiltFragment() {
    // The int passed to Fragment's constructor is used as the content layout id.
    super(2131558538);
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // injected keeps injection to one run per instance, whichever onAttach overload comes first;
    // the cast requires this instance to be a SecondFactorFragment.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((SecondFactorFragment) this);
    }
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper localContextWrapper = contextWrapper;
    // A repeat attach must come from the same activity the existing wrapper was made for; the
    // first attach, with no wrapper yet, always passes.
    Preconditions.checkState(
      localContextWrapper == null || FragmentComponentManager.findActivity(localContextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((SecondFactorFragment) this);
    }
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
    // null check stops two threads from each creating a manager.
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
    // Returns null when there is no base context and contextChecked is false; otherwise it returns
    // the wrapper.
    if (super.getContext() == null && !contextChecked) {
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

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper context from FragmentComponentManager, so the views it
    // inflates get that wrapper as their context.
    return localInflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(localInflater, this)
    );
  }

  public final void initContextWrapper() {
    // Runs once. It uses super.getContext() because the getContext override calls back into this
    // method.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = ContextUtils.isHiltContext(super.getContext());
    }
  }
}
