package gallery.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity;

/**
 * Hilt-style base of GalleryActivity: the component is made lazily and the activity is injected
 * once, when its context becomes available.
 */
public abstract class BaseGalleryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder retainedState;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseGalleryActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((GalleryActivityInjector) generatedComponent()).injectGalleryActivity((GalleryActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedState = getComponentManager().getSavedStateHandleHolder();
            if (retainedState.isInvalid()) {
                retainedState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (retainedState != null) {
            retainedState.clear();
        }
    }
}
