/*
 * A ReduxViewModel for the thank-you screen whose state type is Unit, so its state carries no
 * data; its effects are typed as ThankYouEffect.
 */
package app.form.ui2;

import common.Unit;

import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.ThankYouEffect;

import brironor.ReduxViewModel;

public final class ThankYouViewModelFactory2 extends ReduxViewModel<Unit, ThankYouEffect> {
    public ThankYouViewModelFactory2() {
        super(Unit.INSTANCE);
    }
}
