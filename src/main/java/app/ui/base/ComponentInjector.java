package app.ui.base;

/**
 * Target of the cast in BaseFragment.onAttach, whose injected flag limits this to one call per
 * fragment.
 */
public interface ComponentInjector {
    void inject(ChatConversationsFragment baseFragment);

    /**
     * The listing screens (search ListingFragment, SellerListingFragment) share this base: the feature
     * component injects each by its type.
     */
    void injectListingScreen(BaseFragment listingFragment);
}
