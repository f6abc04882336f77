package app.lanralix;

import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment;

/**
 * The component returned by support.BaseFragment.generatedComponent() is cast to this type
 * (FeatureComponent.injectLanralixFragment).
 */
public interface LanralixInjector {
  void injectLanralixFragment(LanralixFragment fragment);
}
