package hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base that the added fragment bases extend (in the shape of app.webview.session.GeneratedWebViewFragment):
 * injects the fragment on first attach through the base's injectInto, and wraps its Context and inflater so that
 * Hilt lookups resolve against this fragment.
 */
public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final FragmentInjection injection = new FragmentInjection(this);

    public InjectedFragment() {
    }

    public InjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Casts the fragment component to the screen's injector and injects the screen. */
    protected abstract void injectInto(Object component);

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (this.injection.attach(super.getContext())) {
            this.injectInto(this.generatedComponent());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (this.injection.attach(activity, super.getContext())) {
            this.injectInto(this.generatedComponent());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.injection.generatedComponent();
    }

    @Override
    public final Context getContext() {
        return this.injection.getContext(super.getContext());
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        return this.injection.cloneInflater(super.onGetLayoutInflater(savedInstanceState));
    }
}
