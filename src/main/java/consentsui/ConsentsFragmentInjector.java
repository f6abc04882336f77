/*
 * Declares a single method that implementers must provide, taking a ConsentsFragment and returning
 * nothing.
 */
package consentsui;

import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment;

public interface ConsentsFragmentInjector {
    void injectConsentsFragment(ConsentsFragment fragment);
}
