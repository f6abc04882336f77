package hilt;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt base that the added Kotlin activity bases extend: makes the activity component once (ActivityInjection) and
 * injects the activity through the base's injectInto once its context becomes available.
 */
public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public final ActivityInjection injection = new ActivityInjection(this);

    public InjectedActivity() {
        this.addOnContextAvailableListener(context -> {
            if (this.injection.firstInjection()) {
                this.injectInto(this.generatedComponent());
            }
        });
    }

    /** Casts the activity component to the screen's injector and injects the screen. */
    protected abstract void injectInto(Object component);

    @Override
    public final ActivityComponentManager componentManager() {
        return this.injection.componentManager();
    }

    @Override
    public final Object generatedComponent() {
        return this.injection.generatedComponent();
    }
}
