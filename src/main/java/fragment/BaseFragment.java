package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

import hilt.FragmentInjection;

import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment;
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragmentInjector;

/**
 * Hilt base of MobileServicesMapFragment: wraps the fragment context and injects the map core once, on the first
 * attach (the fragment's own onAttach forwards to the core after this).
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final FragmentInjection injection = new FragmentInjection(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.injection.attach(super.getContext())) {
            ((MobileServicesMapFragmentInjector) generatedComponent()).injectMobileServicesMapFragment((MobileServicesMapFragment) this);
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return this.injection.cloneInflater(super.onGetLayoutInflater(savedInstanceState));
    }
}
