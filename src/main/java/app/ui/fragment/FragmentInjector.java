/*
 * Contract for injecting dependencies into a SecondFactorFragment.
 */
package app.ui.fragment;

public interface FragmentInjector {

  void injectFragment(SecondFactorFragment fragment);
}
