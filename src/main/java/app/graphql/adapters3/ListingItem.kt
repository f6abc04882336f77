/*
 * Carries one listing fragment's data: offer identity, photo, promotion, prices and flags, with
 * nested types for photo, prices and advert source.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.ActivePromotion
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdvertSource
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

data class ListingItem(val offerId: Any, val slug: String, val mainPhoto: MainPhoto, val activePromotion: ActivePromotion, val title: String, val followed: Boolean, val prices: Prices, val smart: Boolean, val advertMetadata: AdvertMetadata?,  val contentRestrictions: ContentRestrictions?) : Fragment.Data {
  data class MainPhoto(val thumb360: String)
  /**
   * Amounts are whole cents; initial price and reduction percentage may be null, the current price
   * may not.
   */
  data class Prices(val priceCents: Int, val initialPriceCents: Int?, val priceReductionPercentage: Int?)
  data class AdvertMetadata(val source: AdvertSource)
}
