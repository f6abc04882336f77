package app.welvitix.ui;

import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment;

/**
 * What InjectableDialogFragment casts its component to (the fragment component declares
 * injectWelviTixDialogFragment).
 */
public interface WelviTixInjector {
    void injectWelviTixDialogFragment(WelviTixDialogFragment welviTixDialogFragment);
}
