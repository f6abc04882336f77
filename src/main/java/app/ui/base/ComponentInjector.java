package app.ui.base;

/**
 * Target of the cast in BaseFragment.onAttach, whose injected flag limits this to one call per
 * fragment.
 */
public interface ComponentInjector {
    void inject(ChatConversationsFragment baseFragment);

    /**
     * The listing screens share this base: the feature component injects them through these.
     */
    void injectListingFragment(pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment listingFragment);

    void injectSellerListingFragment(pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment sellerListingFragment);
}
