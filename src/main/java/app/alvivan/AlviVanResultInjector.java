package app.alvivan;

import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanResultFragment;

/**
 * The component returned by HiltLanralixFragment.d() is cast to this type.
 */
public interface AlviVanResultInjector {
  void injectFragment(AlviVanResultFragment fragment);
}
