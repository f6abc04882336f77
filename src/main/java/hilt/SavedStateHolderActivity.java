package hilt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base that HiltMainActivity and BaseGalleryActivity extend (in the shape of hilt.HiltActivity): the component
 * is made lazily and its saved-state holder kept from onCreate to onDestroy (ActivityInjection); each base adds the
 * listener that injects its screen once the context is available.
 */
public abstract class SavedStateHolderActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final ActivityInjection injection = new ActivityInjection(this);

    @Override
    public final Object generatedComponent() {
        return this.injection.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injection.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.injection.onDestroy();
    }
}
