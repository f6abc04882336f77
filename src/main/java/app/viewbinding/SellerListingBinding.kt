package app.viewbinding

/** The name the seller listing's scroll-up listener gives the seller listing screen's binding. */
typealias SellerListingBinding = pl.ixdavia.android.lokalnie.uilisting.databinding.SellerListingFragmentBinding
