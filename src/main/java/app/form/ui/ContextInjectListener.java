/*
 * Runs member injection for an injectable activity when its context becomes available, using the
 * activity's generated component.
 */
package app.form.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity;

public final class ContextInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting, so injection runs at most once per activity even if
        // the context becomes available again. The cast requires the activity to be a
        // StepActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity((StepActivity) activity);
        }
    }
}
