package mainscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import hilt.ActivityInjection;
import hilt.ContextListener;

/**
 * Base of MainActivity: its Hilt component is created lazily and injected through ContextListener
 * (index 1) once the context is available.
 */
public abstract class HiltMainActivity extends AppCompatActivity implements GeneratedComponentManager {
    public final ActivityInjection injection = new ActivityInjection(this);
    // Read and set by hilt.ContextListener, which injects MainActivity.
    public boolean injected = false;

    public HiltMainActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 1));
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
