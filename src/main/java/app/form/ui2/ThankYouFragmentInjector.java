/*
 * Entry point that a Hilt component implements to fill a FormThankYouFragment's injected fields.
 */
package app.form.ui2;

import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment;

public interface ThankYouFragmentInjector {
    void inject(FormThankYouFragment formThankYouFragment);
}
