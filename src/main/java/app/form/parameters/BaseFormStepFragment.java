package app.form.parameters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hilt.FragmentInjection;

/**
 * Hilt base of the parameters step (ParametersFragment): it has no injected fields, so nothing is injected on attach; its
 * Context and inflater are wrapped so that Hilt lookups resolve against this fragment, and its view models come from the
 * component's view model factory.
 */
public abstract class BaseFormStepFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public final FragmentInjection injection = new FragmentInjection(this);

    // The step's layout, as the Hilt base of a Fragment(R.layout...) passes it on (ParametersFragment has no onCreateView;
    // without it the step showed no view and its view model never loaded).
    public BaseFormStepFragment() {
        super(pl.ixdavia.android.lokalnie.uisellform.R.layout.fragment_parameters);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injection.initContextWrapper(super.getContext());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Nothing to inject: only the activity check and the wrapper.
        this.injection.attach(activity, super.getContext());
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        return this.injection.cloneInflater(super.onGetLayoutInflater(savedInstanceState));
    }
}
