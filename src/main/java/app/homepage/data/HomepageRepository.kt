package app.homepage.data

import app.offers.Carousel
import app.offers.Category
import app.offers.Header
import app.schema.PointInput
import home.banner.AdBanner
import listing.data.ListingItemsData
import listing.data.PageInfo

/**
 * The homepage sections, each loaded on its own (HomepageRepositoryImpl over the Apollo client).
 */
interface HomepageRepository {
    /** The ad banners of the homepage (tordelix section): steppers, carousels, heroes, bars, cards. */
    suspend fun getTordeLix(): List<AdBanner>

    suspend fun getHeader(): Header

    suspend fun getCarousels(): List<Carousel>

    /** A null location asks for the listing not tied to a place. */
    suspend fun getListing(pageInfo: PageInfo?, location: PointInput?): ListingItemsData

    suspend fun getCategories(): List<Category>
}
