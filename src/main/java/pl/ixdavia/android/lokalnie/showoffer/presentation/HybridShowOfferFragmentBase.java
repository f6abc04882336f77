package pl.ixdavia.android.lokalnie.showoffer.presentation;

import hilt.InjectedFragment;

/**
 * Hilt base of HybridShowOfferFragment: wraps its context and injects it once through the feature
 * component.
 * The Hilt plumbing is hilt.InjectedFragment's; this base names the screen's injector.
 */
public abstract class HybridShowOfferFragmentBase extends InjectedFragment {
    public HybridShowOfferFragmentBase() {
    }

    public HybridShowOfferFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void injectInto(final Object component) {
        ((HybridShowOfferFragmentInjector) component).injectHybridShowOfferFragment((HybridShowOfferFragment) this);
    }
}
