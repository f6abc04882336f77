/*
 * Hook through which a generated component injects dependencies into a step activity.
 */
package app.form.ui;

import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity;

public interface ActivityInjector {
    void injectActivity(StepActivity activity);
}
