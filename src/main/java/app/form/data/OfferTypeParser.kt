/*
 * Turns a raw string into one of three OfferType constants by comparing it with each constant's
 * rawValue.
 */
package app.form.data

import com.apollographql.apollo3.ApolloClient
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

class OfferTypeParser(val apolloClient: ApolloClient) {

  companion object {
    /**
     * The match must be exact and case-sensitive, and any string that matches none of the three
     * constants throws IllegalStateException from error().
     */
    fun fromRawValue(rawValue: String): OfferType {
      return if (rawValue == OfferType.BIDDING.rawValue) {
        OfferType.BIDDING
      } else if (rawValue == OfferType.BUY_NOW.rawValue) {
        OfferType.BUY_NOW
      } else if (rawValue == OfferType.CLASSIFIED.rawValue) {
        OfferType.CLASSIFIED
      } else {
        error("Unknown offer type raw value $rawValue.")
      }
    }
  }
}
