/*
 * Component contract that fills in an ExtendedParameterActivity's dependencies;
 * DeferredInjectAction calls it at most once per activity.
 */
package app.activity;

import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity;

public interface ExtendedParameterInjector {
    void injectExtendedParameterActivity(ExtendedParameterActivity activity);
}
