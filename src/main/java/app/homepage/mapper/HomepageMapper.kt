/*
 * Groups the homepage's banner and listing mappers into one object whose defaults let it be built
 * with no arguments. BannerMapper adds no logic of its own.
 */
package app.homepage.mapper

import app.graphql.adapters3.AdBannerBar
import app.graphql.adapters3.AdBannerCard
import app.graphql.adapters3.AdBannerCarousel
import app.graphql.adapters3.AdBannerStepper
import app.listing.mapper.ListingMapper

/**
 * The two mappers HomepageRepositoryImpl reads: banners (the functions of app.banner.mapper) and
 * listing items.
 */
class HomepageMapper(
    val bannerMapper: BannerMapper = BannerMapper(),
    val listingMapper: ListingMapper = ListingMapper,
) {
    class BannerMapper {
        /**
         * The app.banner.mapper prefix is required. Without it, the call would resolve to this
         * member function and call itself forever.
         */
        fun toColorLabel(item: AdBannerBar) = app.banner.mapper.toColorLabel(item)

        fun toOfferDetails(item: AdBannerStepper) = app.banner.mapper.toOfferDetails(item)

        fun toCard(card: AdBannerCard) = app.banner.mapper.toCard(card)

        fun toCarousel(item: AdBannerCarousel) = app.banner.mapper.toCarousel(item)
    }
}
