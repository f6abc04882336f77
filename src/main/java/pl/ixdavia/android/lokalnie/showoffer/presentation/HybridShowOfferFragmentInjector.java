/*
 * Lets a component inject the hybrid offer page fragment's members.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation;

public interface HybridShowOfferFragmentInjector {
    void injectHybridShowOfferFragment(HybridShowOfferFragment hybridShowOfferFragment);
}
