/*
 * Entry point that injects dependencies into a SyvoZaFragment.
 */
package syvoza;

public interface FragmentInjector {
    void injectFragment(SyvoZaFragment fragment);
}
