package gallery.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import hilt.ActivityInjection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity;

/**
 * Hilt-style base of GalleryActivity: the component is made lazily and the activity is injected
 * once, when its context becomes available.
 */
public abstract class BaseGalleryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final ActivityInjection injection = new ActivityInjection(this);

    public BaseGalleryActivity() {
        addOnContextAvailableListener(context -> {
            if (injection.firstInjection()) {
                ((GalleryActivityInjector) generatedComponent()).injectGalleryActivity((GalleryActivity) this);
            }
        });
    }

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
