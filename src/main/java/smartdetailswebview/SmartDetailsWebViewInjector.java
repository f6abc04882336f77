package smartdetailswebview;

import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewFragment;

/**
 * BaseWebViewFragment casts its generated component to this type (FeatureComponent.injectSmartDetailsWebViewFragment).
 */
public interface SmartDetailsWebViewInjector {
    void injectSmartDetailsWebViewFragment(SmartDetailsWebViewFragment smartDetailsWebViewFragment);
}
