/*
 * Lets the feature component inject a ThankYouPageFragment.
 */
package thankyoupage;

import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment;

public interface ThankYouPageFragmentInjector {
    void injectThankYouPageFragment(ThankYouPageFragment thankYouPageFragment);
}
