/*
 * Connects WelviTixDialogFragment to its injection helper. Both onAttach overloads hand the
 * context to FragmentInjection and call inject only when attach returns true. The component, the
 * context and the layout inflater are all requested through the same injection instance.
 */
package app.welvitix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import hilt.FragmentInjection;

import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment;

/**
 * Dialog base for WelviTixDialogFragment, made like the other Hilt-style bases
 * (app.sponsor.hilt.PromotedOfferSponsorBaseSheet): wraps its context and injects itself once on
 * attach through the fragment component (WelviTixInjector).
 */
public abstract class InjectableDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * One helper per fragment instance, read by every override below.
     */
    public final FragmentInjection injection = new FragmentInjection(this);

    public InjectableDialogFragment() {
    }

    public InjectableDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Passes super.getContext(), the unwrapped context, because this class's own getContext
        // goes through the injection helper.
        if (injection.attach(super.getContext())) {
            inject();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (injection.attach(activity, super.getContext())) {
            inject();
        }
    }

    /**
     * Both casts assume the concrete subclass is WelviTixDialogFragment and the component
     * implements WelviTixInjector. If either does not hold, a ClassCastException is thrown.
     */
    private void inject() {
        ((WelviTixInjector) generatedComponent()).injectWelviTixDialogFragment((WelviTixDialogFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        return injection.generatedComponent();
    }

    @Override
    public Context getContext() {
        return injection.getContext(super.getContext());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's usual factory to DefaultViewModelFactories, which returns the
        // factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return injection.cloneInflater(super.onGetLayoutInflater(savedInstanceState));
    }
}
